/*
 * Marks the screen as retrying, then reloads it when nothing is pending and otherwise retries the
 * pending work.
 */
package unnamed;

final class RetryAction implements Action {
    private ItemScreen screen;

    RetryAction(ItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void execute() {
        ItemScreen.setRetrying(this.screen, true);
        if (ItemScreen.getPending(this.screen) == null) {
            this.screen.reload();
            return;
        }
        ItemScreen.retry(this.screen);
    }
}
