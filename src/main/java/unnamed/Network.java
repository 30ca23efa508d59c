/*
 * Opens one socket to the address in the app property Server and starts a reader thread; building
 * a new Network closes the previous one. Each outgoing message is assembled in a byte buffer, as a
 * command byte followed by its fields written with writeInt or writeUTF, and flush sends the whole
 * buffer at once. run reads one command byte at a time, and handle parses that command's fields
 * and updates the profile, farm data, inventory, mail, notices or screens. An unknown command or a
 * read error ends the thread.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

import main.GameCanvas;
import main.GameMidlet;

/** The connection to the game's server: each message is a command byte and its fields. */
public final class Network implements Runnable {
    /**
     * The latest connection; the constructor replaces it after closing the old one.
     */
    private static Network instance;
    private StreamConnection connection;
    private DataInputStream in;
    private OutputStream output;
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private DataOutputStream out = new DataOutputStream(this.buffer);
    /**
     * Sent as the first field of login, so it must be set before login is called.
     */
    private int key;

    public Network() {
        if (instance != null) {
            instance.close();
        }
        instance = this;
        try {
            // Any failure shows a message and leaves output null, so later flushes drop their
            // bytes.
            this.connection = (StreamConnection) Connector.open("socket://" + GameMidlet.instance.getAppProperty("Server"));
            this.in = this.connection.openDataInputStream();
            this.output = this.connection.openOutputStream();
            // The reader thread starts only after both streams are open.
            new Thread(this).start();
        }
        catch (Exception e) {
            GameCanvas.showMessage("Không kết nối được máy chủ");
        }
    }

    public static Network getInstance() {
        return instance;
    }

    public final void setKey(int key) {
        this.key = key;
    }

    public final void login(String user, String pass, String version) {
        // Field order is key, user, pass, version; the reader on the other end must follow the
        // same order.
        this.message(1, new Object[] {new Integer(this.key), user, pass, version});
    }

    final void register(String user, String pass) {
        this.message(2, new Object[] {user, pass});
    }

    final void forgot(String user, String phone) {
        this.message(3, new Object[] {user, phone});
    }

    public final void send(int id, String s) {
        this.message(4, new Object[] {new Integer(id), s});
    }

    /** Sends one message: ints and texts, in order. */
    final synchronized void message(int command, Object[] fields) {
        // The command byte enters the buffer first, and the fields follow it.
        this.sendCommand((byte) command);
        try {
            for (int i = 0; i < fields.length; ++i) {
                if (fields[i] instanceof String) {
                    this.out.writeUTF((String) fields[i]);
                }
                else {
                    // Any field that is not a String must be an Integer, or the cast throws.
                    this.out.writeInt(((Integer) fields[i]).intValue());
                }
            }
        }
        catch (IOException ignored) {
        }
        this.flush();
    }

    /**
     * Only buffers the byte; nothing leaves until flush.
     */
    public final synchronized void sendCommand(byte command) {
        this.buffer.write(command);
    }

    public final synchronized void flush() {
        byte[] bytes = this.buffer.toByteArray();
        // The buffer is emptied before the null check, so without a connection the bytes are
        // dropped, not kept for later.
        this.buffer.reset();
        if (this.output == null) {
            return;
        }
        try {
            this.output.write(bytes);
            this.output.flush();
        }
        catch (IOException e) {
            // A failed write runs SendFailedAction; the bytes are already gone from the buffer.
            new SendFailedAction().execute();
        }
    }

    public final void close() {
        // Clearing output first makes any later flush drop its data.
        this.output = null;
        try {
            this.connection.close();
            this.in.close();
        }
        catch (Exception ignored) {
        }
    }

    public final void run() {
        try {
            while (true) {
                // Loops until readByte or handle throws; the IOException ends the thread without a
                // message.
                this.handle(this.in.readByte());
            }
        }
        catch (IOException ignored) {
        }
    }

    private void handle(byte command) throws IOException {
        switch (command) {
            case 1:
                // Login reply fields, in order: name, owner id, three balances, an energy byte, a
                // mood byte and a hotline text.
                Profile profile = GameMidlet.profile;
                profile.name = this.in.readUTF();
                FarmData.ownerId = this.in.readInt();
                for (int i = 0; i < 3; ++i) {
                    profile.balances[i] = this.in.readInt();
                }
                profile.energy = this.in.readByte();
                profile.mood = this.in.readByte();
                AccountScreen.getInstance().setHotline(this.in.readUTF());
                // Mail from any earlier session is cleared before the farm view opens.
                ItemManager.getInstance().mail.removeAllElements();
                GameMidlet.state = 1;
                GameCanvas.farmView.active = true;
                GameCanvas.hideDialog();
                GameCanvas.currentScreen = GameCanvas.farmView;
                GameCanvas.refreshScreen();
                break;
            case 2:
                GameCanvas.showMessage(this.in.readUTF());
                break;
            case 3:
                FarmData.read(this.in);
                break;
            case 4:
                // Java evaluates arguments left to right, so the first int read becomes
                // Inventory.set's first argument.
                Inventory.set(this.in.readInt(), null, this.in.readInt());
                // Each inventory update also clears SprayAction's done flag.
                SprayAction.sprayDone = false;
                break;
            case 5:
                // The same left-to-right order applies: the id first, then the name.
                ItemManager.getInstance().mail.addElement(new Item(this.in.readInt(), this.in.readUTF()));
                break;
            case 6:
                SideBar.instance.notices.addElement(this.in.readUTF());
                break;
            case 7:
                GameCanvas.showMessage(this.in.readUTF());
                AccountScreen.resetRegistered(AccountScreen.getInstance());
                break;
            default:
                // An unknown command ends the reader loop, since the length of its fields cannot
                // be known.
                throw new IOException();
        }
    }
}
