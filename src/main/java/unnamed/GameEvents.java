/*
 * Reports a game event id to the server as message 5, through one shared instance.
 */
package unnamed;

final class GameEvents {
    private static GameEvents instance = new GameEvents();

    static GameEvents getInstance() {
        return instance;
    }

    final void post(int id) {
        Network.getInstance().message(5, new Object[] {new Integer(id)});
    }
}
