/*
 * Draws the backdrop. update eases the shared camera toward its target and drifts three clouds,
 * paint draws the sky and clouds, and paintForeground draws the ground at a height that follows
 * the camera.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** Sky, clouds and ground, placed by the camera. */
public final class Background {
    private int[] clouds = new int[3];

    public final void init(int id) {
        for (int i = 0; i < this.clouds.length; ++i) {
            // Start positions come from the id; id 2 gives 74, 148 and 222.
            this.clouds[i] = id * 37 * (i + 1) % 240;
        }
    }

    public final void update() {
        // Moves half the remaining distance on each call: from 0 toward 100 it gives 50, 75, 87.
        GameMidlet.camera.y += GameMidlet.camera.targetY - GameMidlet.camera.y >> 1;
        for (int i = 0; i < this.clouds.length; ++i) {
            // Cloud i moves i+1 px per update and wraps at width+60; paint subtracts 60, so the
            // clouds come back in from off the left edge.
            this.clouds[i] = (this.clouds[i] + i + 1) % (GameCanvas.width + 60);
        }
    }

    private static int groundY() {
        // The ground sits three quarters down when camera.y equals 12 tiles, and a larger camera.y
        // raises it.
        return GameCanvas.height * 3 / 4 - (GameMidlet.camera.y - Tiles.size * 12);
    }

    public final void paint(Graphics g) {
        Theme.fillPanel(0, 0, GameCanvas.width, GameCanvas.height, 0x8FD3F4, g);
        g.setColor(0xFFFFFF);
        for (int i = 0; i < this.clouds.length; ++i) {
            g.fillArc(this.clouds[i] - 60, 20 + i * 30, 50, 18, 0, 360);
        }
    }

    public final void paintForeground(Graphics g) {
        Theme.fillPanel(0, groundY(), GameCanvas.width, GameCanvas.height, 0x7CB342, g);
    }
}
