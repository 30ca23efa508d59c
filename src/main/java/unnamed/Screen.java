/*
 * Base for screens: three soft-key commands and an optional actionButton. handleInput runs at most
 * one command per call, triggered by its key or by a pointer release over that third of the bar.
 * update runs actionButton's action on key 5, and paint fills the bar and draws each command label
 * at the left, middle or right.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

public abstract class Screen extends Metrics {
    public MenuCommand leftCommand;
    public MenuCommand centerCommand;
    public MenuCommand rightCommand;
    public MenuButton actionButton;

    public void update() {
        // Key 5 is cleared and the dialog hidden before the action, so one press fires it only
        // once.
        if (GameCanvas.keys[5] && this.actionButton != null) {
            GameCanvas.keys[5] = false;
            GameCanvas.hideDialog();
            this.actionButton.action.execute();
        }
    }

    public void handleInput() {
        // Because of the else-if chain, left wins over right and right wins over center when
        // several are active together.
        if (GameCanvas.keys[GameCanvas.SOFT_LEFT] || this.tapped(0)) {
            run(this.leftCommand);
        }
        else if (GameCanvas.keys[GameCanvas.SOFT_RIGHT] || this.tapped(2)) {
            run(this.rightCommand);
        }
        else if (GameCanvas.keys[5] || this.tapped(1)) {
            run(this.centerCommand);
        }
    }

    private boolean tapped(int i) {
        // Each hit box is a third of the screen wide and as tall as the bar, starting at that soft
        // key's position.
        return GameCanvas.pointerReleased && GameCanvas.isPointerIn(GameCanvas.softKeys[i].x, GameCanvas.softKeys[i].y, GameCanvas.width / 3, CommandBar.barHeight);
    }

    private static void run(MenuCommand command) {
        // An empty slot is skipped, and its key is then left as it was.
        if (command != null) {
            GameCanvas.clearKeys();
            command.action.execute();
        }
    }

    public void paint(Graphics g) {
        GameCanvas.resetClip(g);
        Theme.fillPanel(0, GameCanvas.softKeys[0].y, GameCanvas.width, CommandBar.barHeight, 0xE0C090, g);
        MenuCommand[] commands = {this.leftCommand, this.centerCommand, this.rightCommand};
        for (int i = 0; i < 3; ++i) {
            if (commands[i] != null) {
                // Label x is 3, centerX, or width minus 3 for the three slots, each 2 px below the
                // top of the bar.
                GameCanvas.buttonFont.drawString(g, commands[i].label, i == 0 ? 3 : i == 1 ? GameCanvas.centerX : GameCanvas.width - 3, GameCanvas.softKeys[0].y + 2, i == 0 ? 0 : i == 1 ? 2 : 1);
            }
        }
    }

    public void layout() {
    }

    public void keyPressed(int key) {
    }
}
