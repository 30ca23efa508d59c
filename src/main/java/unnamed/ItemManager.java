/*
 * Holds the one shared list of mail Items, reached through getInstance; remove drops the first
 * occurrence of the given item.
 */
package unnamed;

import java.util.Vector;

/** The player's mail. */
final class ItemManager {
    private static ItemManager instance = new ItemManager();
    Vector mail = new Vector();

    static ItemManager getInstance() {
        return instance;
    }

    final void remove(Item item) {
        this.mail.removeElement(item);
    }
}
