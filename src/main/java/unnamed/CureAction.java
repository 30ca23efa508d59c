/*
 * Runs the cure job on its own thread. For each sick plot it checks the stock of item 125, sends a
 * use request, and waits for SprayAction.sprayDone to drop before going to the next plot. It stops
 * early when the stock runs out.
 */
package unnamed;

/** Cures the sick plots one at a time, each waiting for the server's reply. */
final class CureAction implements Action, Runnable {
    /**
     * Static, so a second menu press is ignored while a run is in progress, even on a new
     * instance.
     */
    private static boolean running = false;

    public final void execute() {
        if (running) {
            return;
        }
        running = true;
        new Thread(this).start();
    }

    public final void run() {
        main.GameScreen.showMessage("Đợi...");
        boolean curedAny = false;
        // The size is read again on each pass, so the loop follows a reply that replaces the plot
        // list.
        for (int i = 0; i < FarmData.plots.size(); i++) {
            if (!((Plot) FarmData.plots.elementAt(i)).sick) {
                continue;
            }
            if (Inventory.count(125) <= 0) {
                main.GameScreen.showMessage("Hết thuốc chữa bệnh");
                running = false;
                return;
            }
            // Set before sending, so a fast reply that clears it isn't overwritten; otherwise the
            // polling loop below would never end.
            SprayAction.sprayDone = true;
            FarmService.getInstance().useItemOn(FarmData.ownerId, i, 125);
            curedAny = true;
            while (SprayAction.sprayDone) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                }
            }
        }
        running = false;
        main.GameScreen.showMessage(curedAny ? "Đã chữa bệnh" : "Không có cây bị bệnh");
    }
}
