/*
 * A one-line text field. It appends typed characters and deletes the last one through its own
 * command or key -8. Input type 2 is shown masked with asterisks. paint draws a blinking caret and
 * scrolls the text so its end stays visible.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A one-line text field; its command "Xóa" deletes the last character. */
public final class InputField implements Action {
    public int x;
    public int y;
    public int width = 80;
    /**
     * Taken from Metrics.fontHeight when the field is constructed, so create fields after
     * GameCanvas.initFonts has set it.
     */
    public int height = Metrics.fontHeight + 4;
    public boolean bordered = true;
    /**
     * The field is this command's action, so choosing it deletes a character.
     */
    public MenuCommand command = new MenuCommand("Xóa", this);
    private StringBuffer text = new StringBuffer();
    private boolean focused;
    private int inputType;
    private int blink;

    public final void setText(String s) {
        this.text = new StringBuffer(s);
    }

    public final String getText() {
        return this.text.toString();
    }

    public final void setFocused(boolean focused) {
        this.focused = focused;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    public final void setInputType(int type) {
        this.inputType = type;
    }

    /**
     * Codes from 32 up, digits included, are appended as characters; other codes except -8 are
     * ignored.
     */
    public final void keyPressed(int key) {
        if (key == -8) {
            this.execute();
        }
        else if (key >= 32) {
            this.text.append((char) key);
        }
    }

    /**
     * Does nothing on an empty field.
     */
    public final void execute() {
        if (this.text.length() > 0) {
            this.text.setLength(this.text.length() - 1);
        }
    }

    public final void update() {
        // Cycles from 0 to 9; the caret shows for the first five steps of each cycle.
        this.blink = (this.blink + 1) % 10;
    }

    public final void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(this.x, this.y, this.width, this.height);
        if (this.bordered || this.focused) {
            g.setColor(this.focused ? 0xD04000 : Theme.boxColors[1]);
            g.drawRect(this.x, this.y, this.width - 1, this.height - 1);
        }
        String shown = this.getText();
        if (this.inputType == 2) {
            shown = "";
            for (int i = 0; i < this.text.length(); ++i) {
                shown += "*";
            }
        }
        int textWidth = main.GameCanvas.font.stringWidth(shown);
        // Keeps the end of the text in view: with x 0, width 80 and text 100 px wide, left is -25
        // and the start is clipped.
        int left = Math.min(this.x + 3, this.x + this.width - 5 - textWidth);
        g.setClip(this.x + 1, this.y + 1, this.width - 2, this.height - 2);
        main.GameCanvas.font.drawString(g, shown, left, this.y + 2, 0);
        if (this.focused && this.blink < 5) {
            g.drawLine(left + textWidth + 1, this.y + 2, left + textWidth + 1, this.y + this.height - 3);
        }
        // Resets the clip to the full canvas, not to any clip the caller had set.
        main.GameCanvas.resetClip(g);
    }
}
