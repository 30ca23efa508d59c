package unnamed;

/**
 * Heartbeat system for periodic communication with the game server.
 * Sends ping packets at regular intervals.
 */
public final class Heartbeat {
    
    // Heartbeat timing configuration (in milliseconds)
    private static long timingA = 12000L;

    // Time tracking for long ping interval
    private static long lastPingA = 0L;
    
    // Time tracking for short ping interval
    private static long lastPingB = 12345L;
    
    // Packet configuration
    private static int packetId = 622894;
    private static int packetTypeId = 40;

    /**
     * Sends a short heartbeat ping if enough time has elapsed.
     * Checks against lastPingA which is updated by pingLong().
     */
    public static void pingShort() {
        if (System.currentTimeMillis() - lastPingB > lastPingA) {
            lastPingB = System.currentTimeMillis();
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
     * Updates lastPingA for the short ping check.
     */
    public static void pingLong() {
        // Sends at most once per timingA = 12000 ms. lastPingA starts at 0, so the first call
        // always sends.
        if (System.currentTimeMillis() - lastPingA > timingA) {
            lastPingA = System.currentTimeMillis();
            char c = (char)(packetTypeId + 6);
            StringBuffer s = new StringBuffer();
            s.append(c);
            Network.getInstance().send(packetId * 5, s.toString());
        }
    }
}
