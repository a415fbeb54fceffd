package settings;

/**
 * The account's automatic-message settings: whether they are on, and the timeout and retries of
 * their requests.
 */
public class AutoMessageSettings {

    private boolean autoMessagesEnabled;
    private int timeout;
    private int maxRetries;

    public boolean isAutoMessagesEnabled() {
        return autoMessagesEnabled;
    }

    public void setAutoMessagesEnabled(boolean autoMessagesEnabled) {
        this.autoMessagesEnabled = autoMessagesEnabled;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }
}
