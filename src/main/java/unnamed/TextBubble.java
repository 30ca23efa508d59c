/*
 * Draws a framed block of wrapped text, centred on an anchor point and hanging below it, for a
 * fixed number of paint calls.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A framed text shown over a point for a number of frames. */
public final class TextBubble {
    private int frames;
    private String[] lines;
    private int x;
    private int y;

    public TextBubble(int duration, String text, byte style) {
        this.frames = duration;
        // Wraps the trimmed text to half the screen width, so a 240-pixel screen gives lines of at
        // most 120 pixels.
        this.lines = main.GameCanvas.font.split(text.trim(), main.GameCanvas.width / 2);
    }

    public final void show(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final void paint(Graphics g) {
        if (this.frames <= 0) {
            return;
        }
        // Each paint uses one frame, so duration counts paint calls, not time; at zero the bubble
        // draws nothing.
        --this.frames;
        int w = 0;
        for (int i = 0; i < this.lines.length; ++i) {
            // The box is as wide as the widest line plus 8 pixels of padding.
            w = Math.max(w, main.GameCanvas.font.stringWidth(this.lines[i]) + 8);
        }
        int h = this.lines.length * Metrics.lineHeight + 4;
        // The box is centred horizontally on x, and its top edge is at y.
        Frame.drawBox(g, this.x - w / 2, this.y, w, h, 0xFFFFFF, 0, 0);
        for (int i = 0; i < this.lines.length; ++i) {
            Ui.drawText(g, this.lines[i], this.x, this.y + 2 + i * Metrics.lineHeight, 2);
        }
    }
}
