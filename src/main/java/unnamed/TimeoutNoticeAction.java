/*
 * Action that closes the network connection and then shows the account screen again.
 */
package unnamed;

final class TimeoutNoticeAction implements Action {
    public final void execute() {
        Network.getInstance().close();
        AccountScreen.getInstance().onEnter();
    }
}
