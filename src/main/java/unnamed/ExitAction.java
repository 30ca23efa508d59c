/*
 * Ends the MIDlet at once through notifyDestroyed.
 */
package unnamed;

final class ExitAction implements Action {
    public final void execute() {
        main.GameMidlet.instance.notifyDestroyed();
    }
}
