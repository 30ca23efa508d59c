/*
 * Popup list under a title. show wraps a text to the screen width into MenuButtons without
 * actions, and showMenu takes ready-made buttons with an empty title. execute makes the dialog the
 * active popup and selects row 0, which calls that row's onSelect. Up and down move the selection
 * within bounds, and key 5 on a row that has an action closes the popup and then runs the action.
 * paint keeps a scroll window that holds the selection in view.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A popup list under a title: rows of text, or buttons whose action fire runs. */
public final class ListDialog extends PopupScreen implements Action {
    private String title;
    private Vector rows;
    private int selected;
    private int top;

    ListDialog(String title, Vector rows) {
        this.title = title;
        this.rows = rows;
        this.leftCommand = new MenuCommand("Đóng", new CloseDialogAction());
    }

    public static void show(String title, String text) {
        Vector rows = new Vector();
        // The wrap width leaves the 12 px text inset on each side.
        Vector lines = GameCanvas.font.wrapText(text, GameCanvas.width - 24);
        for (int i = 0; i < lines.size(); ++i) {
            rows.addElement(new MenuButton((String) lines.elementAt(i), null));
        }
        new ListDialog(title, rows).execute();
    }

    public static void showMenu(Vector buttons) {
        new ListDialog("", buttons).execute();
    }

    public final void execute() {
        Popups.getInstance().active = this;
        this.select(0);
    }

    private void select(int index) {
        // Moves out of range are ignored; an empty list keeps selected at 0 and calls no onSelect.
        if (index >= 0 && index < this.rows.size()) {
            this.selected = index;
            ((MenuButton) this.rows.elementAt(index)).onSelect();
        }
    }

    public final void handleInput() {
        if (GameCanvas.keys[2]) {
            this.select(this.selected - 1);
        }
        if (GameCanvas.keys[8]) {
            this.select(this.selected + 1);
        }
        // The bound check covers an empty list, where index 0 has no row.
        if (GameCanvas.keys[5] && this.selected < this.rows.size()) {
            Action action = ((MenuButton) this.rows.elementAt(this.selected)).action;
            if (action != null) {
                // Keys are cleared and the popup is closed before the action, so the action starts
                // with this dialog already dismissed.
                GameCanvas.clearKeys();
                GameCanvas.closePopup();
                action.execute();
            }
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        int row = Metrics.lineHeight;
        // Rows that fit above the soft keys, minus one for the title line.
        int visible = (GameCanvas.softKeys[0].y - 30) / row - 1;
        // Scroll window: top moves up to the selection if it is above, or down so the selection is
        // the last visible row; with visible 5, selected 7 and top 0, top becomes 3.
        this.top = Math.max(Math.min(this.top, this.selected), this.selected - visible + 1);
        // The box grows with the list up to visible rows, plus the title line.
        int h = (Math.min(visible, this.rows.size()) + 1) * row + 10;
        int y = GameCanvas.softKeys[0].y - h - 6;
        GameCanvas.frame.paint(g, 6, y, GameCanvas.width - 12, h, 0);
        Ui.drawText(g, this.title, GameCanvas.centerX, y + 4, 2);
        for (int i = this.top; i < this.rows.size() && i < this.top + visible; ++i) {
            MenuButton button = (MenuButton) this.rows.elementAt(i);
            int rowY = y + 6 + (i - this.top + 1) * row;
            // Text-only rows, which have no action, are never highlighted.
            if (i == this.selected && button.action != null) {
                Theme.fillPanel(9, rowY, GameCanvas.width - 18, row, 0xF0C070, g);
            }
            Ui.drawText(g, button.label, 12, rowY, 0);
        }
    }
}
