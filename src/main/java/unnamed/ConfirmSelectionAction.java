/*
 * Makes the saved record that matches the chosen item the screen's pending login, retries that
 * login, and swaps the screen's commands for retry and cancel.
 */
package unnamed;

/** Logs in with the chosen saved account; "Thử lại" and "Hủy" follow. */
final class ConfirmSelectionAction implements Action {
    private final SelectAccountAction action;
    private final Item item;

    ConfirmSelectionAction(SelectAccountAction action, Item item) {
        this.action = action;
        this.item = item;
    }

    public final void execute() {
        ItemScreen screen = this.action.screen;
        // The loop has no break, so with duplicate ids the last match wins; with no match, pending
        // keeps its earlier value.
        for (int i = 0; i < Storage.itemRecords.size(); ++i) {
            if (((ItemRecord) Storage.itemRecords.elementAt(i)).itemId == this.item.id) {
                screen.pending = (ItemRecord) Storage.itemRecords.elementAt(i);
            }
        }
        ItemScreen.retry(screen);
        screen.leftCommand = new MenuCommand("Thử lại", new RetryAction(screen));
        screen.rightCommand = new MenuCommand("Hủy", new ResetAction(screen));
    }
}
