/*
 * A bottom-anchored popup dialog showing wrapped title text, an optional animated image and a row
 * with one button label, which cycles through a list of MenuButtons when more than one is given.
 * open() stores the title and list and calls layout() to size the box; setShowImage() resizes it
 * for the image and starts a 30-second timeout. Each update() reads keys and pointer taps to
 * change the selection or fire the action. Changing the selection copies the chosen item's action
 * into the inherited actionButton, so firing that button runs whichever option is currently shown.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class PopupMenu extends Screen {
   private Vector items = new Vector();
   private Vector lines;
   private int selectedIndex = 0;
   private int width;
   private int height;
   private int x;
   private int y;
   private boolean showImage = false;
   private int animFrame = 0;
   private int itemCount = 0;
   private int rowHeight;
   private int imageOffset;
   private int upTimer = 0;
   private int downTimer = 0;
   public static SpriteSheet popupUi;
   private String title = "";
   /**
    * -1 turns the automatic key press in update() off. open() writes -1 here, so resetTimer() only
    * works if it is called after open().
    */
   private long lastTick = -1L;
   private long tickLimit;
   private long openedAt;
   private int maxWidth = 0;

   public PopupMenu() {
      this.rowHeight = Metrics.lineHeight;
   }

   /**
    * layout() runs before the new list is stored, because it only needs the title and the button.
    * When a list is given, menuButton must be non-null, because the first item's action is copied
    * into it.
    */
   public final void open(String title, MenuButton menuButton, Vector snapshotButtons) {
      this.showImage = false;
      this.title = title;
      this.actionButton = menuButton;
      this.selectedIndex = 0;
      this.layout();
      if (snapshotButtons != null) {
         this.items = snapshotButtons;
         menuButton.action = ((MenuButton)snapshotButtons.elementAt(this.selectedIndex)).action;
         this.maxWidth = 0;

         for(int i = 0; i < snapshotButtons.size(); ++i) {
            MenuButton button = (MenuButton)snapshotButtons.elementAt(i);
            if (main.GameScreen.buttonFont.stringWidth(button.label) > this.maxWidth) {
               // maxWidth only grows when a label is wider than the stored value, and the stored
               // value includes the extra width. For example, with width 160 and widerButtons on,
               // a 60 px label stores 60 + 53 = 113.
               this.maxWidth = main.GameScreen.buttonFont.stringWidth(button.label) + (main.GameScreen.widerButtons ? this.width / 3 : 0);
            }
         }
      } else {
         this.items.removeAllElements();
      }

      this.itemCount = this.items.size();
      this.animFrame = 0;
      this.lastTick = -1L;
   }

   public final void resetTimer() {
      // 20 ticks of 100 ms. About 2 s after this call, update() starts setting keys[5].
      this.tickLimit = 20L;
      this.lastTick = System.currentTimeMillis() / 100L;
   }

   /**
    * Screens under 200 px get narrower margins. Width 240 gives a 160 px box, 176 gives 136, and
    * 128 gives 118. Height is the wrapped lines plus 20, plus the button row when an action button
    * exists.
    */
   public final void layout() {
      this.width = main.GameScreen.width - 80;
      if (main.GameScreen.width < 200) {
         this.width = main.GameScreen.width - 40;
         if (main.GameScreen.width <= 128) {
            this.width = main.GameScreen.width - 10;
         }
      }

      this.lines = main.GameScreen.font.wrapText(this.title, this.width - 16);
      this.height = this.lines.size() * this.rowHeight + 20;
      this.imageOffset = 0;
      if (this.actionButton != null) {
         this.height = this.height + (CommandBar.buttonHeight + 15 * Metrics.scale);
         this.imageOffset += CommandBar.buttonHeight + 15 * Metrics.scale;
      }

      // The box is never shorter than three button heights plus 15 px for each scale step above 1,
      // so short titles still leave room for the button row.
      if (this.height < CommandBar.buttonHeight * 3 + (Metrics.scale - 1) * 15) {
         this.height = CommandBar.buttonHeight * 3 + (Metrics.scale - 1) * 15;
      }

      this.x = main.GameScreen.centerX - this.width / 2;
      // The box bottom sits 10 px above the command bar, so a taller box grows upward.
      this.y = main.GameScreen.height - CommandBar.barHeight - this.height - 10;
   }

   public final void setShowImage(boolean show) {
      this.showImage = show;
      // Height is rebuilt from the text lines and the action-button row. imageOffset keeps what
      // layout() already added.
      this.height = this.lines.size() * this.rowHeight + 20 + (this.actionButton != null ? CommandBar.buttonHeight + 15 * Metrics.scale : 0);
      if (this.showImage) {
         this.height = this.height + (25 * Metrics.scale + 4);
         this.imageOffset += 25 * Metrics.scale + 4;
      }

      if (this.height < CommandBar.buttonHeight * 3 + (Metrics.scale - 1) * 15) {
         this.height = CommandBar.buttonHeight * 3 + (Metrics.scale - 1) * 15;
      }

      this.y = main.GameScreen.height - CommandBar.barHeight - this.height - 10;
      // openedAt starts the 30-second timeout that update() checks while the image is shown.
      this.openedAt = System.currentTimeMillis() / 1000L;
   }

   public final void paint(Graphics g) {
      main.GameScreen.paintOverlay(g);
      Frame.drawBox(g, this.x, this.y, this.width, this.height, Theme.boxColors[0], Theme.boxColors[1], 0);
      if (this.actionButton != null) {
         int leftRightPadding = 1;
         Theme.fillPanel(this.x + leftRightPadding, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4), this.width - 2 * leftRightPadding, CommandBar.buttonHeight, 15530985, g);
      }

      if (this.showImage) {
         popupUi.drawFrame(this.animFrame, this.x + this.width / 2, this.y + 4 + (this.height - this.imageOffset) / 2 + this.lines.size() * Metrics.lineHeight / 2 + (this.height - (4 + (this.height - this.imageOffset) / 2 + this.lines.size() * Metrics.lineHeight / 2)) / 2, 0, 3, g);
      }

      if (this.itemCount > 0) {
         // The label and selector are placed at the top of the button row, which is the box bottom
         // minus the button height and 15 px per scale step, plus 4.
         MenuButton currentItem = (MenuButton)this.items.elementAt(this.selectedIndex);
         main.GameScreen.buttonFont.drawString(g, currentItem.label, main.GameScreen.centerX, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4) + CommandBar.buttonHeight / 2 - Metrics.fontHeight / 2, 2);
         if (this.itemCount > 1) {
            int selectorWidth = 17;
            // The selector spans maxWidth plus 17 px, starting 11 px left of half of maxWidth, and
            // it is drawn only when there is more than one option to cycle.
            Frame.drawSelector(g, main.GameScreen.centerX - this.maxWidth / 2 - 11, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4) + CommandBar.buttonHeight / 2 + 1 + (main.GameScreen.fontMode == 1 ? -7 : 0) + (main.GameScreen.fontMode == 0 ? -3 : 0), selectorWidth + this.maxWidth);
         }
      } else if (this.actionButton != null) {
         main.GameScreen.buttonFont.drawString(g, this.actionButton.label, main.GameScreen.centerX, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4) + CommandBar.buttonHeight / 2 - Metrics.fontHeight / 2, 2);
      }

      for(int i = 0; i < this.lines.size(); ++i) {
         // The text lines are centred vertically in the part of the box above imageOffset, so the
         // button row and image area stay clear of the text.
         main.GameScreen.font.drawString(g, (String)this.lines.elementAt(i), main.GameScreen.centerX, this.y + 4 + (this.height - this.imageOffset) / 2 - this.lines.size() * Metrics.lineHeight / 2 + i * Metrics.lineHeight, 2);
      }

   }

   /**
    * Selection wraps around. Moving back from index 0 gives itemCount - 1, and moving forward past
    * the last item gives 0. With an empty list nothing changes.
    */
   private void moveSelection(int direction) {
      if (this.itemCount > 0) {
         this.selectedIndex += direction;
         if (this.selectedIndex < 0) {
            this.selectedIndex = this.itemCount - 1;
         }

         if (this.selectedIndex >= this.itemCount) {
            this.selectedIndex = 0;
         }

         MenuButton selectedItem = (MenuButton)this.items.elementAt(this.selectedIndex);
         this.actionButton.action = selectedItem.action;
      }

   }

   public final void update() {
      if (this.showImage) {
         ++this.animFrame;
         if (this.animFrame >= 8) {
            this.animFrame = 0;
         }

         // While the image shows, once more than 30 s have passed since setShowImage(), the
         // wrapped lines are joined with spaces and shown as a message with a TimeoutNoticeAction.
         if (System.currentTimeMillis() / 1000L - this.openedAt > 30L) {
            String message = "";

            for(int i = 0; i < this.lines.size(); ++i) {
               message = message + this.lines.elementAt(i) + " ";
            }

            main.GameScreen.showMessageWithAction(message, new TimeoutNoticeAction());
         }
      }

      // resetTimer() at 10000 tenths of a second means that at 10021 the difference of 21 exceeds
      // 20. From then on every update sets keys[5].
      if (this.lastTick != -1L && System.currentTimeMillis() / 100L - this.lastTick > this.tickLimit) {
         main.GameScreen.keys[5] = true;
      }

      if (this.upTimer > 0) {
         --this.upTimer;
      }

      if (this.downTimer > 0) {
         --this.downTimer;
      }

      // Key code 4 steps the selection back and key code 6 steps it forward. The matching timer is
      // set to 5 and counts down once per update.
      if (main.GameScreen.isKeyPressed(4)) {
         this.moveSelection(-1);
         this.upTimer = 5;
      } else if (main.GameScreen.isKeyPressed(6)) {
         this.moveSelection(1);
         this.downTimer = 5;
      }

      if (main.GameScreen.pointerPressed) {
         int labelWidth = 0;
         if (this.items != null && this.items.size() > 0) {
            MenuButton currentItem = (MenuButton)this.items.elementAt(this.selectedIndex);
            // labelWidth is the label's width plus 20 px. buttonWidth multiplies it by
            // Metrics.scale.
            labelWidth = main.GameScreen.buttonFont.stringWidth(currentItem.label) + 20;
         } else if (this.actionButton != null) {
            labelWidth = main.GameScreen.buttonFont.stringWidth(this.actionButton.label) + 20;
         }

         int buttonWidth = 0;
         if (this.items != null && this.items.size() > 0) {
            // The hit width is (label width + 20) × Metrics.scale, and it stays 0 when there is
            // neither a list nor an action button.
            buttonWidth = labelWidth * Metrics.scale;
         } else if (this.actionButton != null) {
            buttonWidth = labelWidth * Metrics.scale;
         }

         // A tap inside the centred button rectangle hides the dialog first and then runs the
         // action, so the action can open a new dialog without it being hidden. Other taps are
         // only checked against the whole button row.
         if (this.actionButton == null || !main.GameScreen.isPointerIn(main.GameScreen.centerX - buttonWidth / 2, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4), buttonWidth, CommandBar.buttonHeight)) {
            int touchX;
            if (main.GameScreen.isPointerIn(this.x + 1, this.y + this.height - (CommandBar.buttonHeight + 15 * Metrics.scale - 4), this.width - 2, CommandBar.buttonHeight)) {
               // touchX is positive left of centre. With centerX 120 and buttonWidth 80, a tap at
               // x 60 gives 60 > 40 and selects the previous item. A tap at x 170 gives -50 < -40
               // and selects the next item.
               touchX = main.GameScreen.centerX - main.GameScreen.pointerX;
               if (touchX > buttonWidth / 2) {
                  this.moveSelection(-1);
                  this.upTimer = 5;
               } else if (touchX < -buttonWidth / 2) {
                  this.moveSelection(1);
                  this.downTimer = 5;
               }

               // The tap is used up only when it lands in the button row. Taps elsewhere stay
               // pending after this update.
               main.GameScreen.pointerPressed = false;
            }
         } else {
            main.GameScreen.hideDialog();
            this.actionButton.action.execute();
            main.GameScreen.pointerPressed = false;
         }
      }

      super.update();
   }
}
