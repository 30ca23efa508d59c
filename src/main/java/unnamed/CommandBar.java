/*
 * Soft-key bar sizes, set from the font height in GameCanvas.initFonts.
 */
package unnamed;

public final class CommandBar {
    public static int buttonHeight;
    public static int barHeight;
}
