/*
 * Clears stored data through Storage.clear, then tells the player.
 */
package unnamed;

final class ClearCacheAction implements Action {
    public final void execute() {
        Storage.clear();
        main.GameCanvas.showMessage("Đã xóa bộ nhớ tạm");
    }
}
