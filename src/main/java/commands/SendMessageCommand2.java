/*
 * Stores an outgoing consumer message and sends it on the right dialog, opening a new conversation
 * when needed. With no open conversation or a closed dialog, execute creates temp conversation and
 * dialog records, publishes a create conversation request and stores the message. With an open
 * conversation but no dialog, it resolves that conversation first. Otherwise it stores the message
 * on the active dialog. Once the row is stored, sendMessageIfDialogOpen publishes it for an OPEN
 * dialog or queues it on a PENDING one.
 */
package commands;

import app.dialogs.Conversation;
import app.util.EventIdGenerator;
import app.dialogs.Dialog;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import controller.ChatController;
import logging.Logger;
import messages.MessageInfo;
import messaging.Request;
import requests.ConversationMessage;
import requests.CreateConversationRequest;
import socket.EventBus;
import tasks.Task;

public class SendMessageCommand2 implements Command {

    private static final String TAG = "t";

    protected MessageInfo message;

    /**
     * Set by addMessageToDBAndSend and read by createRequest, so the stored row and the sent
     * request share one event id.
     */
    protected String eventId;

    protected final ChatController repository;

    /**
     * Refreshed from the user store at the start of execute and used as the originator of the
     * stored row.
     */
    protected String ownerId;

    protected String accountId;

    protected String conversationId;

    protected com.evdedex.api.response.model.MessageMetadata metadata;

    /**
     * The dialogId argument is kept as conversationId and brandId as accountId; these are the ids
     * passed on to the stores and requests.
     */
    public SendMessageCommand2(ChatController repository,
                               String dialogId,
                               String brandId,
                               MessageInfo message) {
        this.repository = repository;
        this.accountId = brandId;
        this.conversationId = dialogId;
        this.message = message;
    }

    public String getEventId() {
        return eventId;
    }

    public void publishRequest(Request createConversation) {
        EventBus.getInstance().send(createConversation);
    }

    public SendMessageCommand2(ChatController repository,
                               String dialogId,
                               String brandId,
                               MessageInfo message,
                               com.evdedex.api.response.model.MessageMetadata metadata) {
        this(repository, dialogId, brandId, message);
        this.metadata = metadata;
    }

    @Override
    public void execute() {
        final Dialog dialog = repository.dialogs.getActiveDialog();
        final Conversation conversation = repository.conversations.getConversation(conversationId);
        // A missing conversation counts as not open.
        boolean isOpen = (conversation != null) && (conversation.getState() == ConversationState.OPEN);

        ownerId = repository.users.getUserId(conversationId);

        if(!isOpen) {
            sendOnNewConversation();
        } else if(dialog == null) {
            Logger.warn(TAG, "'Zombie Conversation' state occurred (One conversation is open without open dialogs) while the consumer is trying to send a message! Closing this conversation and open a new one....");

            final ResolveConversationCommand2 resolveConversationCommand2 = new ResolveConversationCommand2(repository.conversations, conversationId, repository.accounts.getConsumerId(accountId));
            resolveConversationCommand2.setListener(new ICallback<String, Throwable>() {
                @Override
                public void onSuccess(String code) {
                    sendOnNewConversation();
                }

                @Override
                public void onError(Throwable error) {
                    Logger.errorWithCause(TAG, "Failed to resolve conversation before creating a new one, continuing with creating anyway", error);
                    sendOnNewConversation();
                }
            });

            resolveConversationCommand2.execute();
        } else {
            Logger.debug(TAG, "Send message - dialog = " + dialog.getDialogId() + ", " + dialog.getState());
            switch (dialog.getState()) {
                case PENDING:
                case OPEN:
                // A queued dialog still takes the message, but sendMessageIfDialogOpen neither
                // publishes nor queues for that state and only logs it.
                case QUEUED:
                    addMessageToDBAndSend(dialog.getDialogId(), message);
                    break;
                case CLOSE:
                    sendOnNewConversation();
                    break;
            }
        }
    }

    /**
     * The create request is built, its records are added and the request is published before the
     * message is stored, so the message row is filed under the new temp dialog id.
     */
    private void sendOnNewConversation() {
        final String tempConversationId = Conversation.createTempConversationId();
        final String tempDialogId = Dialog.createTempDialogId();

        final Request createConversation = prepareNewConversation(tempConversationId, tempDialogId);
        publishRequest(createConversation);
        addMessageToDBAndSend(tempDialogId, message);

        Logger.debug(TAG, "sendOnNewConversation: " + message);
    }

