/*
 * Action that calls submitAccount on the AccountScreen it was built with.
 */
package unnamed;

final class LoginAction implements Action {
    private final AccountScreen screen;

    LoginAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.submitAccount();
    }
}
