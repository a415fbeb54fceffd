package push;

/**
 * A chat message that arrived as a push: its brand, when it was sent, its sender, its text, its
 * title and the unread count it carried (-1 when none).
 */
public class PushMessage {

    private final String brandId;
    private final long sentAt;
    private final String from;
    private final String message;
    private final int unreadCount;

    public PushMessage(String brandId, long sentAt, String from, String message, int unreadCount) {
        this.brandId = brandId;
        this.sentAt = sentAt;
        this.from = from;
        this.message = message;
        this.unreadCount = unreadCount;
    }

    public String getBrandId() {
        return brandId;
    }

    public long getSentAt() {
        return sentAt;
    }

    public String getFrom() {
        return from;
    }

    public String getMessage() {
        return message;
    }

    /**
     * @return the sender, which titles the message's notification
     */
    public String getTitle() {
        return from;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    @Override
    public String toString() {
        return "push from " + from + " of " + brandId + ": " + message;
    }
}
