/*
 * Shows a popup grid where the leading items from FarmData come first, followed by one ItemButton
 * per stack in Inventory.stacks. A single cursor, selectedIndex, spans both parts, so the cursor
 * minus the leading count picks a button. execute rebuilds the buttons from the current stacks and
 * makes this the active popup. update refills the shared info lines for the cell under the cursor,
 * handleInput moves the cursor and runs a button's action, and paint sizes the frame from the row
 * count and the info lines.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The bag: the leading items, then a button per item stack; fire uses the chosen stack. */
final class InventoryScreen extends PopupScreen implements Action {
    /**
     * Side of each grid cell in pixels; the column count, the row heights and the cell positions
     * all derive from it.
     */
    static int cellSize = 28;
    static boolean useMode;
    static int selectedIndex;
    /**
     * Text lines drawn under the grid; static and shared, so update clears the list every frame
     * before refilling it.
     */
    private static Vector info = new Vector();
    private Vector buttons = new Vector();

    InventoryScreen() {
        this.leftCommand = new MenuCommand("Đóng", new CloseDialogAction());
    }

    public final void execute() {
        useMode = true;
        HintBar.hint = "5: Dùng";
        // Buttons are rebuilt on every open, so they follow the inventory as it is at that moment.
        this.buttons.removeAllElements();
        for (int i = 0; i < Inventory.stacks.size(); ++i) {
            ItemStack stack = (ItemStack) Inventory.stacks.elementAt(i);
            // Each button's UseItemAction carries the item id narrowed to a byte, and the button
            // also gets its stack index i.
            this.buttons.addElement(new ItemButton(stack.item.name, new UseItemAction((byte) stack.item.id), stack.item, i, stack));
        }
        Popups.getInstance().active = this;
        // The cursor restarts on the first cell, which is a leading item whenever any exist.
        selectedIndex = 0;
    }

    static void clearInfo() {
        info.removeAllElements();
    }

    static void addInfo(String line) {
        info.addElement(line);
    }

    private static int columns() {
        // Example: a width of 240 leaves 220 px, and 220 / 28 gives 7 columns.
        return (GameCanvas.width - 20) / cellSize;
    }

    public final void update() {
        int lead = FarmData.leadingItems.size();
        clearInfo();
        // A leading item has no button, so only its name is added as info.
        if (selectedIndex < lead) {
            addInfo(((Item) FarmData.leadingItems.elementAt(selectedIndex)).name);
        }
        else if (selectedIndex - lead < this.buttons.size()) {
            ((MenuButton) this.buttons.elementAt(selectedIndex - lead)).onSelect();
        }
    }

    public final void handleInput() {
        // The first held key in the order 4, 6, 2, 8 picks the step: one cell back or forward, or
        // one row of columns() cells back or forward.
        int moved = selectedIndex + (GameCanvas.keys[4] ? -1 : GameCanvas.keys[6] ? 1 : GameCanvas.keys[2] ? -columns() : GameCanvas.keys[8] ? columns() : 0);
        // A step past either end is refused and the cursor stays put; with 7 columns, a row step
        // back from index 3 would give -4 and is ignored.
        if (moved >= 0 && moved < FarmData.leadingItems.size() + this.buttons.size()) {
            selectedIndex = moved;
        }
        int slot = selectedIndex - FarmData.leadingItems.size();
        // Only button cells respond; key 5 is cleared before the action, so the base handler sees
        // it released.
        if (GameCanvas.keys[5] && slot >= 0) {
            GameCanvas.keys[5] = false;
            ((MenuButton) this.buttons.elementAt(slot)).action.execute();
        }
        super.handleInput();
    }

    public final void paint(Graphics g) {
        super.paint(g);
        int lead = FarmData.leadingItems.size();
        // Ceiling division: 3 leading items plus 12 buttons at 7 columns gives (15 + 6) / 7 = 3
        // rows.
        int rows = (lead + this.buttons.size() + columns() - 1) / columns();
        // The height covers the grid rows, one title line plus one line per info string, and 10 px
        // of padding.
        int h = rows * cellSize + (info.size() + 1) * Metrics.lineHeight + 10;
        // The box bottom sits 6 px above the soft-key bar.
        int y = GameCanvas.softKeys[0].y - h - 6;
        GameCanvas.frame.paint(g, 6, y, GameCanvas.width - 12, h, 0);
        Ui.drawText(g, "Túi đồ", GameCanvas.centerX, y + 3, 2);
        for (int i = 0; i < lead + this.buttons.size(); ++i) {
            // Cells fill left to right from x 10 and wrap every columns() cells, starting one line
            // below the title.
            int x = 10 + i % columns() * cellSize;
            int top = y + Metrics.lineHeight + 4 + i / columns() * cellSize;
            g.setColor(i == selectedIndex ? 0xD04000 : Theme.boxColors[1]);
            g.drawRect(x, top, cellSize - 2, cellSize - 2);
            if (i < lead) {
                ((Item) FarmData.leadingItems.elementAt(i)).paint(g, x + cellSize / 2, top + cellSize / 2);
            }
            else {
                ((MenuButton) this.buttons.elementAt(i - lead)).paintIcon(g, x, top);
            }
        }
        for (int i = 0; i < info.size(); ++i) {
            // Info lines start just below the last grid row.
            Ui.drawText(g, (String) info.elementAt(i), 12, y + Metrics.lineHeight + 6 + rows * cellSize + i * Metrics.lineHeight, 0);
        }
    }
}
