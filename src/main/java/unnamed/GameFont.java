/*
 * Wraps one system font size and one colour for drawing and measuring text, and word-wraps text
 * greedily to a pixel width.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** The game's text font: an lcdui Font of the chosen size in one colour. */
public final class GameFont {
    /**
     * mode indexes this array: 0 is small, 1 medium, 2 large; any other value throws.
     */
    private static final int[] SIZES = {Font.SIZE_SMALL, Font.SIZE_MEDIUM, Font.SIZE_LARGE};
    /**
     * align indexes this array: 0 is left, 1 right, 2 centred on x.
     */
    private static final int[] ANCHORS = {Graphics.TOP | Graphics.LEFT, Graphics.TOP | Graphics.RIGHT, Graphics.TOP | Graphics.HCENTER};
    private Font font;
    private int color;

    public GameFont(int mode, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, SIZES[mode]);
        this.color = color;
    }

    public final void drawString(Graphics g, String s, int x, int y, int align) {
        g.setFont(this.font);
        g.setColor(this.color);
        g.drawString(s, x, y, ANCHORS[align]);
    }

    public final int stringWidth(String s) {
        return this.font.stringWidth(s);
    }

    public final int getWidth(String s) {
        return this.font.stringWidth(s);
    }

    public final int getHeight() {
        return this.font.getHeight();
    }

    /**
     * Splits at spaces and newlines and adds each word to the line while it still fits; the
     * appended newline flushes the last line. A word wider than w keeps a line of its own
     * unbroken, and a newline always ends a line. With room for "aa bb" only, "aa bb cc" gives "aa
     * bb" and "cc", and an empty string gives one empty line.
     */
    public final Vector wrapText(String s, int w) {
        Vector lines = new Vector();
        String line = "";
        s += "\n";
        int start = 0;
        for (int i = 0; i < s.length(); ++i) {
            char c = s.charAt(i);
            if (c == ' ' || c == '\n') {
                String word = s.substring(start, i);
                if (line.length() > 0 && this.font.stringWidth(line + " " + word) > w) {
                    lines.addElement(line);
                    line = word;
                }
                else {
                    line = line.length() > 0 ? line + " " + word : word;
                }
                start = i + 1;
                if (c == '\n') {
                    lines.addElement(line);
                    line = "";
                }
            }
        }
        return lines;
    }

    public final String[] split(String s, int w) {
        Vector lines = this.wrapText(s, w);
        String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }
}
