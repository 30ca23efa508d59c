/*
 * Sends a registration with the account field lowercased and trimmed and the password exactly as
 * typed.
 */
package unnamed;

final class AcceptTermsAction implements Action {
    private final AccountScreen screen;

    AcceptTermsAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        new Network();
        Network.getInstance().register(this.screen.accountField.getText().toLowerCase().trim(), this.screen.passwordField.getText());
    }
}
