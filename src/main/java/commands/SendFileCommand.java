/*
 * Abstract base for sending a file as a chat message, reusing the dialog and conversation logic
 * inherited from SendMessageCommand2. addMessageToDB picks or creates a dialog and inserts the
 * message row. It then adds a file record tied to that row and reports both row ids through
 * FileUploadListener; updateMessageDialogId can later move the row to the current dialog. execute
 * sets the message state from the active dialog's state and tries to send, and publishMessage
 * routes the request through the HTTP uploader or the event bus. failMessage marks the row as
 * failed and closes a queued conversation and dialog.
 */
package commands;

import app.dialogs.Conversation;
import app.dialogs.ConversationData;
import app.dialogs.Dialog;
import app.dialogs.FileInfo;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;
import controller.ChatController;
import messaging.MessagingManager;
import logging.Logger;
import messages.EventIdGenerator;
import messages.MessageInfo;
import messaging.Request;
import requests.ConversationMessage;
import requests.CreateConversationRequest;
import requests.FileMessageRequest;
import socket.Clock;
import socket.EventBus;
import tasks.Task;

public abstract class SendFileCommand extends SendMessageCommand2 {

    private String fileName;

    private String fileType;

    protected String dataUri;

    /**
     * Callbacks for the host: onFileRecordAdded fires once both the message row and its file
     * record exist, and onMessageUpdated fires after the row has been moved to a new dialog.
     */
    public interface FileUploadListener {

        void onFileRecordAdded(long messageRowId, long fileRowId);

        void onMessageUpdated();

    }

    private final String contentType;

    /**
     * Holds -1 until addMessageToDBAndSend inserts a new row; the state updates and failMessage
     * act on whatever value it holds at call time.
     */
    protected long rowId = -1;

    private String thumbnailPath;

    private String localFilePath;

    private final String fileUrl;

    protected String messageText;

    private String dialogId;

    /**
     * Set by storeConversation to the temp conversation id of a locally created conversation.
     */
    private String conversationId2;

    private boolean useHttpUpload;

    private com.evdedex.messaging.network.http.g_2 uploader;

    protected FileUploadListener uploadListener;

    /**
     * Returns the dialog id a file message should use, creating records when needed. With no
     * active dialog it stores a temp conversation and dialog locally without sending anything.
     * With a closed one it stores them through prepareNewConversation and publishes the create
     * request. Otherwise it returns the active dialog's id. It also refreshes ownerId from the
     * user store.
     */
    private String resolveDialogId() {
        final Dialog currentDialog = repository.dialogs.getActiveDialog();
        ownerId = repository.users.getUserId(conversationId);
        String dialogId;

        if (currentDialog == null) {
            Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, there is no open one.");
            final String conversatinoId = Conversation.createTempConversationId();
            dialogId = Dialog.createTempDialogId();
            createNewConversationAndDialog(conversatinoId, dialogId);
        } else {
            switch (currentDialog.getState()) {
                // The default label only catches states other than CLOSE, even though it is
                // written first; Java matches case labels regardless of their order.
                default:
                    dialogId = currentDialog.getDialogId();
                    Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: getting current dialog ID: " + dialogId + ", state: " + currentDialog.getState());
                    break;
                case CLOSE:
                    Logger.info("SendFileCommand", "updateMessageWithCurrentDialog: creating new temp dialog and conversation, they are closed.");
                    final String conversatinoId = Conversation.createTempConversationId();
                    dialogId = Dialog.createTempDialogId();
                    final Request request = prepareNewConversation(conversatinoId, dialogId);
                    publishRequest(request);
                    break;
            }
        }

        return dialogId;
    }

    private void storeDialog(String dialogId, long requestId) {
        this.dialogId = dialogId;
        repository.conversations.createConversation(conversationId, accountId, dialogId, requestId);
    }

