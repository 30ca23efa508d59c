/*
 * Tracks item stacks by item id. count returns the quantity, or 0 when there is no stack, and set
 * updates or adds stacks as server data arrives.
 */
package unnamed;

import java.util.Vector;

/** The player's item stacks, as the server counts them. */
final class Inventory {
    static Vector stacks = new Vector();

    static int count(int item) {
        ItemStack stack = find(item);
        return stack == null ? 0 : stack.quantity;
    }

    private static ItemStack find(int item) {
        for (int i = 0; i < stacks.size(); ++i) {
            ItemStack stack = (ItemStack) stacks.elementAt(i);
            if (stack.item.id == item) {
                return stack;
            }
        }
        return null;
    }

    /**
     * An existing stack changes only its quantity and keeps its name. A new stack is added only
     * when a name is given, so a null name for an unknown item is dropped.
     */
    static void set(int item, String name, int quantity) {
        ItemStack stack = find(item);
        if (stack != null) {
            stack.quantity = quantity;
        }
        else if (name != null) {
            stacks.addElement(new ItemStack(new Item(item, name), quantity));
        }
    }
}
