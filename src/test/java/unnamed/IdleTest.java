/*
 * Sets the login screen's last activity to 299 seconds ago and checks that the MIDlet still runs.
 * It then moves the activity two more seconds back, past five minutes, and waits for the MIDlet to
 * end.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import main.GameMidlet;

public class IdleTest extends Game {
    @Test
    public void fiveIdleMinutesEndTheMidlet() throws Exception {
        startMidlet();
        AccountScreen.getInstance().lastActivity = System.currentTimeMillis() - 299000;
        Thread.sleep(300);
        assertTrue(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet);
        AccountScreen.getInstance().lastActivity -= 2000;
        waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet));
    }
}
