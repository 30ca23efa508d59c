/*
 * Action that calls AccountScreen.resetRegistered on the shared AccountScreen.
 */
package unnamed;

final class LoginModeAction implements Action {
    public final void execute() {
        AccountScreen.resetRegistered(AccountScreen.getInstance());
    }
}
