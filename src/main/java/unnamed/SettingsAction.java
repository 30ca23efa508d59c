/*
 * Steps fontMode 0, 1, 2 and back to 0, rebuilds the fonts, lays out the account panel again, and
 * shows the name of the new size.
 */
package unnamed;

/** Cycles the font size: small, medium, large. */
final class SettingsAction implements Action {
    public final void execute() {
        main.GameCanvas.fontMode = (main.GameCanvas.fontMode + 1) % 3;
        // Fonts are rebuilt before the layout, so the layout measures with the new size.
        main.GameCanvas.initFonts();
        AccountScreen.getInstance().layoutPanel();
        main.GameCanvas.showMessage("Cỡ chữ: " + new String[] {"nhỏ", "vừa", "lớn"}[main.GameCanvas.fontMode]);
    }
}
