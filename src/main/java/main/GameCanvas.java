/*
 * Runs the game on one full-screen canvas. start() launches a thread whose run() loop calls
 * tick(), then repaints and waits for the paint to finish, about every 100 ms. Key and pointer
 * callbacks only set the static keys and pointer fields, and key codes are also passed to the
 * topmost layer. tick() lets the screens read those flags and then clears them, so each press is
 * seen for one frame. Layers stack as the current screen, Popups' active popup, the menu, then
 * activeDialog, and the constructor must run before showMessage, refreshScreen or initFonts are
 * used.
 */
package main;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.Action;
import unnamed.Background;
import unnamed.CommandBar;
import unnamed.Entity;
import unnamed.FarmView;
import unnamed.Frame;
import unnamed.GameFont;
import unnamed.Heartbeat;
import unnamed.ImageLoader;
import unnamed.KeyRepeat;
import unnamed.Menu;
import unnamed.MenuButton;
import unnamed.Metrics;
import unnamed.NoOpAction;
import unnamed.PopupMenu;
import unnamed.Popups;
import unnamed.Screen;
import unnamed.SpriteSheet;

public class GameCanvas extends Canvas implements Runnable {
    /**
     * Indices into keys for the two soft keys; slots 0 to 9 hold the digit keys, which is why keys
     * has 12 slots.
     */
    public static final int SOFT_LEFT = 10;
    public static final int SOFT_RIGHT = 11;
    public static int width;
    public static int height;
    public static int centerX;
    public static int centerY;
    public static GameFont font;
    public static GameFont buttonFont;
    public static int fontMode;
    public static boolean widerButtons;
    public static Background background = new Background();
    public static Frame frame = new Frame();
    public static Menu menu;
    public static Screen currentScreen;
    public static PopupMenu activeDialog;
    /**
     * Three slots along the bottom bar, placed by initFonts; FarmData and FarmView also place
     * things from their y.
     */
    public static Entity[] softKeys = {new Entity(), new Entity(), new Entity()};
    /**
     * One flag per key for the current frame, set in keyPressed and cleared at the end of every
     * tick.
     */
    public static boolean[] keys = new boolean[12];
    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static int pointerX;
    public static int pointerY;
    public static Vector overlays = new Vector();
    public static FarmView farmView;
    /**
     * The single dialog reused by every show* method, so a new message replaces whatever it was
     * showing.
     */
    private static PopupMenu dialog;
    /**
     * Set in the constructor; refreshScreen repaints through it.
     */
    private static GameCanvas canvas;
    /**
     * Loop flag: run() leaves after its current pass once GameMidlet.destroyApp clears it.
     */
    boolean running;

    GameCanvas() {
        // Full-screen mode is set before the size is read, so width and height cover the whole
        // display.
        setFullScreenMode(true);
        canvas = this;
        width = getWidth();
        height = getHeight();
        centerX = width / 2;
        centerY = height / 2;
        // Wider buttons above width 200, and scale 2 from width 320 up; for example, 240 gives
        // scale 1 and 360 gives scale 2.
        widerButtons = width > 200;
        Metrics.scale = width >= 320 ? 2 : 1;
        // initFonts reads width and height, so it must come after them.
        initFonts();
        menu = new Menu();
        dialog = new PopupMenu();
        PopupMenu.popupUi = new SpriteSheet(ImageLoader.loadImage("popup.png"), 8);
        farmView = new FarmView();
    }

    /**
     * Builds both fonts for fontMode and derives the layout sizes from the font height, so call it
     * again after fontMode changes. With a font height of 14, lineHeight is 16, buttonHeight 20
     * and barHeight 24, and the soft-key slots sit 24 px above the bottom at x = 0, width/3 and
     * 2*width/3.
     */
    public static void initFonts() {
        font = new GameFont(fontMode, 0);
        buttonFont = new GameFont(fontMode, 0);
        Metrics.fontHeight = font.getHeight();
        Metrics.lineHeight = Metrics.fontHeight + 2;
        CommandBar.buttonHeight = Metrics.fontHeight + 6;
        CommandBar.barHeight = CommandBar.buttonHeight + 4;
        for (int i = 0; i < 3; ++i) {
            softKeys[i].x = i * width / 3;
            softKeys[i].y = height - CommandBar.barHeight;
        }
    }

    void start() {
        this.running = true;
        new Thread(this).start();
    }

