/*
 * Action that calls ItemScreen.reset on the screen it was built with.
 */
package unnamed;

final class ResetAction implements Action {
    private ItemScreen target;

    ResetAction(ItemScreen target) {
        this.target = target;
    }

    @Override
    public final void execute() {
        ItemScreen.reset(this.target);
    }
}
