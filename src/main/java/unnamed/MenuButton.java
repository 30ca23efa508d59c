/*
 * A label plus the Action to run when it is chosen; paintIcon and onSelect are empty hooks that
 * subclasses can override.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public class MenuButton {
    public String label;
    public Action action;

    public MenuButton(String label, Action action) {
        this.label = label;
        this.action = action;
    }

    public void paintIcon(Graphics g, int x, int y) {
    }

    public void onSelect() {
    }
}
