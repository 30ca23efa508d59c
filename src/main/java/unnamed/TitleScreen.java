/*
 * Base screen with a logo, message bytes and a server id; entering it makes it the current screen
 * and redraws.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public abstract class TitleScreen extends Screen {
    public Image logo;
    public byte[] messages;
    public byte serverId;

    public final void onEnter() {
        main.GameCanvas.currentScreen = this;
        main.GameCanvas.refreshScreen();
    }
}
