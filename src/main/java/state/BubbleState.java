package state;

/**
 * What a bubble showed when it was last bound: the time of its message, as shown.
 */
public class BubbleState {

    private final String timestamp;

    public BubbleState(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
