package unnamed;

/** A popup with a wrapped text that up/down scroll. */
public final class TextDialog {
    public static void show(String title, String text) {
        ListDialog.show(title, text);
    }
}
