/*
 * A plain screen position, used by animals and the soft-key slots.
 */
package unnamed;

public class Entity {
    public int x;
    public int y;
}