    /**
     * Both records share one request id taken from Clock.now, so the conversation and dialog rows
     * carry the same request id.
     */
    private void createNewConversationAndDialog(String conversationId, String dialogId) {
        final long requestId = Clock.now();
        storeDialog(conversationId, requestId);
        storeConversation(conversationId, dialogId, requestId);
    }

    private void storeConversation(String conversationId, String dialogId, long requestId) {
        this.conversationId2 = conversationId;
        repository.dialogs.createDialog(this.conversationId, accountId, conversationId, dialogId, requestId);
    }

    /**
     * Public entry that stores the file message. Exceptions from dialog resolution or storing are
     * printed and swallowed, so a caller sees no failure and rowId may stay -1.
     */
    public void addMessageToDB() {
        try {
            Logger.debug("SendFileCommand", "addMessageToDB");
            final String dialogId = resolveDialogId();

            Logger.debug("SendFileCommand", "addMessageToDB File! - dialogId = " + dialogId);

            addMessageToDBAndSend(dialogId, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMessageStateError() {
        Logger.info("SendFileCommand", "Changing message state to Error.");
        repository.messages.updateMessageState(rowId, MessagingChatMessage.MessageState.ERROR);
    }

    private void setMessageStatePending() {
        Logger.info("SendFileCommand", "Changing message state to pending.. waiting to be send...");
        repository.messages.updateMessageState(rowId, MessagingChatMessage.MessageState.PENDING);
    }

    /**
     * Creates on the server a conversation whose dialog was queued. The stored request id is
     * reused so the request carries the same id as the queued records, and both records are marked
     * PENDING before the request goes out.
     */
    private void sendCreateConversation(String conversationId, String brandId, long requestId) {
        Logger.info("SendFileCommand", "Sending request to create new conversation. conversation id = "
                + conversationId);

        final CreateConversationRequest createConversation = buildCreateConversation(conversationId, brandId, requestId);

        this.repository.conversations.updateConversationState(this.conversationId, conversationId, ConversationState.PENDING);
        repository.dialogs.updateDialogState(this.conversationId, brandId, DialogState.PENDING);

        EventBus.getInstance().send(createConversation);
    }

    /**
     * Fills the fields FileMessageRequest needs: the first argument becomes fileName, the second
     * fileType, and the third is the base64 payload of a data URI. With contentType image/png and
     * a third argument abc, dataUri is data:image/png;base64,abc.
     */
    public void setFileInfo(String serverUrl, String token, String requestId) {
        this.fileName = serverUrl;
        this.fileType = token;
        dataUri = "data:" + contentType + ";base64," + requestId;
    }

    /**
     * With useHttpUpload true, publishMessage hands requests to an h_2 built from this uploader
     * instead of the event bus.
     */
    public void setUploader(boolean useHttpUpload, com.evdedex.messaging.network.http.g_2 uploader) {
        this.useHttpUpload = useHttpUpload;
        this.uploader = uploader;
    }

    /**
     * Re-resolves the dialog, which may create a new temp conversation, and moves the stored row
     * to it with a fresh time from getTimestamp; the listener is told once the update task reports
     * back.
     */
    public void updateMessageDialogId() {
        Logger.info("SendFileCommand", "update Message dialog ID");
        final String dialogId2 = resolveDialogId();

        Logger.info("SendFileCommand", "update Message dialog ID - updating file message: " + rowId + " with new dialog id = " + dialogId2);

        repository.messages.updateMessageDialogId(rowId, dialogId2, getTimestamp())
                .setResultListener(new Task.ResultListener<Void>() {
                    @Override
                    public void onResult(Void ignore) {
                        Logger.info("SendFileCommand", "Finished updating file message ( dialog ID and new time ) ");
                        if (uploadListener != null) {
                            uploadListener.onMessageUpdated();
                        }
                    }
                }).execute();
    }

    @Override
    protected void addMessageToDBAndSend(final String dialogId2, MessageInfo message) {
        eventId = EventIdGenerator.newEventId();
        Logger.debug("SendFileCommand", "addMessageToDBAndSend, createNewChatMessage, ContentType: " + contentType);

        final MessagingChatMessage chatMessage = createChatMessage(dialogId2, message);
        chatMessage.i(contentType);

        repository.messages.addMessage(conversationId, chatMessage, true)
                .setResultListener(new Task.ResultListener<Long>() {
                    @Override
                    public void onResult(Long rowId) {
                        // rowId is -1 if message was updated and not inserted
                        if (rowId == -1) {
                            Logger.debug("SendFileCommand", "onResult: message was updated on DB (and not inserted). No need to add the file to DB");
                        } else {
                            Logger.debug("SendFileCommand", "addMessageToDBAndSend,  MessagingChatMessage was added. row id: " + rowId
                                    + ". Adding fileMessage to db.");

                            final FileInfo info = new FileInfo(thumbnailPath, fileUrl, localFilePath, null, rowId);
                            // The file record points back to the new message row, and its own row
                            // id is then written into the message, so each row references the
                            // other.
                            long fileRowId = (Long) MessagingManager.getInstance().getController().files.addFile(rowId, info).executeSync();

                            SendFileCommand.this.rowId = rowId;

                            Logger.debug("SendFileCommand", "addMessageToDBAndSend, fileMessage was added to db. Thumbnail path: " + thumbnailPath
                                    + ", local file path: " + localFilePath);

                            // update the message file info rowId
                            repository.messages.updateFileRowId(rowId, fileRowId).executeSync();

                            if (uploadListener != null) {
                                uploadListener.onFileRecordAdded(SendFileCommand.this.rowId, fileRowId);
                            }
                        }
                    }
                }).execute();

        // A masked message also gets a SYSTEM_MASKED companion holding the masked text, stamped
        // one millisecond after the original in the same dialog and stored as already RECEIVED.
        if (this.message.isMasked()) {
            final String maskedEventId = EventIdGenerator.newEventId();
            final MessagingChatMessage maskedMessage = new MessagingChatMessage(chatMessage.getOriginatorId(),
                    message.getMaskedText(),
                    chatMessage.getTimestamp() + 1,
                    chatMessage.getDialogId(),
                    maskedEventId,
                    MessagingChatMessage.MessageType.SYSTEM_MASKED,
                    MessagingChatMessage.MessageState.RECEIVED,
                    -3,
                    ContentType.text_plain.getText(),
                    EncryptionVersion.NONE);

            repository.messages.addMessage(conversationId, maskedMessage, true).execute();
        }
    }

    @Override
    protected ConversationMessage createRequest(ChatController repository, String eventId, String conversationId,
                                                String brandId, String dialogId, String targetId) {
        final FileMessageRequest request = new FileMessageRequest(repository, eventId, conversationId, brandId, dialogId, targetId);
        request.setFileData(messageText, fileName, fileType, dataUri);
        return request;
    }

    @Override
    protected MessagingChatMessage createChatMessage(String ownerId, MessageInfo message) {
        return new MessagingChatMessage(repository.getOriginatorId(conversationId), message.getDisplayText(),
                System.currentTimeMillis(),
                ownerId,
                eventId,
                getMessageType(message),
                MessagingChatMessage.MessageState.QUEUED,
                EncryptionVersion.NONE);
    }

    /**
     * Return the message type of this message (normal, masked, file, etc)
     */
    protected abstract MessagingChatMessage.MessageType getMessageType(MessageInfo message);

    /**
     * Overridable clock used when updateMessageDialogId re-stamps the row.
     */
    protected long getTimestamp() {
        return System.currentTimeMillis();
    }

    @Override
    public void execute() {
        Logger.info("SendFileCommand", "Sending file message. creating new conversation if there is no open one.");

        ownerId = repository.users.getUserId(conversationId);
        Dialog dialog = repository.dialogs.getActiveDialog();
        ownerId = repository.users.getUserId(conversationId);

        String newDialogId;
        String newConversationId;

        // With no active dialog, the message is stored under a new temp dialog and a create
        // request for it is published.
        if (dialog == null) {
            newConversationId = Conversation.createTempConversationId();
            newDialogId = Dialog.createTempDialogId();
            Logger.error("SendFileCommand", "SHOULD NEVER HAPPEN!!");
            addMessageToDBAndSend(newDialogId, message);

            Request request = prepareNewConversation(newConversationId, newDialogId);
            publishRequest(request);
        } else {
            Logger.info("SendFileCommand", "checking current dialog, state - " + dialog.getState());
            switch (dialog.getState()) {
                case PENDING:
                    Logger.info("SendFileCommand", "Dialog is open/pending. Sending message");
                    setMessageStatePending();
                    break;
                case OPEN:
                    Logger.info("SendFileCommand", "Dialog is open/pending. Sending message");
                    setMessageStatePending();
                    break;
                // For a queued dialog, the create conversation request is sent now with the
                // dialog's own conversation id, dialog id and request id.
                case QUEUED:
                    Logger.info("SendFileCommand", "Dialog is queued and waiting to be created...");
                    setMessageStatePending();
                    sendCreateConversation(dialog.getConversationId(), dialog.getDialogId(), dialog.getRequestId());
                    break;
                // A closed dialog fails the message instead of opening a new conversation; the
                // call to sendMessageIfDialogOpen below then only logs the unhandled state.
                case CLOSE:
                    Logger.info("SendFileCommand", "Dialog is closed. Fail the file message");
                    setMessageStateError();
                    break;
            }
        }
        sendMessageIfDialogOpen();
    }

    public SendFileCommand(ChatController repository,
                           String dialogId,
                           String dialogId2,
                           String contentType,
                           String thumbnailPath,
                           String localFilePath,
                           String fileUrl,
                           MessageInfo message) {
        super(repository, dialogId, dialogId2, message);
        this.contentType = contentType;
        this.thumbnailPath = thumbnailPath;
        this.localFilePath = localFilePath;
        this.message = message;
        // The raw text is kept separately because createRequest sends it with the file data, while
        // the stored row shows the display text.
        messageText = message.getText();
        this.fileUrl = fileUrl;
    }

    @Override
    protected void publishMessage(String dialogId2, ConversationMessage request) {
        if (useHttpUpload) {
            new com.evdedex.messaging.network.http.h_2(uploader, request).execute();
        } else {
            super.publishMessage(dialogId2, request);
        }

    }

    /**
     * Called when the upload fails: marks the row ERROR if one was inserted, then closes the
     * active conversation and dialog locally when they are still QUEUED.
     */
    public void failMessage() {
        Logger.warn("SendFileCommand", "failMessage: upload file failed");
        if (rowId != -1) {
            Logger.debug("SendFileCommand", "failMessage: setting message (rowId: " + rowId + ") to error");
            repository.messages.updateMessageState(rowId, MessagingChatMessage.MessageState.ERROR);
        }

        // Close data for both records uses the dialogId field as conversation id, this command's
        // account as brand and its conversation id as target.
        Conversation conversation = repository.conversations.getActiveConversation(this.conversationId);
        if (conversation.getState() == ConversationState.QUEUED) {
            Logger.debug("SendFileCommand", "failMessage: conversation " + conversation.getConversationId() + " is queued. Close it");
            ConversationData data = new ConversationData();
            data.conversationId = dialogId;
            data.brandId = this.accountId;
            data.targetId = this.conversationId;
            repository.conversations.updateClosedConversation(data, false).execute();
        }

        Dialog dialog = repository.dialogs.getActiveDialog();
        if (dialog != null && dialog.getState() == DialogState.QUEUED) {
            ConversationData data = new ConversationData();
            data.conversationId = dialogId;
            data.brandId = this.accountId;
            data.targetId = this.conversationId;
            repository.dialogs.updateClosedDialog(data, dialog, false).execute();
        }
    }

    public void setUploadListener(FileUploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

}
