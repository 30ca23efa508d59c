/*
 * A shared hint string, empty until something sets it.
 */
package unnamed;

public final class HintBar {
    static String hint = "";

    public static String getHint() {
        return hint;
    }
}
