/*
 * Loads a whole resource pack into a static table of names to bytes and serves entries and images
 * from it until close clears it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/** A resource pack (.av) of named entries, each: UTF name, int length, bytes. */
public final class Archive {
    private static Hashtable entries = new Hashtable();

    /**
     * A missing resource does nothing. A read failure stops loading but keeps the entries already
     * read, and a repeated name replaces the earlier entry.
     */
    public static void open(String path) {
        InputStream in = Archive.class.getResourceAsStream(path);
        if (in == null) {
            return;
        }
        DataInputStream data = new DataInputStream(in);
        try {
            while (data.available() > 0) {
                String name = data.readUTF();
                byte[] bytes = new byte[data.readInt()];
                data.readFully(bytes);
                entries.put(name, bytes);
            }
            data.close();
        }
        catch (Exception ignored) {
        }
    }

    public static byte[] read(String name) {
        return (byte[]) entries.get(name);
    }

    public static Image loadImage(String name) {
        byte[] bytes = read(name);
        // An unknown name yields a blank 1x1 image instead of null.
        return bytes == null ? Image.createImage(1, 1) : Image.createImage(bytes, 0, bytes.length);
    }

    public static void close() {
        entries.clear();
    }
}
