/*
 * Action that shows its stored text through GameCanvas.showMessage.
 */
package unnamed;

final class NoticeAction implements Action {
    private final String text;

    NoticeAction(String text) {
        this.text = text;
    }

    public final void execute() {
        main.GameCanvas.showMessage(this.text);
    }
}
