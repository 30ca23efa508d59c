/*
 * Pairs an Item with a count.
 */
package unnamed;

final class ItemStack {
    Item item;
    int quantity;

    ItemStack(Item item, int quantity) {
        this.item = item;
        this.quantity = quantity;
    }
}
