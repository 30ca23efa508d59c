/*
 * Selects an item in an ItemScreen. It stores the slot, points the selected index at the first
 * stored record carrying the item's id, clears the left and center commands, and shows an ItemView
 * of the item. OK is left on the right to confirm the choice.
 */
package unnamed;

final class SelectAccountAction implements Action {
    final ItemScreen screen;
    private final int slot;
    private final Item selected;

    SelectAccountAction(ItemScreen screen, int slot, Item selected) {
        this.screen = screen;
        this.slot = slot;
        this.selected = selected;
    }

    @Override
    public final void execute() {
        ItemScreen.setSlot(this.screen, this.slot);
        // If no record matches, the selected index keeps its previous value.
        for (int i = 0; i < Storage.itemRecords.size(); ++i) {
            if (((ItemRecord)Storage.itemRecords.elementAt(i)).itemId != this.selected.id) continue;
            ItemScreen.setSelectedIndex(this.screen, i);
            break;
        }
        this.screen.leftCommand = null;
        this.screen.centerCommand = null;
        ItemScreen.setSelectedItem(this.screen, this.selected);
        ItemScreen.setItemView(this.screen, new ItemView(ItemScreen.getViewX(this.screen), ItemScreen.getViewY(this.screen), this.selected.id));
        this.screen.rightCommand = new MenuCommand("OK", new ConfirmSelectionAction(this, this.selected));
    }
}
