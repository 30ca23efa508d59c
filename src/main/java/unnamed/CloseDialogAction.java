/*
 * Closes the Popups popup and leaves activeDialog as it is.
 */
package unnamed;

final class CloseDialogAction implements Action {
    public final void execute() {
        main.GameCanvas.closePopup();
    }
}
