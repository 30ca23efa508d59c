/*
 * One shared tracker for the last pressed key code. press stamps both times, and repeat returns
 * true for that same code only after delay has passed since the press and interval has passed
 * since the last true result, which it then records.
 */
package unnamed;

/** Lets a held key repeat only after delay ms, then every interval ms. */
public final class KeyRepeat {
    private static KeyRepeat instance = new KeyRepeat();
    public int delay = 200;
    public int interval = 200;
    private int key;
    private long pressedAt;
    private long lastAt;

    public static KeyRepeat getInstance() {
        return instance;
    }

    public final void press(int code) {
        this.key = code;
        this.pressedAt = this.lastAt = System.currentTimeMillis();
    }

    public final boolean repeat(int code) {
        long now = System.currentTimeMillis();
        // Example: after a press at 0 ms, calls at 150 and 250 return false and then true, and the
        // next true comes no earlier than 450.
        if (code != this.key || now - this.pressedAt < this.delay || now - this.lastAt < this.interval) {
            return false;
        }
        this.lastAt = now;
        return true;
    }

    public final void reset() {
        // With key 0 stored, repeat returns false for any nonzero code.
        this.key = 0;
    }
}
