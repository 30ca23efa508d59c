/*
 * Sends a password recovery request with the phone given at construction and the account screen's
 * account, lowercased and trimmed.
 */
package unnamed;

final class ConfirmPhoneAction implements Action {
    private final String phone;

    ConfirmPhoneAction(String phone) {
        this.phone = phone;
    }

    public final void execute() {
        new Network();
        Network.getInstance().forgot(AccountScreen.getInstance().accountField.getText().toLowerCase().trim(), this.phone);
    }
}
