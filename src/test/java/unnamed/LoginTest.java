/*
 * Exercises the login screen's keys and menu against the server process: login checks, remembering
 * a login, registration with terms, password recovery, font size, FAQ, the update and support
 * requests, and cache clearing. Platform requests are caught through MicroEmulator's message
 * listener, which receives the text the emulator shows for each request. The MIDlet and server run
 * for the whole class, and each test first clears dialogs, popups, registration mode and both
 * fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.rms.RecordStore;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

import main.GameCanvas;

public class LoginTest extends Game {
    /**
     * Collects the message texts the emulator reports, including each platform request.
     */
    static final Vector<String> requests = new Vector<String>();
    AccountScreen screen = AccountScreen.getInstance();

    @BeforeClass
    public static void start() throws Exception {
        startMidlet();
        startServer();
        Message.addListener((level, title, text, error) -> requests.add(text));
    }

    @AfterClass
    public static void stop() throws Exception {
        stopServer();
    }

    @Before
    public void reset() {
        GameCanvas.hideDialog();
        GameCanvas.closePopup();
        // Leaves registration mode and calls loadResources, so each test starts from the plain
        // login form.
        AccountScreen.resetRegistered(this.screen);
        this.screen.loadResources();
        this.screen.accountField.setText("");
        this.screen.passwordField.setText("");
    }

    /**
     * With an empty account, the right soft key shows nothing. With only an account, it moves
     * focus to the password. With both, it sends the login, and a wrong password keeps the login
     * screen with an error.
     */
    @Test
    public void loginNeedsAccountThenPasswordThenSends() throws Exception {
        key(-7);
        assertNull(dialog());
        this.screen.accountField.setText("tuan");
        key(-7);
        assertTrue(this.screen.passwordField.isFocused());
        assertNull(dialog());
        this.screen.passwordField.setText("sai");
        key(-7);
        waitLine("login tuan");
        waitFor(() -> "Sai tài khoản hoặc mật khẩu".equals(dialog()));
        assertSame(this.screen, GameCanvas.currentScreen);
    }

    @Test
    public void rememberedLoginComesBackOnlyWhenChecked() throws Exception {
        this.screen.accountField.setText("tuan");
        this.screen.passwordField.setText("x");
        // Down twice reaches the remember toggle, whose centre command reads "Bỏ", and fire
        // toggles it.
        key(-2, -2);
        assertEquals("Bỏ", this.screen.centerCommand.label);
        key(-5);
        this.screen.saveLogin();
        this.screen.accountField.setText("");
        this.screen.loadResources();
        // After saveLogin, a reload leaves the account empty, so nothing was remembered in this
        // state.
        assertEquals("", this.screen.accountField.getText());
        // Toggling again and calling setHotline makes the next reload bring back both the account
        // and the hotline.
        key(-2, -2, -5);
        assertEquals("Bỏ", this.screen.centerCommand.label);
        this.screen.accountField.setText("tuan");
        this.screen.setHotline("19009999");
        this.screen.hotline = "";
        this.screen.accountField.setText("");
        this.screen.loadResources();
        assertEquals("tuan", this.screen.accountField.getText());
        assertEquals("19009999", this.screen.hotline);
        // Restores the hotline that the support test expects to be dialled.
        this.screen.setHotline("19001234");
    }

    /**
     * Menu entry 2 switches registration mode on and off, checked through the private flag, and
     * then on again.
     */
    @Test
    public void registrationChecksEachFieldThenAsksForTheTerms() throws Exception {
        menu(2);
        assertTrue((Boolean) field(this.screen, "registered"));
        menu(2);
        assertFalse((Boolean) field(this.screen, "registered"));
        menu(2);
        // Each right soft press, with one more field filled, shows the next error in
        // Texts.registerErrors, and fire closes it.
        key(-7);
        assertEquals(Texts.registerErrors[0], dialog());
        this.screen.accountField.setText("moi");
        key(-5, -7);
        assertEquals(Texts.registerErrors[1], dialog());
        this.screen.passwordField.setText("abc");
        key(-5, -7);
        assertEquals(Texts.registerErrors[2], dialog());
        this.screen.confirmField.setText("abd");
        key(-5, -7);
        assertEquals(Texts.registerErrors[3], dialog());
        this.screen.confirmField.setText("abc");
        key(-5, -7);
        assertEquals("Bạn phải chấp nhận điều khoản.", dialog());
        // With valid fields the terms must be accepted: left then fire opens the terms popup, and
        // the keys that follow close it with no dialog left.
        key(-3, -5);
        assertEquals("Điều khoản", field(Popups.getInstance().active, "title"));
        key(-6, -7, -4, -5);
        assertNull(dialog());
        // The right soft key then fire sends the registration, and success leaves registration
        // mode.
        key(-7, -5);
        waitLine("register moi");
        waitFor(() -> "Đăng ký thành công".equals(dialog()));
        assertFalse((Boolean) field(this.screen, "registered"));
    }

    @Test
    public void forgotPasswordAsksForThePhoneAndSendsIt() throws Exception {
        this.screen.accountField.setText("tuan");
        // Menu entry 3 opens a phone prompt, and an empty number gives an error.
        menu(3);
        assertTrue(Popups.getInstance().active instanceof MessageDialog);
        key(-7);
        assertEquals("Bạn chưa nhập số điện thoại", dialog());
        key(-5);
        menu(3);
        type("0913");
        // A typed number closes the prompt and asks for confirmation; left then fire declines it.
        key(-7);
        assertNull(Popups.getInstance().active);
        assertEquals("Có phải bạn dùng số điện thoại đăng ký không?", dialog());
        key(-3, -5);
        assertNull(dialog());
        menu(3);
        type("0913");
        // Fire confirms this time, and the server answers with the number it was given.
        key(-7, -5);
        waitLine("forgot tuan 0913");
        waitFor(() -> "Mật khẩu mới đã gửi tới số 0913".equals(dialog()));
        key(-5);
        menu(3);
        // The left soft key closes the prompt.
        key(-6);
        assertNull(Popups.getInstance().active);
    }

    @Test
    public void settingsChangeTheFontSize() throws Exception {
        int height = Metrics.fontHeight;
        // The first press shows "vừa" with a taller font, and the third press shows "nhỏ".
        menu(4);
        assertEquals("Cỡ chữ: vừa", dialog());
        assertTrue(Metrics.fontHeight > height);
        key(-5);
        menu(4);
        key(-5);
        menu(4);
        assertEquals("Cỡ chữ: nhỏ", dialog());
    }

    @Test
    public void faqOpensItsList() throws Exception {
        // Menu entry 5 opens the FAQ popup, and the left soft key closes it.
        menu(5);
        assertEquals("Câu hỏi thường gặp", field(Popups.getInstance().active, "title"));
        key(-6);
        assertNull(Popups.getInstance().active);
    }

    @Test
    public void updateAndSupportAskThePlatform() throws Exception {
        // Menu entries 6 and 7 request the JAD's update URL and a tel: link to the hotline.
        menu(6);
        menu(7);
        waitFor(() -> requests.size() == 2);
        assertTrue(requests.contains("MIDlet requests that the device handle the following URL: http://127.0.0.1/update"));
        assertTrue(requests.contains("MIDlet requests that the device handle the following URL: tel:19001234"));
    }

    @Test
    public void clearCacheEmptiesTheRecordStores() throws Exception {
        // Saves a login first so that a record store exists. After menu entry 8, listRecordStores
        // must return null, which MIDP returns when no stores exist.
        this.screen.saveLogin();
        menu(8);
        assertNull(RecordStore.listRecordStores());
        assertEquals("Đã xóa bộ nhớ tạm", dialog());
    }
}
