/*
 * Shows a prompt wrapped to the dialog width above a single text box, both placed just above the
 * first soft key. Close sits on the left and OK, which runs a caller-supplied action, on the
 * right. show must run before paint, since paint reads the wrapped lines that show creates. Keys
 * go only to the text box.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MessageDialog
        extends PopupScreen {
    private String[] lines;
    public InputField textBox = new InputField();
    private Action okAction;
    private Action closeAction;
    /**
     * Both sizes grow with Screen.scale: 110 by 70 at scale 1.
     */
    private int dialogWidth = 110 * Screen.scale;
    private int dialogHeight = 70 * Screen.scale;

    public MessageDialog() {
        this.textBox.bordered = false;
        // Set before layout, which centers the box using this width.
        this.textBox.width = this.dialogWidth - 10;
        this.layout();
        this.textBox.setFocused(true);
    }

    public final void layout() {
        this.textBox.x = main.GameCanvas.centerX - this.textBox.width / 2;
        // Simplifies to softKeys[0].y - 5 - textBox.height - 8: for example, a soft key at 300 and
        // a box height of 20 give 267.
        this.textBox.y = main.GameCanvas.height - (main.GameCanvas.height - main.GameCanvas.softKeys[0].y + 5) - this.textBox.height - 8;
    }

    public final void show(String text, Action okAction, int style) {
        this.textBox.setText("");
        // style is passed straight through as the text box input type.
        this.textBox.setInputType(style);
        this.lines = main.GameCanvas.font.split(text, this.dialogWidth - 20);
        this.okAction = okAction;
        this.closeAction = new CloseDialogAction();
        this.leftCommand = new MenuCommand("Đóng", this.closeAction);
        this.rightCommand = new MenuCommand("OK", this.okAction);
    }

    public final void paint(Graphics graphics) {
        main.GameCanvas.resetClip(graphics);
        main.GameCanvas.frame.paint(graphics, main.GameCanvas.centerX - this.dialogWidth / 2, main.GameCanvas.height - this.dialogHeight - (main.GameCanvas.height - main.GameCanvas.softKeys[0].y + 5), this.dialogWidth, this.dialogHeight, 0);
        // Top of the text block: the dialog top plus half the space above the text box, raised by
        // half the lines and half a line so the block is centered there.
        int top = main.GameCanvas.height - this.dialogHeight - (main.GameCanvas.height - main.GameCanvas.softKeys[0].y + 5) + (this.dialogHeight - this.textBox.height - 8) / 2 - (this.lines.length >> 1) * Screen.fontHeight - Screen.fontHeight / 2;
        int index = 0;
        while (index < this.lines.length) {
            main.GameCanvas.font.drawString(graphics, this.lines[index], main.GameCanvas.centerX, top, 2);
            ++index;
            top += Screen.fontHeight;
        }
        this.textBox.paint(graphics);
        super.paint(graphics);
    }

    public final void keyPressed(int key) {
        this.textBox.keyPressed(key);
    }

    public final void handleInput() {
        this.textBox.update();
        if (this.textBox.isFocused()) {
            this.centerCommand = this.textBox.command;
        }
        super.handleInput();
    }
}
