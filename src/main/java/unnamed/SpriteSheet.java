/*
 * Frames lie side by side across the image, each one full height; drawFrame copies the chosen
 * frame with drawRegion.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** An image cut into frames of equal width. */
public final class SpriteSheet {
    private Image image;
    private int frameWidth;

    public SpriteSheet(Image image, int frames) {
        this.image = image;
        // Integer division: a 100 px image with 3 frames gives 33 px frames and leaves the last
        // pixel unused.
        this.frameWidth = image.getWidth() / frames;
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        // The width is zero when the image is narrower than the frame count, and then nothing is
        // drawn.
        if (this.frameWidth > 0) {
            g.drawRegion(this.image, frame * this.frameWidth, 0, this.frameWidth, this.image.getHeight(), transform, x, y, anchor);
        }
    }
}
