package unnamed;

import java.util.Vector;

/**
 * Game action for feeding animals.
 * Iterates through all animals on the farm and shows a bubble over each one
 * describing the result.
 */
final class FeedAnimalsAction implements Action {

    /**
     * Feeds all hungry animals on the farm.
     * For each animal, the method determines the required feed type,
     * checks the inventory for it, and either sends the feed request
     * or indicates that the feed has run out.
     */
    public final void execute() {
        // The Vector is read in place, and size() is re-read on every pass, so changes to
        // FarmData.animals during the loop are seen.
        Vector animals = FarmData.animals;
        boolean anyFed = false;
        String warningMessage = null;
        
        for (int index = 0; index < animals.size(); index++) {
            Animal animal = (Animal) animals.elementAt(index);
            
            // Skip animals that are not hungry
            if (!animal.hungry) {
                // Every animal gets a bubble 45 px above its position, so each one shows its own
                // result.
                animal.bubble = new TextBubble(25, "Kh\u00f4ng \u0111\u00f3i\n", (byte) 0);
                animal.bubble.show(animal.x, animal.y - 45);
                continue;
            }
            
            // Map animal type to required feed
            int feedRequired;
            // Animal types 50, 52 and 54 take feed items 117, 118 and 116. Any other type gets -1
            // and its own bubble.
            switch (animal.type) {
                case 50:
                    feedRequired = 117;
                    break;
                case 52:
                    feedRequired = 118;
                    break;
                case 54:
                    feedRequired = 116;
                    break;
                default:
                    // Unknown animal type, cannot feed
                    feedRequired = -1;
                    break;
            }
            
            if (feedRequired != -1) {
                // Stock is checked again for each animal, so animals later in the list see any
                // change to Inventory.count.
                if (Inventory.count(feedRequired) > 0) {
                    // Send feed request
                    FarmService.getInstance().useItemOn(FarmData.ownerId, animal.id, feedRequired);
                    anyFed = true;
                    animal.bubble = new TextBubble(25, "No b\u1ee5ng", (byte) 0);
                    animal.bubble.show(animal.x, animal.y - 45);
                } else {
                    // Out of feed
                    animal.bubble = new TextBubble(25, "H\u1ebft th\u1ee9c \u0103n", (byte) 0);
                    animal.bubble.show(animal.x, animal.y - 45);
                    // Only the last out-of-feed text is kept. It turns the summary into a notice
                    // with an action.
                    warningMessage = "H\u1ebft th\u1ee9c \u0103n";
                }
            } else {
                // Unknown feed type, cannot handle
                animal.bubble = new TextBubble(25, "Ch\u01b0a h\u1ed7 tr\u1ee3", (byte) 0);
                animal.bubble.show(animal.x, animal.y - 45);
            }
        }
        
        // Display completion messages
        if (!anyFed) {
            // This branch wins whenever nothing was fed, even if some animals were out of feed or
            // unsupported.
            main.GameScreen.showMessage("Kh\u00f4ng cho \u0103n\nT\u1ea5t c\u1ea3 \u0111\u1ec1u kh\u00f4ng \u0111\u00f3i");
        } else if (warningMessage != null) {
            main.GameScreen.showMessageWithAction("Cho \u0103n xong", new NoticeAction("Ch\u00fa \u00fd:" + warningMessage));
        } else {
            main.GameScreen.showMessage("Cho \u0103n xong");
        }
    }
}
