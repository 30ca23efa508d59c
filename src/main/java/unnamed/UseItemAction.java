package unnamed;

/**
 * Game action for using an item in the inventory.
 * Triggers the item's effect when selected from the inventory menu.
 */
final class UseItemAction implements Action {
    
    // Item type identifier to use
    private final byte itemType;

    /**
     * Creates a new UseItemAction.
     * @param itemType the item type identifier
     */
    UseItemAction(byte itemType) {
        // The item type is stored as a byte and sent with the owner id only, with no target plot
        // or animal.
        this.itemType = itemType;
    }

    @Override
    public final void execute() {
        // Send item use request
        FarmService.getInstance().useItem(FarmData.ownerId, this.itemType);
    }
}
