package unnamed;

/**
 * Game action that returns to the account screen.
 */
final class ExitToMenuAction implements Action {
    /**
     * Executes the exit to menu action.
     * Clears the active popup, re-enters the account screen and hides the dialog.
     */
    @Override
    public final void execute() {
        // The popup is cleared first. The dialog is hidden only after the account screen is
        // re-entered.
        Popups.getInstance().active = null;
        AccountScreen.getInstance().onEnter();
        main.GameScreen.hideDialog();
    }
}
