/*
 * Checks the client against the server process. The tests cover the login reply filling the
 * profile and hotline, the packet and event reaching the server, registering and a taken name, a
 * session reset that stops traffic, and logging in with no server.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class ServerTest extends Game {
    @BeforeClass
    public static void start() throws Exception {
        startMidlet();
        startServer();
    }

    @AfterClass
    public static void stop() throws Exception {
        stopServer();
    }

    @Test
    public void loginEntersTheGameAndTheHeartbeatAndEnergyEventReachTheServer() throws Exception {
        // Clears the hotline so the check below proves the login reply set it.
        AccountScreen.getInstance().hotline = "";
        enterFarm();
        assertTrue(GameCanvas.farmView.active);
        assertEquals("Nông dân Tuấn", GameMidlet.profile.name);
        assertEquals(2000, GameMidlet.profile.balances[2]);
        assertEquals("19001234", AccountScreen.getInstance().hotline);
        // The server logs its commands 4 and 5 as "packet" and "event" lines.
        waitLine("packet 3114470 .");
        waitLine("event 1");
        assertEquals(33, GameMidlet.stats.energy);
    }

    @Test
    public void registeredAccountCanLogInAndATakenNameIsRefused() throws Exception {
        AccountScreen.getInstance().onEnter();
        AccountScreen.getInstance().accountField.setText("hoa");
        AccountScreen.getInstance().passwordField.setText("hoahoa");
        // Running terms acceptance directly sends the registration, and a second run with the same
        // name is refused. Fire then closes the dialog, and the right soft key logs in with the
        // new account.
        new AcceptTermsAction(AccountScreen.getInstance()).execute();
        waitFor(() -> "Đăng ký thành công".equals(dialog()));
        new AcceptTermsAction(AccountScreen.getInstance()).execute();
        waitFor(() -> "Tài khoản đã tồn tại".equals(dialog()));
        key(-5, -7);
        waitLine("login hoa");
        waitFor(() -> GameCanvas.currentScreen == GameCanvas.farmView);
    }

    @Test
    public void sessionResetClosesTheConnection() throws Exception {
        enterFarm();
        Session.getInstance().reset();
        assertTrue(FarmData.plots.isEmpty());
        // The posted event must not reach the server log within half a second of the reset.
        GameEvents.getInstance().post(7);
        Thread.sleep(500);
        assertFalse(lines.contains("event 7"));
    }

    @Test
    public void loginWithoutServerSaysItCannotConnect() throws Exception {
        stopServer();
        AccountScreen.getInstance().onEnter();
        key(-7);
        waitFor(() -> "Không kết nối được máy chủ".equals(dialog()));
        // Restarts the server so later tests in the class have one.
        startServer();
    }
}
