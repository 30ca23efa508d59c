/*
 * A map entity that adds several public state counters and a kind code to the inherited position,
 * and hands its per-frame update and drawing to its Animation, which must be assigned before
 * update() or render() runs.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MapObject extends Entity {
   public int state;
   public int stage;
   public int variant;
   public int timer;
   public int phase = 0;
   public Animation renderer;
   public int count;
   public short kind;

   public MapObject() {
   }

   public MapObject(int x, int y) {
      this.x = x;
      this.y = y;
   }

   public final void update() {
      this.renderer.tick();
   }

   public final void render(Graphics g) {
      this.renderer.draw(g);
   }
}
