/*
 * reset ends a session: it closes any open connection, then gives the farm lists new empty Vectors
 * and empties the inventory stacks and the mail.
 */
package unnamed;

final class Session {
    private static Session instance = new Session();

    static Session getInstance() {
        return instance;
    }

    final void reset() {
        if (Network.getInstance() != null) {
            Network.getInstance().close();
        }
        // New Vectors instead of cleared ones, so anything still holding the old lists keeps their
        // contents.
        FarmData.plots = new java.util.Vector();
        FarmData.animals = new java.util.Vector();
        FarmData.leadingItems = new java.util.Vector();
        Inventory.stacks.removeAllElements();
        ItemManager.getInstance().mail.removeAllElements();
    }
}
