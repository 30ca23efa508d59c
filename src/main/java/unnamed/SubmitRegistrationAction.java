/*
 * Action that hands the registration submit to the account screen it was built with.
 */
package unnamed;

final class SubmitRegistrationAction implements Action {
    private final AccountScreen screen;

    SubmitRegistrationAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.submitRegistration();
    }
}
