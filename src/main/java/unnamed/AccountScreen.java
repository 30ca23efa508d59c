/*
 * Drives the login and registration panel. It restores saved credentials and settings from the
 * "avlogin" record and lets the user move focus among the account field, the password field and a
 * third slot. That slot is the remember toggle, or the confirm field while registered is true.
 * Each frame it maps soft-key commands to whatever is focused. saveLogin and loadResources share
 * one record layout that must be read in the order it is written, and sendLogin saves before
 * handing the credentials to Network.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.GameMidlet;

public final class AccountScreen
        extends TitleScreen {
    /**
     * Created lazily by getInstance; saveLogin and sendLogin read the fields through it rather
     * than through this.
     */
    public static AccountScreen instance;
    public InputField accountField = new InputField();
    public InputField passwordField = new InputField();
    public InputField confirmField = new InputField();
    /**
     * 0 is the account field, 1 the password field, 2 the remember toggle or, when registered, the
     * confirm field; handleInput wraps it within 0..2.
     */
    private int focusIndex;
    /**
     * Current vertical position of the logo; update moves it halfway toward scrollTarget each
     * frame.
     */
    private int scrollY;
    private int scrollTarget;
    private MenuCommand rememberCmd;
    private MenuCommand primaryCmd;
    private MenuCommand switchCmd;
    /**
     * Shown as the right command while registered is true; its action is bound to this screen.
     */
    private MenuCommand exitCmd = new MenuCommand(Texts.registerLabels[0], new SubmitRegistrationAction(this));
    /**
     * Starts true to match the initial "Bỏ" label on rememberCmd; toggleRemember and loadResources
     * keep the label and the flag paired.
     */
    private boolean rememberPassword = true;
    private MenuCommand menuCmd = new MenuCommand("Menu", new ShowMenuAction(this));
    /**
     * Selects the registration layout: the confirm field is painted and updated, exitCmd goes on
     * the right soft key, and the main menu offers a login-mode entry instead of switchCmd.
     */
    private boolean registered = false;
    /**
     * Shown at the bottom of the panel when non-empty, persisted in the login record, and hashed
     * by sendLogin into the network key.
     */
    public String hotline = "19001234";
    /**
     * Panel rectangle used by paintPanel for the frame and for a clip inset 4 pixels on each side.
     */
    public int originX;
    public int originY;
    public int panelWidth;
    public int panelHeight;
    /**
     * Position of the remember toggle, used both to draw it and as its tap area in handleInput.
     */
    public int toggleX;
    public int toggleY;
    /**
     * Computed by layoutPanel and clamped to 70..99, except on screens 128 wide or less, where it
     * is fixed at 80.
     */
    public int innerWidth;
    public int panelLeft;
    /**
     * Refreshed by key presses, resource loads and registration submits; update quits the
     * application once this is more than 300 whole seconds old.
     */
    public long lastActivity = 0L;
    /**
     * Static, so it outlives the screen instance; stored as the last int of the login record.
     */
    public static int savedToken = 0;

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static AccountScreen getInstance() {
        if (instance == null) {
            instance = new AccountScreen();
        }
        return instance;
    }

    public final void layout() {
        super.layout();
    }

    /**
     * Loads the logo and message data, restores the saved login record, and resets the camera, key
     * repeat and focus. The logo comes from /main.av: partner value 6 uses a fixed path, and any
     * other value uses a path from Texts.getImagePath(). An IOException leaves logo as it was.
     */
    public final void loadResources() {
        this.lastActivity = System.currentTimeMillis();
        ImageLoader.release();
        Archive.open("/main.av");
        try {
            if (GameMidlet.partner == 6) {
                logo = Image.createImage("/logoy1.png");
            } else {
                logo = Image.createImage(Texts.getImagePath() + "/l.png");
            }
        }
        catch (IOException ignored) {
        }
        Archive.close();
        // messages is read from a second archive, which is opened only after the first one is
        // closed.
        Archive.open("/ongame.av");
        messages = Archive.read("msg0");
        Archive.close();
        // Starting above the screen makes update slide the logo down from -50 to scrollTarget.
        this.scrollY = -50;
        DataInputStream stream;
        // Restore the saved login settings
        if ((stream = Storage.openRecord("avlogin")) != null) {
            // Stays empty if the first read fails, so an unreadable header also ends in
            // Storage.clear below.
            String version = "";
            try {
                version = stream.readUTF();
                this.serverId = stream.readByte();
                this.hotline = stream.readUTF();
                this.rememberPassword = stream.readBoolean();
                this.rememberCmd.label = this.rememberPassword ? "Bỏ" : "Nhớ";
                // Account and password are only present in the record when remember was true at
                // save time, so skipping them keeps the next read aligned with savedToken.
                if (this.rememberPassword) {
                    this.accountField.setText(stream.readUTF());
                    this.passwordField.setText(stream.readUTF());
                }
                savedToken = stream.readInt();
                stream.close();
            }
            catch (Exception exception) {
            }
            // Any record whose header differs from the string saveLogin writes clears storage;
            // fields read before a failure keep their values.
            if (!"1.8.9".equals(version)) {
                Storage.clear();
            }
        }
        main.GameCanvas.background.init(26);
        // Example: with Tiles.size 24 the camera is placed at 24 * 24 / 2 + 30 = 318, and position
        // and target get the same value.
        GameMidlet.camera.y = GameMidlet.camera.targetY = Tiles.size * 24 / 2 + 30;
        KeyRepeat.getInstance().delay = 200;
        KeyRepeat.getInstance().interval = 200;
        // Focus always returns to the account field at index 0 after a load.
        this.accountField.setFocused(true);
        this.passwordField.setFocused(false);
        this.focusIndex = 0;
        this.accountField.setFocused(true);
    }

    /**
     * Lays out the panel first, then sets the field input types and builds the commands. The
     * primary command is labelled Texts.loginLabels[0] on screens wider than 200 and
     * loginLabels[1] otherwise, and the left soft key opens the menu.
     */
    public AccountScreen() {
        this.layoutPanel();
        this.accountField.setFocused(true);
        this.accountField.setInputType(3);
        this.passwordField.setInputType(2);
        this.confirmField.setInputType(2);
        this.focusIndex = 0;
        this.primaryCmd = new MenuCommand(main.GameCanvas.width > 200 ? Texts.loginLabels[0] : Texts.loginLabels[1], new LoginAction(this));
        this.rememberCmd = new MenuCommand("Bỏ", new ToggleRememberAction(this));
        this.leftCommand = this.menuCmd;
    }

    /**
     * Positions the panel for the current canvas size. Example: width 176 gives innerWidth 146,
     * clamped to 99, and panelLeft (77 >> 1) + 29 = 67. Width 128 overrides this to innerWidth 80
     * and panelLeft (48 >> 1) + 20 = 44. Each step of Screen.scale above 1 moves panelLeft 40
     * further left.
     */
    public final void layoutPanel() {
        if (main.GameCanvas.height > 200) {
            this.scrollTarget = main.GameCanvas.centerY - 80;
        } else {
            this.scrollTarget = main.GameCanvas.centerY - 65;
        }
        this.scrollY = -50;
        this.innerWidth = main.GameCanvas.width - 30;
        if (this.innerWidth < 70) {
            this.innerWidth = 70;
        }
        if (this.innerWidth > 99) {
            this.innerWidth = 99;
        }
        this.panelLeft = (main.GameCanvas.width - this.innerWidth >> 1) + 29;
        if (main.GameCanvas.width <= 128) {
            this.innerWidth = 80;
            this.panelLeft = (main.GameCanvas.width - this.innerWidth >> 1) + 20;
        }
        this.panelLeft -= (Screen.scale - 1) * 40;
        Ui.layoutLogin(this);
        // The earlier scrollTarget values are replaced here. The logo target becomes half of
        // originY as it stands after Ui.layoutLogin, and scrollY jumps straight there, so a
        // relayout shows no slide.
        this.scrollTarget = this.originY / 2;
        this.scrollY = this.scrollTarget;
        KeyRepeat.getInstance().reset();
    }

    /**
     * Builds the menu afresh on each call and rebuilds switchCmd with a label chosen by width, as
     * for primaryCmd. The exit entry is created early but appended last, and the menu opens at
     * index 0.
     */
    protected final void buildMainMenu() {
        Vector<MenuCommand> vector = new Vector<MenuCommand>();
        vector.addElement(new MenuCommand("Thêm nv", new AddCharacterAction(this)));
        vector.addElement(new MenuCommand("Chuyển", new SwitchAction()));
        this.switchCmd = new MenuCommand(main.GameCanvas.width > 200 ? Texts.registerLabels[0] : Texts.registerLabels[1], new RegisterModeAction(this));
        // In registration mode the switch entry is replaced by one that goes back to login.
        if (!this.registered) {
            vector.addElement(this.switchCmd);
        } else {
            vector.addElement(new MenuCommand(Texts.loginLabels[0], new LoginModeAction()));
        }
        MenuCommand exit = new MenuCommand("Thoát", new ExitAction());
        vector.addElement(new MenuCommand("Quên mật khẩu", new ForgotPasswordAction(this)));
        vector.addElement(new MenuCommand("Cài đặt", new SettingsAction()));
        vector.addElement(new MenuCommand("Câu hỏi thường gặp", new ShowListAction("Câu hỏi thường gặp", Texts.faq)));
        vector.addElement(new MenuCommand("Cập nhật game", new UpdateGameAction()));
        vector.addElement(new MenuCommand("Hỗ trợ", new SupportAction(this)));
        vector.addElement(new MenuCommand("Xóa bộ nhớ tạm", new ClearCacheAction()));
        vector.addElement(exit);
        main.GameCanvas.menu.show(vector, 0);
    }

    /**
     * Asks a yes/no question; only the yes action receives the phone value.
     */
    protected final void confirmRegister(String phone) {
        Vector<MenuCommand> vector = new Vector<MenuCommand>();
        vector.addElement(new MenuCommand("Có", new ConfirmPhoneAction(phone)));
        vector.addElement(new MenuCommand("Không", new CancelPhoneAction()));
        main.GameCanvas.showChoice("Có phải bạn dùng số điện thoại đăng ký không?", vector);
    }

    /**
     * Flips the flag and relabels rememberCmd so the label always matches; saveLogin reads the
     * flag on its next save.
     */
    protected final void toggleRemember() {
        if (!this.rememberPassword) {
            this.rememberPassword = true;
            this.rememberCmd.label = "Bỏ";
        } else {
            this.rememberPassword = false;
            this.rememberCmd.label = "Nhớ";
        }
    }

    /**
     * Only sets the flag; update, paint and buildMainMenu pick up the registration layout on their
     * next call, and resetRegistered clears it.
     */
    protected final void markRegistered() {
        this.registered = true;
    }

    /**
     * Checks in order for an empty account, empty password, empty confirmation, then mismatched
     * passwords. It shows registerErrors[0] to [3] for the first check that fails. Only when all
     * pass does it close the popup, refresh the idle timer and ask for acceptance of the terms,
     * whose accept action receives this screen.
     */
    protected final void submitRegistration() {
        if (this.accountField.getText().equals("")) {
            main.GameCanvas.showMessage(Texts.registerErrors[0]);
            return;
        }
        if (this.passwordField.getText().equals("")) {
            main.GameCanvas.showMessage(Texts.registerErrors[1]);
            return;
        }
        if (this.confirmField.getText().equals("")) {
            main.GameCanvas.showMessage(Texts.registerErrors[2]);
            return;
        }
        if (!this.passwordField.getText().equals(this.confirmField.getText())) {
            main.GameCanvas.showMessage(Texts.registerErrors[3]);
            return;
        }
        main.GameCanvas.closePopup();
        this.lastActivity = System.currentTimeMillis();
        Vector<MenuCommand> vector = new Vector<MenuCommand>();
        vector.addElement(new MenuCommand("Đồng ý", new AcceptTermsAction(this)));
        vector.addElement(new MenuCommand("Không đồng ý", new DeclineTermsAction()));
        vector.addElement(new MenuCommand("Xem điều khoản", new ShowTextAction("Điều khoản", Texts.terms)));
        main.GameCanvas.showChoice("Bạn phải chấp nhận điều khoản.", vector);
    }

    /**
     * The account is lowercased and trimmed for the emptiness check. A blank account does nothing,
     * and an empty password moves focus to the password field instead of continuing.
     */
    protected final void submitAccount() {
        String account = this.accountField.getText().toLowerCase().trim();
        String password = this.passwordField.getText();
        if (account.equals("")) {
            return;
        }
        if (password.equals("")) {
            this.focusIndex = 1;
            this.accountField.setFocused(false);
            this.passwordField.setFocused(true);
            return;
        }
        // Only reached with both fields filled; the login confirmation takes over from here.
        new LoginConfirm();
        LoginConfirm.getInstance().show();
    }

    /**
     * Runs each frame. The idle check divides by 1000 before comparing, so the application is
     * destroyed once 301 whole seconds have passed since lastActivity. Fields and the center
     * command are only updated while this is the current screen and the menu is hidden, and the
     * center command follows whichever field is focused.
     */
    public final void update() {
        // Quit after five minutes without activity
        if ((System.currentTimeMillis() - this.lastActivity) / 1000L > 300) {
            GameMidlet.instance.notifyDestroyed();
        }
        if (this == main.GameCanvas.currentScreen && !main.GameCanvas.menu.visible) {
            this.accountField.update();
            this.passwordField.update();
            if (this.registered) {
                this.confirmField.update();
            }
            if (this.accountField.isFocused()) {
                this.centerCommand = this.accountField.command;
            } else if (this.passwordField.isFocused()) {
                this.centerCommand = this.passwordField.command;
            } else if (this.confirmField.isFocused()) {
                this.centerCommand = this.confirmField.command;
            }
        }
        if (this.scrollTarget != this.scrollY) {
            // Moves the logo half the remaining distance each frame: going from -50 toward 100 it
            // reaches 25, then 62, then 81.
            this.scrollY += this.scrollTarget - this.scrollY >> 1;
        }
        // In registered mode exitCmd goes on the right. Otherwise, focus on slot 2 puts
        // rememberCmd in the center and leaves the right key unchanged, and any other focus shows
        // primaryCmd on the right.
        if (this.registered) {
            this.rightCommand = this.exitCmd;
        } else if (this.focusIndex == 2) {
            this.centerCommand = this.rememberCmd;
        } else {
            this.rightCommand = this.primaryCmd;
        }
        main.GameCanvas.background.update();
    }

    /**
     * Every key resets the idle timer. The key goes to the first focused field in account,
     * password, confirm order, then also to the base screen.
     */
    public final void keyPressed(int key) {
        this.lastActivity = System.currentTimeMillis();
        if (this.accountField.isFocused()) {
            this.accountField.keyPressed(key);
        } else if (this.passwordField.isFocused()) {
            this.passwordField.keyPressed(key);
        } else if (this.confirmField.isFocused()) {
            this.confirmField.keyPressed(key);
        }
        super.keyPressed(key);
    }

    /**
     * The base class paints after the panel, so anything it draws lands on top.
     */
    public final void paint(Graphics graphics) {
        this.paintPanel(graphics);
        super.paint(graphics);
    }

    /**
     * The frame, labels and fields are drawn only when no dialog is open and this is the current
     * screen; the background and the logo are drawn in every case.
     */
    public final void paintPanel(Graphics graphics) {
        main.GameCanvas.background.paint(graphics);
        main.GameCanvas.background.paintForeground(graphics);
        main.GameCanvas.resetClip(graphics);
        if (main.GameCanvas.activeDialog == null && this == main.GameCanvas.currentScreen) {
            main.GameCanvas.frame.paint(graphics, this.originX, this.originY, this.panelWidth, this.panelHeight, 0);
            // Everything inside the panel is clipped 4 pixels in from the frame.
            graphics.setClip(this.originX + 4, this.originY + 4, this.panelWidth - 8, this.panelHeight - 8);
            if (!this.hotline.equals("")) {
                Ui.drawText(graphics, "Hotline: " + this.hotline, this.originX + this.panelWidth - 8, this.originY + this.panelHeight - Screen.fontHeight - 4, 1);
            }
            this.accountField.paint(graphics);
            // The clip is set again after the account field paints, so the labels that follow are
            // clipped to the panel whatever clip the field left.
            graphics.setClip(this.originX + 4, this.originY + 4, this.panelWidth - 8, this.panelHeight - 8);
            // Both labels end at the same x. Each sits the width of "Mật khẩu:" plus 7 *
            // Screen.scale left of its field and is vertically centered on the field height.
            int labelWidth = main.GameCanvas.font.getWidth("Mật khẩu:");
            Ui.drawText(graphics, "Tài khoản:", this.accountField.x - labelWidth - 7 * Screen.scale, this.accountField.y + this.accountField.height / 2 - Screen.fontHeight / 2, 0);
            Ui.drawText(graphics, "Mật khẩu:", this.passwordField.x - labelWidth - 7 * Screen.scale, this.passwordField.y + this.accountField.height / 2 - Screen.fontHeight / 2, 0);
            // In login mode the third slot is the remember toggle, drawn with the current
            // focusIndex. In registration mode the confirm label is split over two lines on either
            // side of the field's middle, and the confirm field is painted.
            if (!this.registered) {
                Ui.drawRemember(graphics, this.toggleX, this.toggleY, this.focusIndex, this.rememberPassword);
            } else {
                Ui.drawText(graphics, "Nhập lại", this.confirmField.x - labelWidth - 7 * Screen.scale, this.confirmField.y + this.accountField.height / 2 - Screen.fontHeight, 0);
                Ui.drawText(graphics, "Mật khẩu:", this.confirmField.x - labelWidth - 7 * Screen.scale, this.confirmField.y + this.accountField.height / 2, 0);
                this.confirmField.paint(graphics);
            }
            this.passwordField.paint(graphics);
        }
        // The logo is drawn after the clip is reset, so the panel's clip does not limit it.
        main.GameCanvas.resetClip(graphics);
        graphics.drawImage(logo, main.GameCanvas.centerX, this.scrollY, 3);
    }

    /**
     * A pointer release inside the toggle's area (starting at toggleX - 10, 70 wide, one scaled
     * line plus 10 tall) flips remember. Key index 2 steps focusIndex back and 8 steps it forward,
     * wrapping over 0..2: from 0, index 2 gives 2, and from 2, index 8 gives 0.
     */
    public final void handleInput() {
        if (main.GameCanvas.pointerReleased && main.GameCanvas.isPointerIn(0, 0, main.GameCanvas.width, main.GameCanvas.height) && main.GameCanvas.isPointerIn(this.toggleX - 10, this.toggleY, 70, TitleScreen.lineHeight * Screen.scale + 10)) {
            this.toggleRemember();
        }
        if (main.GameCanvas.keys[2]) {
            if (this.focusIndex > 0) {
                --this.focusIndex;
            } else {
                this.focusIndex = 2;
            }
        }
        if (main.GameCanvas.keys[8]) {
            if (this.focusIndex < 2) {
                ++this.focusIndex;
            } else {
                this.focusIndex = 0;
            }
        }
        // After either key, clearKeys runs before focus is applied and before super.handleInput.
        // Slot 2 unfocuses both fields and clears the center command; update then puts rememberCmd
        // there, or, when registered, the confirm field takes focus.
        if (main.GameCanvas.keys[2] || main.GameCanvas.keys[8]) {
            main.GameCanvas.clearKeys();
            if (this.focusIndex == 0) {
                this.accountField.setFocused(true);
                this.passwordField.setFocused(false);
                this.confirmField.setFocused(false);
            } else if (this.focusIndex == 1) {
                this.accountField.setFocused(false);
                this.passwordField.setFocused(true);
                this.confirmField.setFocused(false);
            } else {
                this.accountField.setFocused(false);
                this.passwordField.setFocused(false);
                this.centerCommand = null;
                if (this.registered) {
                    this.confirmField.setFocused(true);
                }
            }
        }
        super.handleInput();
    }

    /**
     * Writes the record that loadResources reads back: header string, server id byte, hotline,
     * remember flag, then account and password only when the flag is true, then savedToken. Any
     * exception is caught and ignored without telling the user.
     */
    public final void saveLogin() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(stream);
        try {
            dataOut.writeUTF("1.8.9");
            dataOut.writeByte(this.serverId);
            dataOut.writeUTF(this.hotline);
            dataOut.writeBoolean(this.rememberPassword);
            if (this.rememberPassword) {
                dataOut.writeUTF(AccountScreen.getInstance().accountField.getText());
                dataOut.writeUTF(AccountScreen.getInstance().passwordField.getText());
            }
            dataOut.writeInt(savedToken);
            Storage.write("avlogin", stream.toByteArray());
            dataOut.close();
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Persists at once, so the new hotline survives a restart and changes the key that sendLogin
     * derives.
     */
    public final void setHotline(String hotline) {
        this.hotline = hotline;
        this.saveLogin();
    }

    /**
     * Saves the record first, so remembered credentials are stored even if the login fails. It
     * then shows loading, keys Network with the hotline's hashCode, and sends the lowercased
     * account, the password as typed and the same header string that saveLogin writes.
     */
    public final void sendLogin() {
        AccountScreen.getInstance().saveLogin();
        main.GameCanvas.showLoading();
        new Network();
        Network.getInstance().setKey(AccountScreen.getInstance().hotline.hashCode());
        Network.getInstance().login(this.accountField.getText().toLowerCase(), this.passwordField.getText(), "1.8.9");
    }

    /**
     * Static accessor for other classes; clearing the flag returns update, paint and the menu to
     * the login layout.
     */
    static void resetRegistered(AccountScreen self) {
        self.registered = false;
    }
}
