package messages;

/**
 * A message the consumer typed: the text sent to the server and the text shown in the
 * conversation. A masked message also keeps the text it was masked to.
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
