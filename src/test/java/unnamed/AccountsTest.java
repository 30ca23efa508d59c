/*
 * Tests the saved-accounts list. Setup stores two accounts through the login menu, opens the list
 * and picks the second one. The tests then log in with that account.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import main.GameCanvas;

public class AccountsTest extends Game {
    ItemScreen screen;

    /**
     * Both saves go through menu entry 0. Fire closes each result dialog before the next menu, and
     * menu entry 1 opens the list screen.
     */
    @Before
    public void saveAndSwitch() throws Exception {
        startMidlet();
        GameCanvas.hideDialog();
        AccountScreen.getInstance().onEnter();
        Storage.clear();
        AccountScreen.getInstance().accountField.setText("");
        menu(0);
        // Saving with an empty account name gives the first registration error and stores nothing.
        assertEquals(Texts.registerErrors[0], dialog());
        assertTrue(Storage.readItems().isEmpty());
        AccountScreen.getInstance().accountField.setText("lan");
        AccountScreen.getInstance().passwordField.setText("xyzabc");
        key(-5);
        menu(0);
        assertEquals("Đã lưu tài khoản lan", dialog());
        AccountScreen.getInstance().accountField.setText("tuan");
        AccountScreen.getInstance().passwordField.setText("abcdef");
        key(-5);
        menu(0);
        assertEquals(2, Storage.readItems().size());
        key(-5);
        menu(1);
        this.screen = (ItemScreen) GameCanvas.currentScreen;
        // Down then fire picks the second saved account, and the right command becomes OK.
        key(-2, -5);
        assertEquals("OK", this.screen.rightCommand.label);
        assertNotNull(field(this.screen, "itemView"));
    }

    @AfterClass
    public static void stop() throws Exception {
        stopServer();
    }

    /**
     * The right soft key (OK) logs in with the picked account; the server logs the login and the
     * farm view opens.
     */
    @Test
    public void okLogsInWithTheChosenAccount() throws Exception {
        startServer();
        key(-7);
        waitLine("login tuan");
        waitFor(() -> GameCanvas.currentScreen == GameCanvas.farmView);
    }

    /**
     * With no server, OK shows the connect error and the right command changes to cancel. After
     * fire closes that error, the left soft key retries once the server is back.
     */
    @Test
    public void failedLoginOffersRetryAndCancel() throws Exception {
        stopServer();
        key(-7);
        assertEquals("Không kết nối được máy chủ", dialog());
        assertEquals("Hủy", this.screen.rightCommand.label);
        key(-5);
        startServer();
        key(-6);
        waitLine("login tuan");
        waitFor(() -> GameCanvas.currentScreen == GameCanvas.farmView);
        // Reopens the list to check cancel: a failed OK, fire to close the error, then the right
        // soft key leaves nothing pending and the centre command back at its choose label.
        AccountScreen.getInstance().onEnter();
        menu(1);
        this.screen = (ItemScreen) GameCanvas.currentScreen;
        key(-5);
        stopServer();
        key(-7, -5, -7);
        assertNull(this.screen.pending);
        assertEquals("Chọn", this.screen.centerCommand.label);
    }
}
