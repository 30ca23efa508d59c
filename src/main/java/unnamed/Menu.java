/*
 * A framed list of MenuButtons drawn above the soft-key bar, two thirds of the screen wide. show
 * installs the buttons and the selection and sets visible. The left and center commands both run
 * this object, which hides the menu and runs the selected button's action. Up and down wrap
 * around, and the right soft key hides the menu.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The canvas's menu: a framed list over the soft keys. */
public final class Menu extends Screen implements Action {
    public boolean visible;
    private Vector buttons = new Vector();
    private int selected;
    private int top;

    public Menu() {
        // The same command object sits on two keys, so either one calls execute.
        this.leftCommand = this.centerCommand = new MenuCommand("Chọn", this);
        // The right command does nothing itself; handleInput hides the menu on the same key.
        this.rightCommand = new MenuCommand("Đóng", new NoOpAction());
    }

    public final void show(Vector buttons, int selected) {
        this.buttons = buttons;
        this.selected = selected;
        this.visible = true;
    }

    public final void execute() {
        this.visible = false;
        ((MenuButton) this.buttons.elementAt(this.selected)).action.execute();
    }

    public final void handleInput() {
        int n = this.buttons.size();
        if (GameCanvas.keys[2]) {
            // Adding n before subtracting keeps the result non-negative: with 4 buttons, 0 goes to
            // 3.
            this.selected = (this.selected + n - 1) % n;
        }
        if (GameCanvas.keys[8]) {
            this.selected = (this.selected + 1) % n;
        }
        if (GameCanvas.keys[GameCanvas.SOFT_RIGHT]) {
            this.visible = false;
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        int row = Metrics.lineHeight + 2;
        // Rows are capped at what fits above the soft keys.
        int shown = Math.min(this.buttons.size(), (GameCanvas.softKeys[0].y - 8) / row);
        // Scroll window: top follows the selection up, or moves down until the selection is the
        // last shown row.
        this.top = Math.max(Math.min(this.top, this.selected), this.selected - shown + 1);
        int w = GameCanvas.width * 2 / 3;
        int h = shown * row + 8;
        // The bottom edge rests on the soft-key bar.
        int y = GameCanvas.softKeys[0].y - h;
        GameCanvas.frame.paint(g, 0, y, w, h, 0);
        for (int i = 0; i < shown; ++i) {
            if (this.top + i == this.selected) {
                Theme.fillPanel(3, y + 4 + i * row, w - 6, row, 0xF0C070, g);
            }
            Ui.drawText(g, ((MenuButton) this.buttons.elementAt(this.top + i)).label, 8, y + 5 + i * row, 0);
        }
        super.paint(g);
    }
}
