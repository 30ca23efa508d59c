/*
 * Action that opens the help screen through Help.show.
 */
package unnamed;

final class ShowHelpAction implements Action {
    @Override
    public final void execute() {
        Help.show();
    }
}
