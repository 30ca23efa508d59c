/*
 * Lays out the account screen's login panel and draws its remember checkbox, with all text going
 * through the shared game font. layoutLogin writes positions into the screen's fields and the
 * fields' bounds, and the drawing code reads them later. drawRemember treats focus index 2 as the
 * focused checkbox.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class Ui {
    public static void layoutLogin(AccountScreen s) {
        int fieldHeight = Metrics.fontHeight + 4;
        // The row pitch is the field height plus 4 per scale step; with a font height of 12 and
        // scale 1, a row is 16 + 4 = 20.
        int row = fieldHeight + 4 * Metrics.scale;
        int labelWidth = main.GameCanvas.font.getWidth("Mật khẩu:") + 7 * Metrics.scale;
        // The panel is the field width plus the label column plus 16 pixels of margin.
        s.panelWidth = s.innerWidth + labelWidth + 16;
        // The height holds three rows, one more font line and 16 pixels of margin.
        s.panelHeight = row * 3 + Metrics.fontHeight + 16;
        // The panel starts the label column plus 8 to the left of panelLeft, clamped at 0 so it
        // never starts left of the screen.
        s.originX = Math.max(0, s.panelLeft - labelWidth - 8);
        // The panel is centred on the screen's vertical middle, then moved 10 pixels down.
        s.originY = main.GameCanvas.centerY - s.panelHeight / 2 + 10;
        InputField[] fields = {s.accountField, s.passwordField, s.confirmField};
        for (int i = 0; i < 3; ++i) {
            fields[i].x = s.originX + labelWidth + 8;
            // The fields stack down from 8 pixels below the panel top, one row apart, to the right
            // of the label column.
            fields[i].y = s.originY + 8 + i * row;
            fields[i].width = s.innerWidth;
            fields[i].height = fieldHeight;
        }
        s.toggleX = s.originX + 8;
        // The remember toggle sits on the third field's row, at the panel's left margin.
        s.toggleY = s.confirmField.y;
    }

    public static void drawRemember(Graphics g, int x, int y, int focusIndex, boolean checked) {
        int box = Metrics.fontHeight - 2;
        // When focused, the box and underline use the highlight colour; otherwise the box uses the
        // theme's second box colour.
        g.setColor(focusIndex == 2 ? 0xD04000 : Theme.boxColors[1]);
        g.drawRect(x, y + 2, box, box);
        if (checked) {
            // These two strokes form the tick inside the box.
            g.drawLine(x + 2, y + box / 2 + 2, x + box / 2, y + box);
            g.drawLine(x + box / 2, y + box, x + box - 1, y + 4);
        }
        drawText(g, "Nhớ mật khẩu", x + box + 5, y + 1, 0);
        if (focusIndex == 2) {
            g.setColor(0xD04000);
            g.drawLine(x + box + 5, y + Metrics.fontHeight, x + box + 5 + main.GameCanvas.font.stringWidth("Nhớ mật khẩu"), y + Metrics.fontHeight);
        }
    }

    public static void drawText(Graphics g, String s, int x, int y, int align) {
        main.GameCanvas.font.drawString(g, s, x, y, align);
    }
}
