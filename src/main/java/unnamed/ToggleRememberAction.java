/*
 * Action that calls the remember toggle of the account screen it was built with.
 */
package unnamed;

final class ToggleRememberAction implements Action {
    private final AccountScreen screen;

    ToggleRememberAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.toggleRemember();
    }
}
