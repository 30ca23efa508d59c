/*
 * Stores the typed account and password as a new saved record, writes the list out and confirms;
 * an empty account only shows an error.
 */
package unnamed;

/** Saves the typed account and password among the saved accounts. */
final class AddCharacterAction implements Action {
    private final AccountScreen screen;

    AddCharacterAction(AccountScreen screen) {
        this.screen = screen;
    }

    public final void execute() {
        String account = this.screen.accountField.getText().toLowerCase().trim();
        if (account.equals("")) {
            main.GameCanvas.showMessage(Texts.registerErrors[0]);
            return;
        }
        // The next id is the last record's id plus one, or 1 for an empty list; a last id of 4
        // gives 5.
        int id = Storage.itemRecords.isEmpty() ? 1 : ((ItemRecord) Storage.itemRecords.lastElement()).itemId + 1;
        Storage.itemRecords.addElement(new ItemRecord(id, account, this.screen.passwordField.getText()));
        Storage.writeItems();
        main.GameCanvas.showMessage("Đã lưu tài khoản " + account);
    }
}
