/*
 * One action serves both steps. The first run opens a phone-number dialog with this action as its
 * OK. Run again while that dialog is the active popup, it reads the number, closes the dialog, and
 * either reports an empty entry or passes the number to confirmRegister.
 */
package unnamed;

/** Asks for the phone number; the dialog's OK comes back here with it. */
final class ForgotPasswordAction implements Action {
    private final AccountScreen screen;
    private MessageDialog dialog;

    ForgotPasswordAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        // Any other active popup, or none, starts over with a fresh dialog.
        if (this.dialog == null || Popups.getInstance().active != this.dialog) {
            this.dialog = new MessageDialog();
            this.dialog.show("Nhập số điện thoại đăng ký", this, 1);
            Popups.getInstance().active = this.dialog;
            return;
        }
        String phone = this.dialog.textBox.getText().trim();
        main.GameCanvas.closePopup();
        if (phone.equals("")) {
            main.GameCanvas.showMessage("Bạn chưa nhập số điện thoại");
        }
        else {
            this.screen.confirmRegister(phone);
        }
    }
}
