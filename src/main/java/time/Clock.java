package time;

/**
 * The library's clock for the times it stamps on dialogs and requests, and the difference between
 * the server's clock and this device's.
 */
public class Clock {

    private static volatile long serverDifference;

    public static void setServerDifference(long difference) {
        serverDifference = difference;
    }

    public static long now() {
        return System.currentTimeMillis();
    }

    /**
     * @return the device time of a time the server stamped
     */
    public static long toLocalTime(long serverTime) {
        return serverTime - serverDifference;
    }
}
