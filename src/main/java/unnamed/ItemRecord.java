/*
 * One saved login: an id, an account name and a password, in the form Storage reads and writes
 * them.
 */
package unnamed;

/** A saved account. */
final class ItemRecord {
    int itemId;
    String account;
    String password;

    ItemRecord(int itemId, String account, String password) {
        this.itemId = itemId;
        this.account = account;
        this.password = password;
    }
}
