package unnamed;

import java.util.Vector;

/** The server's notices in the game screen. */
public final class SideBar {
    public static SideBar instance = new SideBar();
    Vector notices = new Vector();

    public final void clear() {
        this.notices.removeAllElements();
    }
}
