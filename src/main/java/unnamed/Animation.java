/*
 * Cycles through a fixed number of sprite frames and draws the current one at the target's
 * position at the time of drawing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Plays a SpriteSheet's frames at its MapObject. */
public final class Animation {
    private MapObject target;
    private SpriteSheet sheet;
    private int frames;
    private int frame;

    public Animation(MapObject target, SpriteSheet sheet, int frames) {
        this.target = target;
        this.sheet = sheet;
        this.frames = frames;
    }

    /**
     * Wraps to 0 after frames - 1, so 4 frames run 0, 1, 2, 3, 0; frames must be positive.
     */
    public final void tick() {
        this.frame = (this.frame + 1) % this.frames;
    }

    public final void draw(Graphics g) {
        this.sheet.drawFrame(this.frame, this.target.x, this.target.y, 0, Graphics.TOP | Graphics.LEFT, g);
    }
}
