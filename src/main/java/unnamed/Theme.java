/*
 * Holds shared box colours and a helper that fills a rectangle, which leaves that colour set on
 * the Graphics.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Theme {
    public static int[] boxColors = {0xFFF3D6, 0x7A4A1E};

    public static void fillPanel(int x, int y, int w, int h, int color, Graphics g) {
        g.setColor(color);
        g.fillRect(x, y, w, h);
    }
}
