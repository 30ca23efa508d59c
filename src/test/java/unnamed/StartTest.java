/*
 * Checks the first screen after start: typing into the login fields, the login menu's entries, and
 * how message and status dialogs close.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import main.GameCanvas;

public class StartTest extends Game {
    @BeforeClass
    public static void start() throws Exception {
        startMidlet();
    }

    @Test
    public void loginScreenTakesTypedKeys() throws Exception {
        AccountScreen screen = AccountScreen.getInstance();
        assertSame(screen, GameCanvas.currentScreen);
        // Typed characters go to the focused field. Down moves focus to the password field, where
        // the centre command deletes the last character, and so does -8.
        type("tuan");
        key(-2);
        type("abc");
        assertEquals("tuan", screen.accountField.getText());
        assertTrue(screen.passwordField.isFocused());
        assertEquals("Xóa", screen.centerCommand.label);
        key(-5);
        assertEquals("ab", screen.passwordField.getText());
        key(-8);
        assertEquals("a", screen.passwordField.getText());
    }

    @Test
    public void menuOpensWithEveryEntryAndClosesWithTheRightSoftKey() throws Exception {
        // -6 opens a menu of ten buttons, from the first label to the exit entry, and -7 hides it.
        key(-6);
        assertTrue(GameCanvas.menu.visible);
        Vector buttons = (Vector) field(GameCanvas.menu, "buttons");
        assertEquals("Thêm nv", ((MenuButton) buttons.firstElement()).label);
        assertEquals("Thoát", ((MenuButton) buttons.lastElement()).label);
        assertEquals(10, buttons.size());
        key(-7);
        assertFalse(GameCanvas.menu.visible);
    }

    @Test
    public void messageClosesWithFireAndStatusClosesByItself() throws Exception {
        // Fire closes a message. A status is still shown after 1.5 s and then closes by itself
        // within the wait.
        GameCanvas.showMessage("Chào");
        assertEquals("Chào", dialog());
        key(-5);
        assertNull(dialog());
        GameCanvas.showStatus("Đợi");
        Thread.sleep(1500);
        assertEquals("Đợi", dialog());
        waitFor(() -> dialog() == null);
    }
}
