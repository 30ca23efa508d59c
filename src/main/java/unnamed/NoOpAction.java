package unnamed;

/**
 * Game action that does nothing.
 */
public final class NoOpAction implements Action {
    /**
     * Executes the no-operation action.
     * This method intentionally does nothing.
     */
    @Override
    public final void execute() {
    }
}
