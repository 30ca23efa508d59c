package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Button component for selecting items from the inventory menu.
 * Displays the item icon and shows item details when selected.
 */
final class ItemButton extends MenuButton {
    
    // Item data and configuration
    private final Item item;
    private final int slotIndex;
    private final ItemStack stack;

    /**
     * Creates a new ItemButton.
     * @param name the button label text
     * @param action the associated menu action
     * @param item the item data to display
     * @param slotIndex the inventory slot index
     * @param stack the item stack information
     */
    ItemButton(String name, Action action, Item item, int slotIndex, ItemStack stack) {
        super(name, action);
        this.item = item;
        this.slotIndex = slotIndex;
        this.stack = stack;
    }

    @Override
    public final void paintIcon(Graphics g, int x, int y) {
        // The icon is drawn centred in its cell: x and y are the cell's top-left corner plus half
        // the cell size.
        this.item.paint(g, x + InventoryScreen.cellSize / 2, y + InventoryScreen.cellSize / 2);
    }

    @Override
    public final void onSelect() {
        // Only handle selection in use-item mode
        if (InventoryScreen.useMode && this.slotIndex == InventoryScreen.selectedIndex - FarmData.leadingItems.size()) {
            // selectedIndex counts FarmData.leadingItems first, so subtracting their count gives a
            // slot index. For example, 3 leading items and selectedIndex 5 match slot 2. The info
            // shows only in use mode.
            InventoryScreen.clearInfo();
            InventoryScreen.addInfo(this.item.name);
            InventoryScreen.addInfo("S\u1ed1 l\u01b0\u1ee3ng: " + this.stack.quantity);
            InventoryScreen.addInfo(HintBar.getHint());
        }
    }
}
