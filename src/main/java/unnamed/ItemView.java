/*
 * Finds the account name for an id in Storage.itemRecords when it is built, then paints that name
 * in a frame sized to the text and centered on x.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** The chosen saved account, boxed with its name. */
final class ItemView {
    private int x;
    private int y;
    private String name = "";

    ItemView(int x, int y, int id) {
        this.x = x;
        this.y = y;
        // With duplicate ids the last match wins; with no match the name stays empty and only the
        // padding is drawn.
        for (int i = 0; i < Storage.itemRecords.size(); ++i) {
            ItemRecord record = (ItemRecord) Storage.itemRecords.elementAt(i);
            if (record.itemId == id) {
                this.name = record.account;
            }
        }
    }

    final void paint(Graphics g) {
        // Adds 10 px of padding on each side of the text.
        int w = main.GameCanvas.font.stringWidth(this.name) + 20;
        main.GameCanvas.frame.paint(g, this.x - w / 2, this.y, w, Metrics.lineHeight + 8, 0);
        Ui.drawText(g, this.name, this.x, this.y + 4, 2);
    }
}
