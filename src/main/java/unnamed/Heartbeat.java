package unnamed;

/**
 * Heartbeat system for periodic communication with the game server.
 * Sends ping packets at regular intervals.
 */
public final class Heartbeat {
    
    // Interval of the long ping (in milliseconds)
    private static long pingInterval = 12000L;

    // Time tracking for long ping interval
    private static long lastLongPing = 0L;
    
    // Time tracking for short ping interval
    private static long lastShortPing = 12345L;
    
    // Packet configuration
    private static int packetId = 622894;
    private static int packetTypeId = 40;

    /**
     * Sends a short heartbeat ping if enough time has elapsed.
     * Checks against lastLongPing which is updated by pingLong().
     */
    public static void pingShort() {
        if (System.currentTimeMillis() - lastShortPing > lastLongPing) {
            lastShortPing = System.currentTimeMillis();
            char c = (char)(packetTypeId + 6);
            StringBuffer s = new StringBuffer();
            s.append(c);
            // Both pings send the same packet: id packetId * 5 = 3114470 and one char,
            // packetTypeId + 6 = 46.
            Network.getInstance().send(packetId * 5, s.toString());
        }
    }

    /**
     * Sends a long heartbeat ping if enough time has elapsed.
     * Updates lastLongPing for the short ping check.
     */
    public static void pingLong() {
        // Sends at most once per pingInterval = 12000 ms. lastLongPing starts at 0, so the first call
        // always sends.
        if (System.currentTimeMillis() - lastLongPing > pingInterval) {
            lastLongPing = System.currentTimeMillis();
            char c = (char)(packetTypeId + 6);
            StringBuffer s = new StringBuffer();
            s.append(c);
            Network.getInstance().send(packetId * 5, s.toString());
        }
    }
}
