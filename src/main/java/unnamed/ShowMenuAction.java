/*
 * Action that has its AccountScreen build the main menu.
 */
package unnamed;

final class ShowMenuAction implements Action {
    private final AccountScreen screen;

    ShowMenuAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        this.screen.buildMainMenu();
    }
}
