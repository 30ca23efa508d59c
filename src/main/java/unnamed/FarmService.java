/*
 * Farm requests, each sent as a Network message with its own id and its arguments boxed as
 * Integers in order, through one shared instance.
 */
package unnamed;

/** The farm's requests to the server. */
final class FarmService {
    private static FarmService instance = new FarmService();

    static FarmService getInstance() {
        return instance;
    }

    final void useItemOn(int owner, int target, int item) {
        Network.getInstance().message(6, new Object[] {new Integer(owner), new Integer(target), new Integer(item)});
    }

    final void harvest(int owner, int plot) {
        Network.getInstance().message(7, new Object[] {new Integer(owner), new Integer(plot)});
    }

    final void collect(int owner, int animal) {
        Network.getInstance().message(8, new Object[] {new Integer(owner), new Integer(animal)});
    }

    /**
     * The byte type is widened to an Integer like the other arguments.
     */
    final void useItem(int owner, byte type) {
        Network.getInstance().message(9, new Object[] {new Integer(owner), new Integer(type)});
    }

    final void sell(int owner, int type) {
        Network.getInstance().message(10, new Object[] {new Integer(owner), new Integer(type)});
    }
}
