package unnamed;

import java.util.Vector;

/**
 * Game action that opens the sell submenu.
 * Displays options for selling chickens, fish, or everything.
 */
final class SellMenuAction implements Action {
    /**
     * Executes the sell menu action.
     * Creates and displays a submenu with sell options for chickens, fish,
     * and all items.
     */
    @Override
    public final void execute() {
        // Build sell submenu with three options
        Vector sellMenu = new Vector();
        // Sell entries use animal type codes 50 and 54, the same codes FeedAnimalsAction maps.
        // Type 52 has no entry here.
        sellMenu.addElement(new MenuButton("B\u00e1n g\u00e0", new SellAction(50)));
        sellMenu.addElement(new MenuButton("B\u00e1n c\u00e1", new SellAction(54)));
        sellMenu.addElement(new MenuButton("B\u00e1n all", new SellAllAction()));
        ListDialog.showMenu(sellMenu);
    }
}
