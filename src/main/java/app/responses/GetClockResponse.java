package app.responses;

/**
 * The server's answer to GetClock.
 */
public class GetClockResponse {

    /**
     * The server's current time in milliseconds.
     */
    public static class Body {
        public final long currentTime;

        public Body(long currentTime) {
            this.currentTime = currentTime;
        }
    }
}
