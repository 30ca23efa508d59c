/*
 * The farm screen. update rebuilds the plot sprites when FarmData holds a new plot list and
 * advances them. paint draws the backdrop, the plots with growth bars and status words, the
 * animals, the status bar and the newest notice, then the screen's own commands. The left command
 * runs execute, which builds the full farm menu afresh each time, so the animal and mail lists
 * match the data at that moment.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The farm screen; its "Menu" starts every farm job. */
public final class FarmView extends Screen implements Action {
    /**
     * While true, GameCanvas.tick pings both heartbeats every frame.
     */
    public boolean active;
    private Vector objects = new Vector();
    /**
     * The list that objects was built from; it is compared by identity, so only a swapped list
     * triggers a rebuild.
     */
    private Vector shownPlots;

    public FarmView() {
        this.leftCommand = new MenuCommand("Menu", this);
    }

    /**
     * Creates new actions on every call; CureAction's static flag still blocks a second concurrent
     * run.
     */
    public final void execute() {
        Vector animals = new Vector();
        for (int i = 0; i < FarmData.animals.size(); ++i) {
            Animal animal = (Animal) FarmData.animals.elementAt(i);
            animals.addElement(new MenuButton(name(animal), new CollectAction(animal)));
        }
        Vector mail = new Vector();
        for (int i = 0; i < ItemManager.getInstance().mail.size(); ++i) {
            Item message = (Item) ItemManager.getInstance().mail.elementAt(i);
            mail.addElement(new MenuButton(message.name, new DeleteMessageAction(message)));
        }
        Vector menu = new Vector();
        menu.addElement(new MenuButton("Chăm sóc", new DailyCareAction()));
        menu.addElement(new MenuButton("Tưới", new WaterAction()));
        menu.addElement(new MenuButton("Diệt sâu cỏ", new SprayAction()));
        menu.addElement(new MenuButton("Cho ăn", new FeedAnimalsAction()));
        menu.addElement(new MenuButton("Chữa bệnh", new CureAction()));
        menu.addElement(new MenuButton("Thu hoạch", new HarvestAction()));
        menu.addElement(new MenuButton("Thu sản phẩm", new ListDialog("Thu sản phẩm", animals)));
        menu.addElement(new MenuButton("Túi đồ", new InventoryScreen()));
        menu.addElement(new MenuButton("Bán", new SellMenuAction()));
        menu.addElement(new MenuButton("Thư", new ListDialog("Thư", mail)));
        menu.addElement(new MenuButton("Trợ giúp", new ShowHelpAction()));
        menu.addElement(new MenuButton("Làm mới", new RefreshAction()));
        menu.addElement(new MenuButton("Về màn hình chính", new ExitToMenuAction()));
        menu.addElement(new MenuButton("Đăng xuất", new ResetGameAction()));
        GameCanvas.menu.show(menu, 0);
    }

    private static String name(Animal animal) {
        // Types 50, 52 and 54 get their own labels and any other type the generic one, followed by
        // the id.
        return (animal.type == 50 ? "Gà" : animal.type == 52 ? "Lợn" : animal.type == 54 ? "Cá" : "Con") + " " + animal.id;
    }

    public final void update() {
        GameCanvas.background.update();
        if (this.shownPlots != FarmData.plots) {
            this.shownPlots = FarmData.plots;
            this.objects = new Vector();
            // Plots form a 3-column grid of 2-tile cells around the centre. With Tiles.size 16 and
            // centerX 120, the columns start at 72, 104 and 136 and the rows at 24, 56 and so on.
            int tile = Tiles.size * 2;
            for (int i = 0; i < this.shownPlots.size(); ++i) {
                MapObject object = new MapObject(GameCanvas.centerX - tile * 3 / 2 + i % 3 * tile, 24 + i / 3 * tile);
                object.stage = ((Plot) this.shownPlots.elementAt(i)).stage;
                // Each plot loads a 4-frame sheet named after its stage, but only when the list is
                // rebuilt.
                object.renderer = new Animation(object, new SpriteSheet(ImageLoader.loadImage("plot" + object.stage + ".png"), 4), 4);
                this.objects.addElement(object);
            }
        }
        for (int i = 0; i < this.objects.size(); ++i) {
            ((MapObject) this.objects.elementAt(i)).update();
        }
    }

    public final void paint(Graphics g) {
        GameCanvas.background.paint(g);
        GameCanvas.background.paintForeground(g);
        int tile = Tiles.size * 2;
        for (int i = 0; i < this.objects.size(); ++i) {
            MapObject object = (MapObject) this.objects.elementAt(i);
            // objects was built from shownPlots, so the two share indices.
            Plot plot = (Plot) this.shownPlots.elementAt(i);
            Frame.drawBox(g, object.x + 1, object.y + 1, tile - 2, tile - 2, 0x8D6E63, 0x4E342E, 0);
            // The growth bar rises 7 px per stage from the cell bottom, so stage 3 is 21 px tall;
            // stage 5 gets its own colour.
            Theme.fillPanel(object.x + 4, object.y + tile - 4 - plot.stage * 7, tile - 8, plot.stage * 7, plot.stage == 5 ? 0xFBC02D : 0x43A047, g);
            object.render(g);
            // One word for each flag set, drawn centred at the top of the cell.
            String marks = (plot.hasWeeds ? "Cỏ " : "") + (plot.hasPests ? "Sâu " : "") + (plot.needsWater ? "Khô " : "") + (plot.sick ? "Bệnh" : "");
            Ui.drawText(g, marks, object.x + tile / 2, object.y + 2, 2);
        }
        for (int i = 0; i < FarmData.animals.size(); ++i) {
            Animal animal = (Animal) FarmData.animals.elementAt(i);
            g.setColor(animal.hungry ? 0xE65100 : 0xFFFFFF);
            g.fillArc(animal.x - 10, animal.y - 10, 20, 20, 0, 360);
            Ui.drawText(g, name(animal), animal.x, animal.y + 10, 2);
            if (animal.bubble != null) {
                animal.bubble.paint(g);
            }
        }
        StatusBar.getInstance().paint(g);
        if (!SideBar.instance.notices.isEmpty()) {
            // Shows only the newest notice, one line above the soft-key bar.
            Ui.drawText(g, (String) SideBar.instance.notices.lastElement(), GameCanvas.centerX, GameCanvas.softKeys[0].y - Metrics.lineHeight, 2);
        }
        // Drawn last, so the commands sit on top.
        super.paint(g);
    }
}
