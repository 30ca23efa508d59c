/*
 * Shared harness for the emulator tests. It starts the MIDlet once per JVM under MicroEmulator's
 * headless host and runs stubs/GameServer.java as a separate process on the same loopback port.
 * Each line that process prints is recorded, so tests can wait for server-side commands. Input
 * goes in as key presses with fixed sleeps, and checks poll through waitFor for about five
 * seconds. port, server and lines are static, so all test classes in one run share them.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import main.GameCanvas;

/** Runs the MIDlet under MicroEmulator's headless host and the server stand-in on a loopback port. */
abstract class Game {
    /**
     * Zero until the first startMidlet; a nonzero value means the MIDlet is already running.
     */
    static int port;
    static Process server;
    /**
     * A Vector, whose methods are synchronised, because the reader thread appends while tests
     * read.
     */
    static final List<String> lines = new Vector<String>();

    static void startMidlet() throws Exception {
        if (port != 0) {
            return;
        }
        // Takes a free port by binding port 0 and closing it again; the server process binds the
        // same number later.
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        File jad = File.createTempFile("game", ".jad");
        FileWriter out = new FileWriter(jad);
        // The JAD names the MIDlet class, the server address and the URL that the update action
        // opens.
        out.write("MIDlet-1: Game, , main.GameMidlet\nServer: 127.0.0.1:" + port + "\nUpdate-URL: http://127.0.0.1/update\n");
        out.close();
        // Runs headless on a 240 by 320 device with the JAD's properties.
        Headless.main(new String[] {"--usesystemclassloader", "--resizableDevice", "240", "320", "main.GameMidlet", "--propertiesjad", jad.getPath()});
        waitFor(() -> GameCanvas.currentScreen == AccountScreen.getInstance());
    }

    static void startServer() throws Exception {
        // Each start stops any running process and clears the log, so it begins from the farm
        // file's state with an empty log.
        stopServer();
        lines.clear();
        // Recompiles the server into target/stub on every start.
        new ProcessBuilder("javac", "-d", "target/stub", "stubs/GameServer.java").inheritIO().start().waitFor();
        server = new ProcessBuilder("java", "-cp", "target/stub", "GameServer", "" + port, "stubs/farm.txt").start();
        BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
        // Copies each stdout line of the process into lines until the stream ends.
        new Thread(() -> {
            try {
                for (String line; (line = in.readLine()) != null;) {
                    lines.add(line);
                }
            }
            catch (Exception ignored) {
            }
        }).start();
        // Tries to connect up to 100 times, 50 ms apart, which is about five seconds in all.
        for (int i = 0; i < 100; ++i) {
            try {
                new java.net.Socket("127.0.0.1", port).close();
                return;
            }
            catch (Exception e) {
                Thread.sleep(50);
            }
        }
    }

    static void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            // Waits for the exit so that a following start does not overlap the old process.
            server.waitFor();
            server = null;
        }
    }

    /** Logs in from the login screen with the stand-in's example account and waits for the farm. */
    static void enterFarm() throws Exception {
        // Clears any dialog, popup or menu left by an earlier test, so the key presses reach the
        // login screen.
        GameCanvas.hideDialog();
        GameCanvas.closePopup();
        GameCanvas.menu.visible = false;
        AccountScreen.getInstance().onEnter();
        AccountScreen.getInstance().accountField.setText("tuan");
        AccountScreen.getInstance().passwordField.setText("abcdef");
        key(-7);
        // Also waits for the two mails, so tests see the whole login reply.
        waitFor(() -> GameCanvas.currentScreen == GameCanvas.farmView && ItemManager.getInstance().mail.size() == 2);
    }

    /** Presses each key as the emulator does, one frame apart and a little more. */
    static void key(int... codes) throws Exception {
        for (int code : codes) {
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(code);
            Thread.sleep(250);
        }
    }

    /** Runs the entry of the open screen's menu at that index, as the player does. */
    static void menu(int index) throws Exception {
        // -6 opens the menu, each -2 moves down one entry and -5 runs it; menu(3) presses -6, -2,
        // -2, -2, -5.
        key(-6);
        for (int i = 0; i < index; ++i) {
            key(-2);
        }
        key(-5);
    }

    static void type(String text) throws Exception {
        for (int i = 0; i < text.length(); ++i) {
            // Each character is sent as its own key code, 20 ms apart, with a final 150 ms so the
            // last one is handled.
            MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(text.charAt(i));
            Thread.sleep(20);
        }
        Thread.sleep(150);
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks up to 100 times, 50 ms apart, then once more, and throws AssertionError if the
        // condition is still false.
        for (int i = 0; i < 100 && !condition.call(); ++i) {
            Thread.sleep(50);
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }

    static void waitLine(String line) throws Exception {
        waitFor(() -> lines.contains(line));
    }

    /** The text of the dialog on top, or null. */
    static String dialog() throws Exception {
        PopupMenu dialog = GameCanvas.activeDialog;
        // The dialog's title field holds the shown text.
        return dialog == null ? null : (String) field(dialog, "title");
    }

    static Object field(Object owner, String name) throws Exception {
        // Reads a field by reflection, private ones included, but only one declared on the owner's
        // own class. A null owner reads a static field of InventoryScreen.
        java.lang.reflect.Field field = (owner == null ? InventoryScreen.class : owner.getClass()).getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
