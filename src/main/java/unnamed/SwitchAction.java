/*
 * Action that replaces the current screen with a new ItemScreen and redraws.
 */
package unnamed;

final class SwitchAction implements Action {
    public final void execute() {
        main.GameCanvas.currentScreen = new ItemScreen();
        main.GameCanvas.refreshScreen();
    }
}
