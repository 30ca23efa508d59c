/*
 * Closes the popup, removes the given item from ItemManager, then refreshes the current screen.
 */
package unnamed;

final class DeleteMessageAction implements Action {
    private final Item message;

    DeleteMessageAction(Item message) {
        this.message = message;
    }

    @Override
    public final void execute() {
        main.GameCanvas.closePopup();
        ItemManager.getInstance().remove(this.message);
        main.GameCanvas.refreshScreen();
    }
}
