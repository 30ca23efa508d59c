/*
 * Closes the activeDialog layer; nothing is sent.
 */
package unnamed;

final class DeclineTermsAction implements Action {
    public final void execute() {
        main.GameCanvas.hideDialog();
    }
}
