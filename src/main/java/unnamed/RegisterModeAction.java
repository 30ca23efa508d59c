/*
 * Action that calls markRegistered on the screen and then redoes the login layout with
 * Ui.layoutLogin, in that order.
 */
package unnamed;

final class RegisterModeAction implements Action {
    private final AccountScreen screen;

    RegisterModeAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.markRegistered();
        Ui.layoutLogin(this.screen);
    }
}
