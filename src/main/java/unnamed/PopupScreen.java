package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class PopupScreen extends Screen {
    public void paint(Graphics g) {
        main.GameCanvas.paintOverlay(g);
        super.paint(g);
    }
}