    /**
     * Draws a new event id and inserts or updates the row. Only after the store reports back does
     * it try to send, so this call sends only after its row is stored.
     */
    protected void addMessageToDBAndSend(final String dialogId, MessageInfo message) {
        eventId = EventIdGenerator.generate();
        Logger.info(TAG, "addMessageToDBAndSend: mEventId = " + eventId + " dialog ID = " + dialogId);

        final MessagingChatMessage chatMessage = createChatMessage(dialogId, message);

        repository.messages.insertOrUpdateMessage(conversationId, chatMessage, true)
                .setResultListener(new Task.ResultListener<Long>() {
                    @Override
                    public void onResult(Long rowId) {
                        Logger.info(TAG, "Send message, time: " + chatMessage.getTimestamp());

                        sendMessageIfDialogOpen();
                    }
                }).execute();

        // Masked messages get a second SYSTEM_MASKED row with the masked text, one millisecond
        // later in the same dialog and already RECEIVED.
        if (this.message.isMasked()) {
            final String maskedEventId = EventIdGenerator.generate();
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

            repository.messages.insertOrUpdateMessage(conversationId, maskedMessage, true).execute();
        }
    }

    /**
     * Builds the plain text request. The text is the raw message text, not the display text stored
     * in the row, and metadata is null when the four-argument constructor was used.
     */
    protected ConversationMessage createRequest(ChatController repository, String eventId, String conversationId,
                                                String brandId, String dialogId, String targetId) {
        final ConversationMessage request = new ConversationMessage(repository, eventId, conversationId,
                brandId, dialogId, targetId);
        request.setText(message.getText());
        request.setMetadata(metadata);
        return request;
    }

    /**
     * The ownerId parameter carries the dialog id, while the ownerId field is the originator.
     */
    protected MessagingChatMessage createChatMessage(String ownerId, MessageInfo message) {
        return new MessagingChatMessage(this.ownerId, message.getDisplayText(), System.currentTimeMillis(), ownerId,
                eventId,
                        message.isMasked() ? MessagingChatMessage.MessageType.CONSUMER_MASKED
                                : MessagingChatMessage.MessageType.CONSUMER,
                MessagingChatMessage.MessageState.PENDING,
                EncryptionVersion.NONE);
    }

    /**
     * Builds a create conversation request for the given conversation and dialog
     * @return the create conversation request to send to server
     */
    protected CreateConversationRequest buildNewConversationRequest(String conversationId, String dialogId) {
        return buildCreateConversation(conversationId, dialogId, null);
    }

    /**
     * Builds a create conversation request, optionally with a given request id, and registers its request id
     * @return the create conversation request to send to server
     */
    protected CreateConversationRequest buildCreateConversation(String conversationId, String dialogId, Long requestId) {
        final CreateConversationRequest request = new CreateConversationRequest(repository, this.conversationId, accountId, conversationId, dialogId);
        if (requestId != null) {
            request.setRequestId(requestId);
        }

        this.repository.conversations.registerRequest(request.getRequestId());

        return request;
    }

    /**
     * Adds the new conversation and dialog to the DB and returns the create conversation request
     * @return the create conversation request to be sent
     */
    protected Request prepareNewConversation(String conversationId, String dialogId) {
        final CreateConversationRequest request = buildNewConversationRequest(conversationId, dialogId);

        // Both records are stored under the create request's request id, so they carry the same id
        // as the request about to be sent.
        repository.conversations.addConversation(this.conversationId, accountId, conversationId, request.getRequestId());

        repository.dialogs.addPendingDialog(this.conversationId, accountId, dialogId, conversationId, request.getRequestId());

        return request;
    }

    /**
     * After sending, the request is entered in the timeout queue as a PUBLISH entry keyed by its
     * request id narrowed to int, along with the account, dialog and event id.
     */
    protected void publishMessage(String dialogId, ConversationMessage request) {
        EventBus.getInstance().send(request);

        // Track the published message in the timeout queue
        repository.messages.queryMessagesAsync.enqueueDefault(MessageTimeoutQueue.MessageType.PUBLISH,
                (int) request.getRequestId(),
                accountId,
                dialogId,
                eventId);
    }

    /**
     * Sends the message if the active dialog is open, or queues it on the dialog while it is pending
     */
    protected void sendMessageIfDialogOpen() {
        final Dialog currentDialog = repository.dialogs.getActiveDialog();
        // A missing dialog, or one in any state other than OPEN or PENDING, only logs an error;
        // the message stays stored but unsent.
        if (currentDialog != null) {
            Logger.debug(TAG, "sendMessageIfDialogIsOpen: " + currentDialog.getState());

            if (currentDialog.getState() == DialogState.OPEN) {
                final ConversationMessage message = createRequest(repository, eventId, conversationId,
                        accountId, currentDialog.getDialogId(), currentDialog.getConversationId());
                // Monitor the request
                publishMessage(currentDialog.getDialogId(), message);
            } else if (currentDialog.getState() == DialogState.PENDING) {
                final ConversationMessage message = createRequest(repository, eventId, conversationId,
                        accountId, currentDialog.getDialogId(), currentDialog.getConversationId());
                // Queue the request on the pending dialog
                currentDialog.getHistory().add(message);
            } else {
                Logger.error(TAG, "sendMessageIfDialogIsOpen: unhandled dialog state:" + currentDialog.getState());
            }
        } else {
            Logger.error(TAG, "sendMessageIfDialogIsOpen: Failed to find an active dialog!");
        }
    }
}
