package unnamed;

import main.GameMidlet;

/**
 * Game action that resets the game state and shows the login screen.
 */
final class ResetGameAction implements Action {
    /**
     * Executes the reset game action.
     * Sets the game state, clears the popup, session and side bar,
     * re-enters the account screen and shows the login screen.
     */
    @Override
    public final void execute() {
        // The state is set first. The login screen is shown last, after the session, farm view and
        // side bar are cleared.
        GameMidlet.state = 8;
        Popups.getInstance().active = null;
        Session.getInstance().reset();
        AccountScreen.getInstance().onEnter();
        main.GameScreen.farmView.active = false;
        SideBar.instance.clear();
        AccountScreen.getInstance().loadResources();
    }
}
