/*
 * Action that shows a message saying the text message could not be sent.
 */
package unnamed;

final class SendFailedAction implements Action {
    @Override
    public final void execute() {
        main.GameCanvas.showMessage("Không thể gửi tin nhắn.");
    }
}
