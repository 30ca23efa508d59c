package unnamed;

import java.util.Vector;

/**
 * Game action for harvesting all mature crops from the player's farm.
 * Runs asynchronously to avoid blocking the UI thread.
 */
final class HarvestAction implements Action, Runnable {

    /**
     * Initiates the harvest process on a background thread.
     */
    public final void execute() {
        // No running flag guards this action, so each call starts another thread.
        new Thread(this).start();
    }

    public final void run() {
        main.GameScreen.showMessage("\u0110ang thu ho\u1ea1ch");
        // The owner id is read once at the start of the pass.
        int playerId = FarmData.ownerId;
        Vector plants = FarmData.plots;
        boolean harvestedAny = false;
        
        // Iterate through all plants and harvest mature ones
        for (int i = 0; i < plants.size(); i++) {
            Plot plant = (Plot) plants.elementAt(i);
            
            // State 5 indicates harvest-ready crops
            if (plant.stage == 5) {
                // The plot is identified by its index i in FarmData.plots, not by a field of Plot.
                FarmService.getInstance().harvest(playerId, i);
                harvestedAny = true;
            }
        }
        
        // Display completion message
        if (harvestedAny) {
            main.GameScreen.showMessage("\u0110\u00e3 thu ho\u1ea1ch");
        } else {
            main.GameScreen.showMessage("Kh\u00f4ng c\u00f3 g\u00ec c\u1ea3");
        }
    }
}
