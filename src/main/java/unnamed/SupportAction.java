/*
 * Action that asks the platform to dial the account screen's hotline through a tel: request, and
 * ignores any failure of that request.
 */
package unnamed;

import main.GameMidlet;

final class SupportAction implements Action {
    private final AccountScreen screen;

    SupportAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        try {
            GameMidlet.instance.platformRequest("tel:" + this.screen.hotline);
        }
        catch (Exception ignored) {
        }
    }
}
