package unnamed;

final class DeleteMessageAction implements Action {
    private final Item message;

    DeleteMessageAction(Item message) {
        this.message = message;
    }

    @Override
    public final void perform() {
        Popup.close();
        ItemManager.getInstance().remove(this.message);
        main.GameCanvas.refreshScreen();
    }
}
