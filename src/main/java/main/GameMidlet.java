/*
 * On its first start the MIDlet reads the Partner property, creates the canvas, loads and enters
 * the account screen, then shows the canvas and starts its loop; destroyApp stops that loop.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.AccountScreen;
import unnamed.Camera;
import unnamed.Profile;

public final class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    public static int partner;
    public static Camera camera = new Camera();
    public static int state;
    public static Profile profile = new Profile();
    /**
     * Points to the same Profile object as profile, not a copy.
     */
    public static Profile stats = profile;
    private GameCanvas canvas;

    public GameMidlet() {
        instance = this;
    }

    protected void startApp() {
        // startApp also runs when the app resumes from pause; an existing canvas means setup is
        // already done.
        if (this.canvas != null) {
            return;
        }
        try {
            // A missing or non-numeric Partner property leaves partner at 0.
            partner = Integer.parseInt(getAppProperty("Partner"));
        }
        catch (Exception ignored) {
        }
        this.canvas = new GameScreen();
        AccountScreen.getInstance().loadResources();
        AccountScreen.getInstance().onEnter();
        Display.getDisplay(this).setCurrent(this.canvas);
        this.canvas.start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        this.canvas.running = false;
    }
}
