/*
 * Action that passes FarmData.ownerId and its stored type to FarmService.sell.
 */
package unnamed;

final class SellAction implements Action {
    private final int type;

    SellAction(int type) {
        this.type = type;
    }

    public final void execute() {
        FarmService.getInstance().sell(FarmData.ownerId, this.type);
    }
}
