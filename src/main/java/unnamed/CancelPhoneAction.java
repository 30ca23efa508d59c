/*
 * Closes the activeDialog layer without sending anything.
 */
package unnamed;

final class CancelPhoneAction implements Action {
    public final void execute() {
        main.GameCanvas.hideDialog();
    }
}
