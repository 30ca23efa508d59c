/*
 * Shared scale and font measures that the layout code reads for text and line heights.
 */
package unnamed;

public class Metrics {
    public static int scale = 1;
    public static int fontHeight;
    public static int lineHeight;
}
