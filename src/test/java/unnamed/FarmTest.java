/*
 * Drives each entry of the farm menu after logging in. Each test checks the commands the server
 * process logs and the client state that comes back. Setup restarts the server, so each test sees
 * the farm as loaded from stubs/farm.txt, whatever an earlier test changed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

import main.GameCanvas;

public class FarmTest extends Game {
    @Before
    public void login() throws Exception {
        startMidlet();
        startServer();
        enterFarm();
    }

    @AfterClass
    public static void stop() throws Exception {
        stopServer();
    }

    /**
     * Reads the client's copy of plot i; the cast needs the plots vector to hold Plot objects.
     */
    static Plot plot(int i) {
        return (Plot) FarmData.plots.elementAt(i);
    }

    /**
     * Menu entry 11 sends refresh. The wait ends only if the reply puts a new vector into
     * FarmData.plots, because it compares identity.
     */
    @Test
    public void refreshSendsAndTheFarmComesAgain() throws Exception {
        Vector before = FarmData.plots;
        menu(11);
        waitLine("refresh");
        waitFor(() -> FarmData.plots != before);
    }

    /**
     * Menu entry 1 waters every plot. The server must log item 100 for plots 0 to 5, and the water
     * count must drop from 20, as the inventory test shows, to 14.
     */
    @Test
    public void waterUsesItemHundredOnEveryPlot() throws Exception {
        menu(1);
        waitFor(() -> "Đã tưới nước".equals(dialog()));
        for (int i = 0; i < 6; ++i) {
            waitLine("use 1 " + i + " 100");
        }
        waitFor(() -> Inventory.count(100) == 14);
    }

    /**
     * With item 124 at zero, spraying stops with a warning. With five, the weed killer use on plot
     * 1 must be logged before item 123 on plot 2, and both plots end clear.
     */
    @Test
    public void sprayStopsWhenOutThenTreatsWeedsAndPests() throws Exception {
        Inventory.set(124, null, 0);
        menu(2);
        waitFor(() -> "Hết thuốc diệt cỏ rồi".equals(dialog()));
        Inventory.set(124, null, 5);
        key(-5);
        menu(2);
        waitFor(() -> "Đã diệt cỏ và sâu".equals(dialog()));
        assertTrue(lines.indexOf("use 1 1 124") < lines.indexOf("use 1 2 123"));
        assertFalse(plot(1).hasWeeds || plot(2).hasPests);
    }

    /**
     * Menu entry 4 sends item 125 for plot 3, and that plot's sick flag clears.
     */
    @Test
    public void cureTreatsTheSickPlot() throws Exception {
        menu(4);
        waitFor(() -> "Đã chữa bệnh".equals(dialog()));
        assertTrue(lines.contains("use 1 3 125"));
        assertFalse(plot(3).sick);
    }

    /**
     * Menu entry 3 feeds: animals 1 and 4 get items 117 and 116, item 118 for animal 3 is never
     * sent, and the third animal gets a bubble. After fire closes the done dialog, a second dialog
     * warns that the feed ran out.
     */
    @Test
    public void feedGivesEachHungryAnimalItsFeedAndWarnsWhenOut() throws Exception {
        menu(3);
        waitFor(() -> "Cho ăn xong".equals(dialog()));
        waitLine("use 1 1 117");
        waitLine("use 1 4 116");
        assertFalse(lines.contains("use 1 3 118"));
        assertNotNull(((Animal) FarmData.animals.elementAt(2)).bubble);
        key(-5);
        assertEquals("Chú ý:Hết thức ăn", dialog());
    }

    /**
     * Menu entry 0 must log one use each of water, pest killer, feed and cure.
     */
    @Test
    public void dailyCareRunsTheFourJobs() throws Exception {
        menu(0);
        waitLine("use 1 5 100");
        waitLine("use 1 2 123");
        waitLine("use 1 4 116");
        waitLine("use 1 3 125");
    }

    /**
     * Harvest sends plot 0, which returns to stage 0; a second harvest then finds nothing.
     */
    @Test
    public void harvestTakesRipePlotsOnly() throws Exception {
        menu(5);
        waitFor(() -> "Đã thu hoạch".equals(dialog()));
        waitLine("harvest 1 0");
        waitFor(() -> plot(0).stage == 0);
        key(-5);
        menu(5);
        waitFor(() -> "Không có gì cả".equals(dialog()));
    }

    /**
     * Menu entry 6 lists the animals; down then fire sends collect for animal id 2.
     */
    @Test
    public void collectListsTheAnimals() throws Exception {
        menu(6);
        key(-2, -5);
        waitLine("collect 1 2");
    }

    /**
     * Right twice selects the water stack. The info text is read from InventoryScreen's static
     * field, and fire uses one, taking the count from 20 to 19.
     */
    @Test
    public void inventoryShowsTheStackAndUsesIt() throws Exception {
        menu(7);
        key(-4, -4);
        assertEquals("[Nước, Số lượng: 20, 5: Dùng]", field(null, "info").toString());
        key(-5);
        waitLine("useitem 1 100");
        waitFor(() -> field(null, "info").toString().contains("Số lượng: 19"));
    }

    /**
     * Fire on the first sell entry sells type 50 and leaves two animals. The entry two steps down
     * sends -1, after which no animals remain.
     */
    @Test
    public void sellSendsTheSale() throws Exception {
        menu(8);
        key(-5);
        waitLine("sell 1 50");
        waitFor(() -> FarmData.animals.size() == 2);
        key(-5);
        menu(8);
        key(-2, -2, -5);
        waitLine("sell 1 -1");
        waitFor(() -> FarmData.animals.isEmpty());
    }

    /**
     * The login brings two mails, which enterFarm waits for; choosing one leaves one.
     */
    @Test
    public void mailIsListedAndChoosingOneDeletesIt() throws Exception {
        menu(9);
        key(-5);
        assertEquals(1, ItemManager.getInstance().mail.size());
    }

    /**
     * Menu entry 10 opens a popup whose title field is the help title.
     */
    @Test
    public void helpShowsTheHelpText() throws Exception {
        menu(10);
        assertEquals("Trợ giúp", field(Popups.getInstance().active, "title"));
    }

    /**
     * Menu entry 12 goes back to the login screen.
     */
    @Test
    public void exitToMenuShowsTheLoginScreen() throws Exception {
        menu(12);
        assertSame(AccountScreen.getInstance(), GameCanvas.currentScreen);
    }

    /**
     * The account field is emptied first, so seeing the saved account name after logout proves
     * logout restored it. Logout must also empty the plots and deactivate the farm view.
     */
    @Test
    public void logoutResetsTheSessionAndRestoresTheSavedLogin() throws Exception {
        AccountScreen.getInstance().accountField.setText("");
        menu(13);
        assertSame(AccountScreen.getInstance(), GameCanvas.currentScreen);
        assertTrue(FarmData.plots.isEmpty());
        assertFalse(GameCanvas.farmView.active);
        assertEquals("tuan", AccountScreen.getInstance().accountField.getText());
    }
}
