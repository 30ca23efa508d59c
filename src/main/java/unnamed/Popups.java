/*
 * Holds the one shared active PopupScreen, which InventoryScreen and ListDialog set when they
 * open.
 */
package unnamed;

public final class Popups {
    private static Popups instance = new Popups();
    public PopupScreen active;

    public static Popups getInstance() {
        return instance;
    }
}
