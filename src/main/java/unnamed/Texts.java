/*
 * Holds the texts of the login, registration and help screens, and builds the image folder path
 * from the screen scale.
 */
package unnamed;

public final class Texts {
    public static String[] loginLabels = {"Đăng nhập", "Đ.nhập"};
    public static String[] registerLabels = {"Đăng ký", "Đ.ký"};
    /**
     * The order matters: indexes 0 to 3 are the errors for an empty account, an empty password, an
     * empty confirmation and a mismatched confirmation, as the tests check.
     */
    public static String[] registerErrors = {"Bạn chưa nhập tài khoản", "Bạn chưa nhập mật khẩu", "Bạn chưa nhập lại mật khẩu", "Mật khẩu nhập lại không khớp"};
    public static String faq = "Làm sao để chơi?\nĐăng nhập rồi chăm sóc nông trại.\nQuên mật khẩu?\nChọn Menu > Quên mật khẩu.";
    public static String terms = "Người chơi giữ bí mật tài khoản của mình.\nKhông dùng phần mềm gian lận.\nTài khoản vi phạm sẽ bị khóa.";
    public static String help = "Menu: các việc trên nông trại.\nMũi tên: di chuyển.\n5 hoặc Enter: chọn.\nPhím mềm phải: đóng.";

    public static String getImagePath() {
        // A scale of 2 gives "/img2".
        return "/img" + Screen.scale;
    }
}
