/*
 * Each new instance replaces the shared one, and getInstance returns null until one is built; show
 * sends AccountScreen's current login.
 */
package unnamed;

/** Sends the login the screen holds. */
final class LoginConfirm {
    private static LoginConfirm instance;

    LoginConfirm() {
        instance = this;
    }

    static LoginConfirm getInstance() {
        return instance;
    }

    final void show() {
        AccountScreen.getInstance().sendLogin();
    }
}
