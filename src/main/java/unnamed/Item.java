/*
 * An item id and name; paint draws the image named from the id, centered on the point, and then
 * the name's first letter half a font height above it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class Item {
    int id;
    String name;

    Item(int id, String name) {
        this.id = id;
        this.name = name;
    }

    final void paint(Graphics g, int x, int y) {
        g.drawImage(ImageLoader.loadImage("i" + this.id + ".png"), x, y, Graphics.HCENTER | Graphics.VCENTER);
        Ui.drawText(g, this.name.substring(0, 1), x, y - Metrics.fontHeight / 2, 2);
    }
}
