package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

/**
 * Status bar UI component displaying player information.
 * Shows player name, currency and two stat bars at the top of the screen.
 * Uses singleton pattern for global access.
 */
public final class StatusBar {

    // Singleton instance
    private static StatusBar instance;

    // Icon images for status display
    private Image[] icons;

    /**
     * Vertical pixel offsets for the text, bar frame, marker icons and fill lines. barOffset is
     * the horizontal gap from the energy bar to the mood bar.
     */
    private int textY = 2;
    private int barY = 6;
    private int iconY = 4;
    private int fillY = 8;
    private int fillLineY = 10;
    private int barOffset = 46;
    private int[] iconIndices;

    /**
     * Returns the singleton instance of StatusBar.
     * Creates the instance lazily on first access.
     *
     * @return The singleton StatusBar instance
     */
    public static StatusBar getInstance() {
        if (instance == null) {
            instance = new StatusBar();
        }
        return instance;
    }

    /**
     * Constructs a new StatusBar with empty icon slots and the icon indices.
     */
    public StatusBar() {
        // There are four slots but only three indices are loaded, so icons[3] stays null. A null
        // icons[0] means the resources are not yet loaded.
        this.icons = new Image[]{null, null, null, null};
        // Each index plus 'Z' gives a one-char resource name. For example, 7 gives 'a', 8 gives
        // 'b' and 10 gives 'd'.
        this.iconIndices = new int[]{7, 8, 10};
    }

    /**
     * Renders the status bar at the top of the screen.
     * Displays player name, currency, energy bar, and mood bar.
     *
     * @param g Graphics context for rendering
     */
    public final void paint(Graphics g) {
        // Refill energy when it drops to 10 or below
        if (GameMidlet.stats.energy <= 10) {
            // This runs on every paint. Energy at or below 10 is raised by 25, and event 1 is
            // posted each time.
            GameMidlet.stats.energy += 25;
            GameEvents.getInstance().post(1);
        }
        
        // Load resources on first paint
        if (this.icons[0] == null) {
            // The pack is opened only on first paint and closed after the three icons are read.
            Archive.open("/main.av");
            for (int i = 0; i < this.iconIndices.length; i++) {
                this.icons[i] = Archive.loadImage(String.valueOf((char) (this.iconIndices[i] + 'Z')));
            }
            Archive.close();
        }
        
        // Draw only when no overlay is open
        if (main.GameScreen.overlays.isEmpty()) {
            String playerInfo = GameMidlet.profile.name + " - " + GameMidlet.profile.balances[2] + "l\u01b0\u1ee3ng";
            int textWidth = main.GameScreen.font.stringWidth(playerInfo) + 8;
            main.GameScreen.font.drawString(g, playerInfo, 2, this.textY, 0);
            
            // Check if there's enough space for bars
            int availableSpace = main.GameScreen.width - textWidth - 20;
            // The bars need more than 50 px after the text width, its 8 px pad and a 20 px margin.
            // For example, width 240 and text 120 leave 92 px, so both bars are drawn.
            if (availableSpace > 50) {
                
                // Energy bar
                byte energyBarLength = GameMidlet.stats.energy;
                g.drawImage(this.icons[1], textWidth, barY, 0);
                g.setColor(16725055);
                // The fill maps a value of 0 to 100 onto 0 to 36 px. For example, energy 50 gives
                // 18 px. The marker icon sits 3 px left of the fill's end.
                g.fillRect(textWidth + 2, fillY, energyBarLength * 36 / 100, 2);
                g.setColor(13511206);
                g.fillRect(textWidth + 2, fillLineY, energyBarLength * 36 / 100, 1);
                g.drawImage(this.icons[0], textWidth + energyBarLength * 36 / 100 - 3, iconY, 0);
                
                // Mood bar
                int moodBarX = textWidth + barOffset;
                // The mood bar uses the same 36 px scale, starting 46 px right of the energy bar.
                byte moodBarLength = GameMidlet.stats.mood;
                g.drawImage(this.icons[1], moodBarX, barY, 0);
                g.setColor(742634);
                g.fillRect(moodBarX + 2, fillY, moodBarLength * 36 / 100, 2);
                g.setColor(12693);
                g.fillRect(moodBarX + 2, fillLineY, moodBarLength * 36 / 100, 1);
                g.drawImage(this.icons[2], moodBarX + moodBarLength * 36 / 100 - 3, iconY, 0);
            }
        }
    }

}