    /**
     * The sleep fills what is left of 100 ms but is never under 10 ms: a 30 ms frame sleeps 70 ms
     * and a 95 ms frame sleeps 10 ms.
     */
    public void run() {
        while (this.running) {
            long start = System.currentTimeMillis();
            tick();
            repaint();
            // Waits for paint to finish, so the next tick doesn't change state while a frame is
            // being drawn.
            serviceRepaints();
            long left = 100 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(left > 10 ? left : 10);
            }
            catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * The current screen updates every frame even when a layer covers it, but only the topmost
     * layer gets handleInput. overlays is rebuilt each tick from the popup and the menu. While the
     * farm view is active, both heartbeats are pinged every tick. Keys are cleared last, so every
     * handler sees the same presses.
     */
    static void tick() {
        currentScreen.update();
        Screen top = topScreen();
        if (top != null) {
            top.update();
            top.handleInput();
        }
        else if (!menu.visible) {
            currentScreen.handleInput();
        }
        overlays.removeAllElements();
        if (Popups.getInstance().active != null) {
            overlays.addElement(Popups.getInstance().active);
        }
        if (menu.visible) {
            overlays.addElement(menu);
        }
        if (farmView.active) {
            Heartbeat.pingLong();
            Heartbeat.pingShort();
        }
        clearKeys();
    }

    /**
     * Chooses who gets input: activeDialog first, then the Popups popup, then the menu if it is
     * visible; null means the current screen.
     */
    private static Screen topScreen() {
        if (activeDialog != null) {
            return activeDialog;
        }
        if (Popups.getInstance().active != null) {
            return Popups.getInstance().active;
        }
        return menu.visible ? menu : null;
    }

    /**
     * Paints from bottom to top and resets the clip before each layer, because a layer may leave a
     * narrower clip. A popup gets the striped shade over the screen first.
     */
    protected void paint(Graphics g) {
        resetClip(g);
        currentScreen.paint(g);
        if (Popups.getInstance().active != null) {
            resetClip(g);
            paintOverlay(g);
            Popups.getInstance().active.paint(g);
        }
        if (menu.visible) {
            resetClip(g);
            menu.paint(g);
        }
        // Read once into a local, so the value that was checked is the one painted even if
        // activeDialog changes in between.
        PopupMenu d = activeDialog;
        if (d != null) {
            resetClip(g);
            d.paint(g);
        }
    }

    /**
     * Records the key for this frame and passes the raw code to the topmost layer. Codes -6 and -7
     * set the soft-key flags and '0' to '9' set their digit flags. Other codes go through
     * getGameAction, where up, down, left, right and fire share the flags of digits 2, 8, 4, 6 and
     * 5. A code that getGameAction rejects leaves action 0, which matches none of these.
     */
    protected void keyPressed(int code) {
        KeyRepeat.getInstance().press(code);
        if (code == -6) {
            keys[SOFT_LEFT] = true;
        }
        else if (code == -7) {
            keys[SOFT_RIGHT] = true;
        }
        else if (code >= '0' && code <= '9') {
            keys[code - '0'] = true;
        }
        else {
            int action = 0;
            try {
                action = getGameAction(code);
            }
            catch (IllegalArgumentException ignored) {
            }
            int index = action == UP ? 2 : action == DOWN ? 8 : action == LEFT ? 4 : action == RIGHT ? 6 : action == FIRE ? 5 : -1;
            if (index >= 0) {
                keys[index] = true;
            }
        }
        Screen top = topScreen();
        if (top != null) {
            top.keyPressed(code);
        }
        else {
            currentScreen.keyPressed(code);
        }
    }

    /**
     * A repeat is forwarded as a press only when KeyRepeat allows it for this code.
     */
    protected void keyRepeated(int code) {
        if (KeyRepeat.getInstance().repeat(code)) {
            keyPressed(code);
        }
    }

    /**
     * Any release resets repeat tracking; the key flags themselves are cleared by tick, not here.
     */
    protected void keyReleased(int code) {
        KeyRepeat.getInstance().reset();
    }

    /**
     * Only stores the position and a flag for the next tick to read.
     */
    protected void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerPressed = true;
    }

    protected void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerReleased = true;
    }

    public static boolean isKeyPressed(int i) {
        return keys[i];
    }

    public static void clearKeys() {
        for (int i = 0; i < keys.length; ++i) {
            keys[i] = false;
        }
        pointerPressed = false;
        pointerReleased = false;
    }

    /**
     * Half-open test: x 10 with w 20 accepts pointerX from 10 through 29.
     */
    public static boolean isPointerIn(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void resetClip(Graphics g) {
        g.setClip(0, 0, width, height);
    }

    /**
     * Darkens the screen by drawing every second row, so it stays visible between the lines.
     */
    public static void paintOverlay(Graphics g) {
        g.setColor(0x303030);
        for (int y = 0; y < height; y += 2) {
            g.drawLine(0, y, width, y);
        }
    }

    /**
     * Lays out the current screen again and asks for a repaint.
     */
    public static void refreshScreen() {
        currentScreen.layout();
        canvas.repaint();
    }

    public static void showMessage(String text) {
        showMessageWithAction(text, new NoOpAction());
    }

    public static void showMessageWithAction(String text, Action action) {
        dialog.open(text, new MenuButton("OK", action), null);
        activeDialog = dialog;
    }

    /**
     * Shows the same OK message as showMessage, then calls resetTimer on that same dialog.
     */
    public static void showStatus(String text) {
        showMessage(text);
        dialog.resetTimer();
    }

    /**
     * The blank-labelled button with no action is passed as the default, and the given buttons as
     * the choices.
     */
    public static void showChoice(String text, Vector buttons) {
        dialog.open(text, new MenuButton("", null), buttons);
        activeDialog = dialog;
    }

    /**
     * A message with no button and the dialog's image turned on.
     */
    public static void showLoading() {
        dialog.open("Đang tải...", null, null);
        dialog.setShowImage(true);
        activeDialog = dialog;
    }

    /**
     * Clears only the activeDialog layer; the Popups popup is closed by closePopup.
     */
    public static void hideDialog() {
        activeDialog = null;
    }

    public static void closePopup() {
        Popups.getInstance().active = null;
    }
}
