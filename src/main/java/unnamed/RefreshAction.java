package unnamed;

/**
 * Game action that closes the popup and sends a refresh command.
 */
final class RefreshAction implements Action {

    /**
     * Executes the refresh action.
     * Closes the popup and sends the refresh command.
     */
    public final void execute() {
        // Close any open popup before refreshing
        main.GameScreen.closePopup();
        
        // Command byte -23 is sent and then flushed, after the popup is already closed.
        Network network = Network.getInstance();
        network.sendCommand((byte) -23);
        network.flush();
    }
}
