/*
 * Box drawing helpers: a filled panel with a rounded border, and a pair of triangles that mark a
 * selected row.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Frame {
    public static void drawBox(Graphics g, int x, int y, int w, int h, int fill, int border, int style) {
        Theme.fillPanel(x, y, w, h, fill, g);
        g.setColor(border);
        // Subtracting 1 from the width and height keeps the outline inside the w by h area.
        g.drawRoundRect(x, y, w - 1, h - 1, 6 + style, 6 + style);
    }

    /**
     * The triangles at x and x+w point outward, each 5 px deep.
     */
    public static void drawSelector(Graphics g, int x, int y, int w) {
        g.setColor(Theme.boxColors[1]);
        g.fillTriangle(x, y, x + 5, y - 5, x + 5, y + 5);
        g.fillTriangle(x + w, y, x + w - 5, y - 5, x + w - 5, y + 5);
    }

    public final void paint(Graphics g, int x, int y, int w, int h, int style) {
        drawBox(g, x, y, w, h, Theme.boxColors[0], Theme.boxColors[1], style);
    }
}
