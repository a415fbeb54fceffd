package time;

/**
 * The library's clock for the times it stamps on dialogs and requests.
 */
public class Clock {

    public static long now() {
        return System.currentTimeMillis();
    }
}
