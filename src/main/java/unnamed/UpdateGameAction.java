/*
 * Action that asks the platform to open the URL from the Update-URL application property, and
 * ignores any failure.
 */
package unnamed;

import main.GameMidlet;

final class UpdateGameAction implements Action {
    public final void execute() {
        try {
            GameMidlet.instance.platformRequest(GameMidlet.instance.getAppProperty("Update-URL"));
        }
        catch (Exception ignored) {
        }
    }
}
