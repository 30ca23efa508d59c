package unnamed;

/**
 * Game action for watering all plants in the player's farm.
 * Executes asynchronously to avoid blocking the UI thread.
 */
final class WaterAction implements Action, Runnable {
    
    // Thread lock flag - only one water operation at a time
    private static boolean watering = false;

    /**
     * Initiates the watering process on a background thread.
     * Prevents multiple concurrent watering operations.
     */
    public final void execute() {
        if (watering) return;
        // The flag is set here, before the worker thread starts, and cleared by it.
        watering = true;
        new Thread(this).start();
    }

    public final void run() {
        main.GameScreen.showMessage("\u0110ang t\u01b0\u1edbi");
        
        // Water all plants belonging to the player
        int accountId = FarmData.ownerId;
        // Item 100 goes to every plot, whatever needsWater says. The local plot state is then set
        // without waiting for any reply.
        for (int i = 0; i < FarmData.plots.size(); i++) {
            // Use item ID 100 on the plot
            FarmService.getInstance().useItemOn(accountId, i, 100);
            
            // Update plant state after watering
            Plot plant = (Plot) FarmData.plots.elementAt(i);
            plant.needsWater = false;
            plant.moisture = 37;
        }
        
        watering = false;
        main.GameScreen.showMessage("\u0110\u00e3 t\u01b0\u1edbi n\u01b0\u1edbc");
    }
}
