/*
 * Checks that menu entry 9 on the login screen ends the MIDlet, by waiting until the emulator no
 * longer runs a GameMidlet.
 */
package unnamed;

import org.junit.Test;
import org.microemu.MIDletBridge;

import main.GameMidlet;

public class ExitTest extends Game {
    @Test
    public void exitEndsTheMidlet() throws Exception {
        startMidlet();
        menu(9);
        waitFor(() -> !(MIDletBridge.getCurrentMIDlet() instanceof GameMidlet));
    }
}
