/*
 * Each named RecordStore keeps one record, id 1, which is replaced on every write. itemRecords is
 * loaded from the avitems store when the class initialises. readItems decodes a count followed by
 * an id, an account and a password per record, and writeItems encodes the list the same way. clear
 * deletes every store and empties the list.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.rms.RecordStore;

/** The record stores: one record each. */
public final class Storage {
    /**
     * Filled when the class loads; ItemScreen.reload later replaces it with a fresh read.
     */
    public static Vector itemRecords = readItems();

    public static DataInputStream openRecord(String name) {
        try {
            // The store is opened without create, so a missing store throws and the method returns
            // null.
            RecordStore store = RecordStore.openRecordStore(name, false);
            // Reads record 1 only; the store is closed before the bytes are wrapped.
            byte[] bytes = store.getRecord(1);
            store.closeRecordStore();
            return new DataInputStream(new ByteArrayInputStream(bytes));
        }
        catch (Exception e) {
            return null;
        }
    }

    public static void write(String name, byte[] bytes) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            // In a fresh store the first added record gets id 1, the same record later writes
            // overwrite.
            if (store.getNumRecords() == 0) {
                store.addRecord(bytes, 0, bytes.length);
            }
            else {
                store.setRecord(1, bytes, 0, bytes.length);
            }
            store.closeRecordStore();
        }
        catch (Exception ignored) {
        }
    }

    public static void clear() {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores returns null when the app has no stores, which ends the loop at once.
        for (int i = 0; names != null && i < names.length; ++i) {
            try {
                RecordStore.deleteRecordStore(names[i]);
            }
            catch (Exception ignored) {
            }
        }
        // The in-memory list is emptied as well, so it matches the deleted stores.
        itemRecords.removeAllElements();
    }

    static Vector readItems() {
        Vector records = new Vector();
        DataInputStream in = openRecord("avitems");
        try {
            if (in == null) {
                // With no store, the result is an empty list.
                return records;
            }
            // A count of zero or less reads nothing; a read error keeps the records read so far.
            for (int n = in.readInt(); n > 0; --n) {
                records.addElement(new ItemRecord(in.readInt(), in.readUTF(), in.readUTF()));
            }
        }
        catch (Exception ignored) {
        }
        return records;
    }

    static void writeItems() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        try {
            // Same layout readItems expects: a count, then an id, account and password for each
            // record.
            out.writeInt(itemRecords.size());
            for (int i = 0; i < itemRecords.size(); ++i) {
                ItemRecord record = (ItemRecord) itemRecords.elementAt(i);
                out.writeInt(record.itemId);
                out.writeUTF(record.account);
                out.writeUTF(record.password);
            }
        }
        catch (Exception ignored) {
        }
        // Replaces the single record in the avitems store, or creates it on the first write.
        write("avitems", bytes.toByteArray());
    }
}
