/*
 * Shared base for session-bound commands: it keeps the controller, the channel, user, conversation
 * and dialog ids and the retry flag exactly as passed in, plus a listener that stays null until
 * setListener is called, and subclasses read these fields when they execute.
 */
package commands;

import app.tasks.SocketTaskListener;
import controller.ChatController;

public abstract class BaseCommand implements com.evdedex.infra.ExecutableUnit {
    protected final ChatController session;
    protected final String channelId;
    protected final String userId;
    protected final String conversationId;
    protected final String dialogId;
    protected boolean retryable;
    protected SocketTaskListener callback = null;

    public BaseCommand(ChatController session, String channelId, String userId, String conversationId, String dialogId, boolean retryable) {
        this.session = session;
        this.channelId = channelId;
        this.userId = userId;
        this.conversationId = conversationId;
        this.dialogId = dialogId;
        this.retryable = retryable;
    }

    public void setListener(SocketTaskListener callback) {
        this.callback = callback;
    }
}
