/*
 * Adds nothing to MenuButton; this type fills Screen's three soft-key slots.
 */
package unnamed;

/** A soft-key command. */
public final class MenuCommand extends MenuButton {
    public MenuCommand(String label, Action action) {
        super(label, action);
    }
}
