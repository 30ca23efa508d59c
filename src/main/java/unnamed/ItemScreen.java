/*
 * Lists the saved logins from Storage.readItems, one Item per record, using the record's id and
 * taking its account as the name. Up and down move the row within the list, and the center command
 * passes the row and its Item to a SelectAccountAction. The static setters and getters let other
 * classes fill in the selection, the view and the retry flag. retry copies pending's account and
 * password into AccountScreen's fields and sends a login. reset restores the base commands and
 * clears pending, the selection and the view.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The saved accounts: pick one and log in with it. */
final class ItemScreen extends Screen implements Action {
    private Vector items = new Vector();
    private int row;
    private int slot;
    private int selectedIndex;
    private Item selectedItem;
    private ItemView itemView;
    /**
     * Drawn as a status line under the list; update clears it as soon as no dialog is open.
     */
    private boolean retrying;
    /**
     * Record for a login in progress; retry reads it, so it must be set before retry is called.
     */
    ItemRecord pending;

    ItemScreen() {
        this.reload();
        reset(this);
    }

    final void reload() {
        // Also replaces the shared Storage list, so ItemView looks names up in the same records
        // this list shows.
        Storage.itemRecords = Storage.readItems();
        this.items = new Vector();
        for (int i = 0; i < Storage.itemRecords.size(); ++i) {
            ItemRecord record = (ItemRecord) Storage.itemRecords.elementAt(i);
            this.items.addElement(new Item(record.itemId, record.account));
        }
        // The cursor goes back to the top because the old row may lie past the end of the new
        // list.
        this.row = 0;
    }

    public final void execute() {
        // With no saved accounts the center command does nothing.
        if (!this.items.isEmpty()) {
            new SelectAccountAction(this, this.row, (Item) this.items.elementAt(this.row)).execute();
        }
    }

    static void setSlot(ItemScreen screen, int slot) {
        screen.slot = slot;
    }

    static void setSelectedIndex(ItemScreen screen, int index) {
        screen.selectedIndex = index;
    }

    static void setSelectedItem(ItemScreen screen, Item item) {
        screen.selectedItem = item;
    }

    static void setItemView(ItemScreen screen, ItemView view) {
        screen.itemView = view;
    }

    static int getViewX(ItemScreen screen) {
        return GameCanvas.centerX;
    }

    static int getViewY(ItemScreen screen) {
        return GameCanvas.softKeys[0].y - 3 * Metrics.lineHeight;
    }

    static void setRetrying(ItemScreen screen, boolean retrying) {
        screen.retrying = retrying;
    }

    static ItemRecord getPending(ItemScreen screen) {
        return screen.pending;
    }

    static void retry(ItemScreen screen) {
        AccountScreen account = AccountScreen.getInstance();
        // pending must be non-null here; its account and password fill the fields before sendLogin
        // reads them.
        account.accountField.setText(screen.pending.account);
        account.passwordField.setText(screen.pending.password);
        account.sendLogin();
    }

    static void reset(ItemScreen screen) {
        screen.pending = null;
        screen.selectedItem = null;
        screen.itemView = null;
        screen.leftCommand = new MenuCommand("Quay lại", new ExitToMenuAction());
        screen.centerCommand = new MenuCommand("Chọn", screen);
        screen.rightCommand = null;
    }

    public final void update() {
        GameCanvas.background.update();
        if (GameCanvas.activeDialog == null) {
            this.retrying = false;
        }
    }

    public final void handleInput() {
        // Up and down stop at the ends instead of wrapping.
        if (GameCanvas.keys[2] && this.row > 0) {
            --this.row;
        }
        if (GameCanvas.keys[8] && this.row < this.items.size() - 1) {
            ++this.row;
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        GameCanvas.background.paintForeground(g);
        // At least one line is kept for the empty-list message; 3 accounts give 4 lines (title
        // plus rows) plus 10 px.
        int h = (Math.max(1, this.items.size()) + 1) * Metrics.lineHeight + 10;
        GameCanvas.frame.paint(g, 10, 10, GameCanvas.width - 20, h, 0);
        Ui.drawText(g, this.items.isEmpty() ? "Chưa có tài khoản" : "Chọn tài khoản", GameCanvas.centerX, 14, 2);
        for (int i = 0; i < this.items.size(); ++i) {
            if (i == this.row) {
                // Row i is drawn one line below its index, which leaves the first line for the
                // title.
                Theme.fillPanel(13, 16 + (i + 1) * Metrics.lineHeight, GameCanvas.width - 26, Metrics.lineHeight, 0xF0C070, g);
            }
            Ui.drawText(g, ((Item) this.items.elementAt(i)).name, 18, 16 + (i + 1) * Metrics.lineHeight, 0);
        }
        if (this.itemView != null) {
            this.itemView.paint(g);
        }
        if (this.retrying) {
            // The status line goes 6 px below the frame, which starts at y 10 and is h tall.
            Ui.drawText(g, "Đang thử lại...", GameCanvas.centerX, h + 16, 2);
        }
        super.paint(g);
    }
}
