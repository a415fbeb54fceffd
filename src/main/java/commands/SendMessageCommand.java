/*
 * Queues an outgoing message with a timestamp and counter supplied by the caller. Its store step
 * inserts the text as QUEUED under messageId, then looks up the stored row id asynchronously and
 * hands it, together with the counter, to the upload listener if one is set.
 */
package commands;

import com.evdedex.messaging.model.MessagingChatMessage;
import messages.MessageInfo;
import controller.ChatController;
import tasks.Task;

public class SendMessageCommand extends SendImageCommand {
    private long timestamp;
    private long counter;

    public SendMessageCommand(ChatController session,
                              String accountId,
                              String consumerId,
                              String conversationId,
                              String dialogId,
                              String messageText,
                              String filePath,
                              String comments,
                              MessageInfo messageInfo,
                              long timestamp,
                              long counter) {
        super(
                session,
                accountId,
                consumerId,
                conversationId,
                dialogId,
                messageText,
                filePath,
                messageInfo
        );
        this.timestamp = timestamp;
        this.counter = counter;
        // messageId is taken from the comments argument, so that string is the key for both the
        // insert and the row-id lookup.
        this.messageId = comments;
    }

    @Override
    protected void addMessageToDBAndSend(String message, MessageInfo msgInfo) {
        session.messageStore.insertMessage(messageId, conversationId, message, MessagingChatMessage.MessageState.QUEUED);
        session.messageStore.getRowIdByMessageId(messageId).setResultListener(new Task.ResultListener<Long>() {
            @Override
            public void onResult(Long rowId) {
                // rowId is written only when the lookup finishes, so code that reads it right
                // after addMessageToDBAndSend returns may still see its earlier value.
                SendMessageCommand.this.rowId = rowId;
                if (uploadListener != null) {
                    uploadListener.onFileRecordAdded(SendMessageCommand.this.rowId, counter);
                }
            }
        }).start();
    }

    @Override
    protected long getTimestamp() {
        return timestamp;
    }
}
