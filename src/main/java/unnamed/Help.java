/*
 * Opens the help text in a titled text dialog.
 */
package unnamed;

public final class Help {
    public static void show() {
        TextDialog.show("Trợ giúp", Texts.help);
    }
}
