/*
 * Holds the tile size as a shared mutable value, 24 at start.
 */
package unnamed;

public final class Tiles {
    public static int size = 24;
}
