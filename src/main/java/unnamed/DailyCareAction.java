package unnamed;

/**
 * Automated daily care routine for farm management.
 * Executes a sequence of essential farm maintenance tasks:
 * watering crops, spraying for weeds/pests, feeding animals,
 * and treating diseased crops.
 */
final class DailyCareAction implements Action {
    
    // Sub-actions executed in sequence during daily care
    private WaterAction waterAction = new WaterAction();
    /**
     * These sub-actions are created once and reused on every execute().
     */
    private SprayAction sprayAction = new SprayAction();
    private FeedAnimalsAction feedAction = new FeedAnimalsAction();
    private CureAction treatAction = new CureAction();

    /**
     * Executes the full daily care routine.
     * Each task is performed sequentially with status updates.
     */
    public final void execute() {
        // Step 1: Water all crops
        waterAction.execute();
        
        // Step 2: Spray for weeds and pests
        main.GameScreen.showStatus("\u0110ang di\u1ec7t s\u00e2u c\u1ecf");
        // WaterAction and SprayAction only start threads and return. Later steps and the final
        // message can come while they still run. A step that is already running is skipped by its
        // own flag.
        sprayAction.execute();
        
        // Step 3: Feed all animals
        main.GameScreen.showStatus("\u0110ang cho \u0103n");
        feedAction.execute();
        
        // Step 4: Treat diseased crops
        main.GameScreen.showStatus("\u0110ang ch\u1eefa b\u1ec7nh");
        treatAction.execute();
        
        main.GameScreen.showMessage("Xong");
    }
}
