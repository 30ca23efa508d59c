/*
 * Calls FarmService.sell for the owner with -1 where SellAction passes its type.
 */
package unnamed;

final class SellAllAction implements Action {
    public final void execute() {
        FarmService.getInstance().sell(FarmData.ownerId, -1);
    }
}
