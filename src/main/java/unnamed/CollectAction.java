package unnamed;

/**
 * Game action for collecting from an animal.
 * Sends a collect request for the specified animal.
 */
final class CollectAction implements Action {
    
    // Target animal to collect from
    private final Animal target;

    /**
     * Creates a new CollectAction.
     * @param target the animal to collect from
     */
    CollectAction(Animal target) {
        // target must be non-null. Its id is read when execute() runs, not when the action is
        // built.
        this.target = target;
    }

    @Override
    public final void execute() {
        // Send collect request
        FarmService.getInstance().collect(FarmData.ownerId, this.target.id);
    }
}
