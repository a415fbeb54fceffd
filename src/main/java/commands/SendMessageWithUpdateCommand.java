/*
 * Queues an outgoing message that carries both a creation and an update time. The store step
 * inserts the text as QUEUED under the given message id, then resolves its row id in a started
 * Task and passes that row id with createdAt to the upload listener, while getTimestamp reports
 * updatedAt.
 */
package commands;

import com.evdedex.messaging.model.MessagingChatMessage;
import utils.MessageInfo;
import controller.ChatController;
import tasks.Task;

public class SendMessageWithUpdateCommand extends SendMessageBaseCommand {
    /**
     * Returned by getTimestamp; createdAt, by contrast, is used only for the upload listener.
     */
    private long updatedAt;
    private long createdAt;

    public SendMessageWithUpdateCommand(ChatController session,
                                        String accountId,
                                        String consumerId,
                                        String conversationId,
                                        String dialogId,
                                        String message,
                                        String invitationId,
                                        MessageInfo messageInfo,
                                        long createdAt,
                                        long updatedAt,
                                        String messageId,
                                        String comments) {
        super(
                session,
                accountId,
                consumerId,
                conversationId,
                dialogId,
                message,
                invitationId,
                messageInfo,
                messageId
        );
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        // The messageId argument is the id used from here on.
        this.messageId = messageId;
    }

    @Override
    protected void addMessageToDBAndSend(String message, MessageInfo msgInfo) {
        session.messageStore.insertMessage(messageId, conversationId, message, MessagingChatMessage.MessageState.QUEUED);
        // The row id arrives later in onResult; until then rowId keeps its earlier value and the
        // upload listener has not been told.
        session.messageStore.getRowIdByMessageId(messageId).setResultListener(new Task.ResultListener<Long>() {
            @Override
            public void onResult(Long rowId) {
                SendMessageWithUpdateCommand.this.rowId = rowId;
                // Without an upload listener the row id is still stored in rowId.
                if (uploadListener != null) {
                    uploadListener.onFileRecordAdded(SendMessageWithUpdateCommand.this.rowId, createdAt);
                }
            }
        }).start();
    }

    @Override
    protected long getTimestamp() {
        return updatedAt;
    }
}
