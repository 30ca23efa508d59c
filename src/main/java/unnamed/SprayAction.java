package unnamed;

/**
 * Game action for spraying all plants that need treatment.
 * Checks for weeds and pest infestations, then applies the
 * appropriate item from the inventory.
 */
final class SprayAction implements Action, Runnable {
    
    // Thread lock flag - only one spray operation at a time
    private static boolean running = false;
    
    /**
     * Set when a spray request has been sent; the spray loop waits
     * until it is cleared before handling the next plot.
     */
    public static boolean sprayDone = false;

    /**
     * Initiates the spray treatment on a background thread.
     * Prevents multiple concurrent spray operations.
     */
    public final void execute() {
        // running is set here, before the worker thread starts. It is cleared on every exit path
        // of run(), including the out-of-stock returns.
        if (running) {
            return;
        }
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        main.GameScreen.showMessage("\u0110\u1ee3i...");
        boolean sprayedAny = false;
        int playerId = FarmData.ownerId;
        
        // Iterate through all plants to find those needing treatment
        for (int i = 0; i < FarmData.plots.size(); i++) {
            Plot plant = (Plot) FarmData.plots.elementAt(i);
            
            // Weeds take priority. A plot with both weeds and pests gets only item 124 in this
            // pass.
            if (plant.hasWeeds) {
                // Plant has weeds (item 124)
                if (Inventory.count(124) <= 0) {
                    // Running out of either item ends the whole pass. Later plots are left
                    // untreated and no summary message is shown.
                    main.GameScreen.showMessage("H\u1ebft thu\u1ed1c di\u1ec7t c\u1ecf r\u1ed3i");
                    running = false;
                    return;
                }
                // Set before the request is sent, so a quick reply can clear it. The loop polls
                // every 20 ms until the flag is false again, so only one plot request is pending
                // at a time.
                sprayDone = true;
                FarmService.getInstance().useItemOn(playerId, i, 124);
                sprayedAny = true;
            } else if (plant.hasPests) {
                // Plant has pests (item 123)
                if (Inventory.count(123) <= 0) {
                    main.GameScreen.showMessage("H\u1ebft thu\u1ed1c tr\u1eeb s\u00e2u");
                    running = false;
                    return;
                }
                sprayDone = true;
                FarmService.getInstance().useItemOn(playerId, i, 123);
                sprayedAny = true;
            } else {
                // No treatment needed for this plant
                continue;
            }
            
            // Wait until the sent request has been handled
            while (sprayDone) {
                try {
                    // Interruption is ignored and the wait goes on.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
        }
        
        running = false;
        
        // Display completion message
        if (sprayedAny) {
            main.GameScreen.showMessage("\u0110\u00e3 di\u1ec7t c\u1ecf v\u00e0 s\u00e2u");
        } else {
            main.GameScreen.showMessage("Kh\u00f4ng c\u00f3 c\u1ecf v\u00e0 s\u00e2u");
        }
    }
}
