/*
 * The vertical camera position and the position it eases toward in Background.update.
 */
package unnamed;

public final class Camera {
    public int y;
    public int targetY;
}
