package messages;

/**
 * A message the consumer typed: the text sent to the server and the text shown in the
 * conversation. No masking rule is configured here, so a message is never masked and both texts
 * are the typed one.
 */
public class MessageInfo {

    private final String text;

    public MessageInfo(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getDisplayText() {
        return text;
    }

    public boolean isMasked() {
        return false;
    }

    public String getMaskedText() {
        return text;
    }
}
