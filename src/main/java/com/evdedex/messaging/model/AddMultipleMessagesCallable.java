/*
 * Turns one batch of server history records for a dialog into database operations, applies them in
 * a single batch, then notifies. call() walks the records in list order: content and rich-content
 * events become messages through addOrUpdateMessage, which may also attach file and form side
 * effects through handleFileMessage and handleFormMessage. Accept-status events are either folded
 * into running maxima for READ and RECEIVED or turned into per-sequence updates. Every queued
 * operation goes to applyBatch before any broadcast or listener call, so listeners see the written
 * rows. The AmsMessages instance supplies the database, the row conversions and the notifications,
 * and the callable's fields fix one consumer, target, brand and dialog for the whole batch.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.evdedex.api.request.message.BasePublishMessage;
import com.evdedex.api.request.message.FormInvitationMessage;
import com.evdedex.api.request.message.FormSubmissionMessage;
import com.evdedex.api.response.model.ContentType;
import com.evdedex.api.response.model.Event;
import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.infra.utils.EncryptionVersion;

import broadcast.Broadcaster;
import app.util.EventIdGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import messaging.MessagingManager;
import tasks.Task;
import history.MessageRecord;
import operations.DbOperation;
import operations.InsertOrUpdate;
import operations.Insert;
import operations.Update;
import logging.Logger;

class AddMultipleMessagesCallable implements Task.TaskBody<Void> {

    /**
     * Processed in list order, which matters because lastAgentMsgSequence, the sequence range and
     * the message used for the broadcast all depend on which record came earlier.
     */
    final ArrayList<MessageRecord> records;
    final String consumerId;
    final String targetId;
    final String brandId;
    final String dialogId;
    /**
     * Gates the new-message broadcast, the listener range update and the cursor refresh after the
     * batch is written; the database writes and the read acks happen either way.
     */
    final boolean shouldNotify;
    /**
     * Chooses between onMessagesUpdated and onMessagesRangeChanged inside
     * AmsMessages.updateMessages.
     */
    final boolean isFirstNotification;
    /**
     * Offset added to every record's server time to get the stored timestamp; for example time
     * 1000 with clockDiff 250 is stored as 1250.
     */
    final long clockDiff;
    final AmsMessages messages;
    final String conversationId;

    AddMultipleMessagesCallable(AmsMessages messages, ArrayList<MessageRecord> records, String consumerId, String targetId, String brandId, String dialogId, boolean shouldNotify, boolean isFirstNotification, long clockDiff, String conversationId) {
        this.messages = messages;
        this.records = records;
        this.consumerId = consumerId;
        this.targetId = targetId;
        this.brandId = brandId;
        this.dialogId = dialogId;
        this.shouldNotify = shouldNotify;
        this.isFirstNotification = isFirstNotification;
        this.clockDiff = clockDiff;
        this.conversationId = conversationId;
    }


    @Override
    public Void call() {

        // A null list returns before any database work, so no read acks are sent either.
        if (records == null) {
            return null;
        }
        Logger.debug(AmsMessages.TAG, "Start addMultipleMessages. num of commands = " + records.size());
        ArrayList<DbOperation> queries = new ArrayList<>(records.size());
        int maxAcceptStatusSequence = -1; //store the last accept status sequence to write only this status to the database.
        int lastAgentMsgSequence = -1; // used to determine if this AcceptStatus was triggered on our last message
        int firstSequenceNumber = -1; //used to manage the UI behind the scenes, all messages between First and Last expected to be loaded.
        int lastSequenceNumber = -1; ////used to manage the UI behind the scenes, all messages between First and Last expected to be loaded.

        int maxReadStatusSequence = -1; //store the last read status sequence to write only this status to the database.
        MessagingChatMessage originalMessage = null; // will be used for notifications
        for (MessageRecord record : records) {
            MessagingChatMessage.MessageType messageType;
            Event event = record.event;
            // A record with no event produces no operation and does not move the sequence range.
            if (event == null) {
                Logger.info(AmsMessages.TAG, "received message with empty event! continuing to next message.. ");
                continue;
            }

            switch (event.eventType) {
                case ContentEvent: {

                    BasePublishMessage publishMessage = record.event.publishMessage;

                    // A TEXT message with empty text is dropped; any other publish type is kept
                    // even when it has no text.
                    if (publishMessage != null && (publishMessage.getPublishMessageType() != BasePublishMessage.PublishMessageType.TEXT || !TextUtils.isEmpty(publishMessage.getText()))) {
                        ContentType contentType = ContentType.fromString(event.contentType);
                        MessagingChatMessage.MessageState messageState;
                        // The consumer's own messages are stored as SENT. A CONTROLLER participant
                        // gets the system type without touching the dialogs or unread tracker.
                        // Everyone else counts as an agent: the dialogs and unread tracker are
                        // told, and the sequence is remembered so that a later accept status for
                        // it can be ignored.
                        if (TextUtils.equals(consumerId, record.originatorId)) {

                            messageType = MessagingChatMessage.MessageType.getMessageTypeForConsumer(event, contentType);
                            messageState = MessagingChatMessage.MessageState.SENT;

                        } else if (record.participant != null && record.participant.role == Participants.ParticipantRole.CONTROLLER) {
                            messageType = MessagingChatMessage.MessageType.CONTROLLER_SYSTEM;
                            messageState = MessagingChatMessage.MessageState.RECEIVED;
                        } else {
                            messageType = MessagingChatMessage.MessageType.getMessageTypeForAgent(contentType);
                            messageState = MessagingChatMessage.MessageState.RECEIVED;
                            messages.controller.dialogs.onAgentMessageReceived(targetId);
                            messages.controller.unreadTracker.onNewMessageReceived(targetId);
                            lastAgentMsgSequence = record.sequence;
                        }

                        // Only the plain consumer, masked consumer and agent types are checked for
                        // links; structured, system and other types keep the type chosen above.
                        if ( (messageType == MessagingChatMessage.MessageType.CONSUMER ||
                                messageType == MessagingChatMessage.MessageType.CONSUMER_MASKED) ||
                                (messageType == MessagingChatMessage.MessageType.AGENT)
                                ) {

                            messageType = resolveUrlMessageType(messageType, publishMessage.getText());
                        }

                        // The last message stored in the batch is the one whose originator, state,
                        // type and text go into the broadcast after the batch is written.
                        originalMessage = addOrUpdateMessage(queries, messageState, messageType, record, publishMessage, contentType);

                        messages.addQuickRepliesFromEvent(brandId, record, messageType, dialogId);

                        // firstSequenceNumber keeps the first stored sequence while
                        // lastSequenceNumber follows the latest one, giving the range later handed
                        // to updateMessages.
                        if (firstSequenceNumber == -1) {
                            firstSequenceNumber = record.sequence;
                        }
                        lastSequenceNumber = record.sequence;
                    } else {
                        Logger.info(AmsMessages.TAG, "Text message received in query messages is empty :| shouldn't happen! dialogId = " + dialogId + " , sequence = " + record.sequence);
                    }
                    break;
                }
                case RichContentEvent: {

                    BasePublishMessage publishMessage = record.event.publishMessage;

                    if (publishMessage != null && (publishMessage.getPublishMessageType() != BasePublishMessage.PublishMessageType.TEXT || !TextUtils.isEmpty(publishMessage.getText()))) {
                        // Rich content is always stored as structured agent content, even when the
                        // consumer sent it; only the state depends on the originator.
                        ContentType contentType = ContentType.text_structured_content;
                        messageType = MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT;
                        MessagingChatMessage.MessageState messageState;
                        if (TextUtils.equals(consumerId, record.originatorId)) {
                            messageState = MessagingChatMessage.MessageState.SENT;
                        } else {
                            messageState = MessagingChatMessage.MessageState.RECEIVED;
                            messages.controller.dialogs.onAgentMessageReceived(targetId);
                            messages.controller.unreadTracker.onNewMessageReceived(targetId);
                            lastAgentMsgSequence = record.sequence;
                        }

                        originalMessage = addOrUpdateMessage(queries, messageState, messageType, record, publishMessage, contentType);

                        messages.addQuickRepliesFromEvent(brandId, record, messageType, dialogId);

                        if (firstSequenceNumber == -1) {
                            firstSequenceNumber = record.sequence;
                        }
                        lastSequenceNumber = record.sequence;
                    } else {
                        Logger.info(AmsMessages.TAG, "Text message received in query messages is empty :| shouldn't happen! dialogId = " + dialogId + " , sequence = " + record.sequence);
                    }
                    break;
                }
                case AcceptStatusEvent: {
                    // A delivery status that toMessageState does not map leaves newState null, and
                    // the record is skipped.
                    MessagingChatMessage.MessageState newState = messages.toMessageState(event.deliveryStatus);
                    int[] sequences = record.event.sequences;

                    if (newState == null) {
                        Logger.info(AmsMessages.TAG, "messageState is null :| shouldn't happen! original status: " + event.deliveryStatus + ", dialogId = " + dialogId + " , sequence = " + Arrays.toString(sequences));
                        break;
                    }

                    // An accept status not sent by the consumer whose first sequence is the last
                    // agent message seen in this batch is ignored, so the agent's acknowledgement
                    // of its own message does not change that message's state.
                    if (!TextUtils.equals(consumerId, record.originatorId) && sequences != null && sequences.length > 0 && sequences[0] == lastAgentMsgSequence) {
                        Logger.debug(AmsMessages.TAG, "AcceptStatusEvent recieved from agent for agent message. we ignore this event. lastAgentMsgSequence = " + lastAgentMsgSequence);

                    } else if (sequences != null && sequences.length > 0) {
                        // The last listed sequence stands for the whole event when folding into
                        // the maxima; for example sequences 4, 5 and 9 with READ raise
                        // maxReadStatusSequence to 9 if it was lower.
                        int currentSeqNumber = sequences[sequences.length - 1];
                        if (newState == MessagingChatMessage.MessageState.READ && maxReadStatusSequence < currentSeqNumber) {
                            maxReadStatusSequence = currentSeqNumber;
                        } else if (newState == MessagingChatMessage.MessageState.RECEIVED && maxAcceptStatusSequence < currentSeqNumber) {
                            maxAcceptStatusSequence = currentSeqNumber;
                        } else {
                            final int UPDATE_BULK_SIZE = 997;    // each chunk also takes the dialog id and status as where args
                            // Chunks advance by 996 sequences, so each update binds at most 996
                            // sequences plus the dialog id and status. For example 2000 sequences
                            // give chunks starting at 0, 996 and 1992 holding 996, 996 and 8
                            // entries.
                            for (int currentChunkEnd = 0; currentChunkEnd < sequences.length; currentChunkEnd += UPDATE_BULK_SIZE - 1) {
                                int end = sequences.length - currentChunkEnd;
                                if (end > UPDATE_BULK_SIZE - 1) {
                                    end = UPDATE_BULK_SIZE - 1;
                                }
                                // When all sequences fit in one chunk the original array is passed
                                // as is; otherwise the chunk is copied into a fresh array and
                                // fillStatusUpdate reads only its first end entries.
                                int[] chunkSequences = sequences;
                                if (end != sequences.length) {
                                    chunkSequences = new int[UPDATE_BULK_SIZE];
                                    System.arraycopy(sequences, currentChunkEnd, chunkSequences, 0, end);
                                }
                                final ContentValues values = new ContentValues();
                                StringBuilder where = new StringBuilder();
                                // The two leading slots hold the dialog id and status, matching
                                // what fillStatusUpdate writes before the sequences.
                                String[] whereArgs = new String[end + 2];
                                messages.fillStatusUpdate(dialogId, chunkSequences, newState, end, values, where, whereArgs);
                                queries.add(new Update(values, where.toString(), whereArgs));
                            }
                        }
                        // For status events the first sequence of the first event sets the range
                        // start, and the range end only ever grows.
                        if (firstSequenceNumber == -1) {
                            firstSequenceNumber = sequences[0];
                        }
                        if (lastSequenceNumber < currentSeqNumber) {
                            lastSequenceNumber = currentSeqNumber;
                        }
                    }
                    break;
                }
            }
        }

        Logger.debug(AmsMessages.TAG, "dialogId = " + dialogId + ", responseMessages.size()  = " + records.size());

        // Quick replies gathered during the loop are saved only while the dialog is not closed.
        if (messages.quickRepliesHolder != null && !MessagingManager.getInstance().getChatController().isConversationClosed(dialogId)) {
            Logger.debug(AmsMessages.TAG, "QuickReplies exist in the received message, write to SharedPrefs");
            messages.quickRepliesHolder.save();
        }

        // now that we finished scanning over all the records, check for trailing status updates such as maxReadStatusSequence or maxAcceptStatusSequence
        if (maxReadStatusSequence > -1) {
            Logger.debug(AmsMessages.TAG, "dialogId = " + dialogId + ", maxReadStatusSequence = " + maxReadStatusSequence);
            // One ranged update raises every earlier message of the dialog, so the READ events
            // folded into the maximum need no statements of their own.
            queries.add(messages.createStatusUpdate(dialogId, MessagingChatMessage.MessageState.READ, maxReadStatusSequence));
        }
        // For example READ up to 12 and RECEIVED up to 10 write only the READ update, since its
        // range already reaches sequences 0 to 10.
        if (maxAcceptStatusSequence > -1 && maxAcceptStatusSequence > maxReadStatusSequence) { //ignore maxAcceptStatusSequence if we have a higher maxReadStatusSequence
            Logger.debug(AmsMessages.TAG, "dialogId = " + dialogId + ", maxAcceptStatusSequence = " + maxAcceptStatusSequence);
            queries.add(messages.createStatusUpdate(dialogId, MessagingChatMessage.MessageState.RECEIVED, maxAcceptStatusSequence));
        }

        // Every queued operation, including the form updates added by handleFormMessage, is handed
        // over in one applyBatch call, and only afterwards do the notifications read the rows.
        messages.getDatabase().applyBatch(queries);

        if ((originalMessage != null) && shouldNotify) {
            //messages added, notifying the app
            Bundle bundle = new Bundle();
            bundle.putString("SERVICE_EXTRA_TARGET_ID", targetId);
            bundle.putString("EXTRA_ORIGINATOR_ID", originalMessage.getOriginatorId());
            // State and type travel in the broadcast as enum ordinals, so receivers depend on the
            // declaration order of both enums.
            bundle.putInt("EXTRA_MESSAGE_STATE", originalMessage.getMessageState().ordinal());
            bundle.putInt("EXTRA_MESSAGE_TYPE", originalMessage.getMessageType().ordinal());
            bundle.putString("SERVICE_EXTRA_MESSAGE", originalMessage.getText());

            Broadcaster.send("ACTION_NEW_MESSAGE", bundle);
        }

        if (shouldNotify) {
            // The sequence range is turned into timestamps by lookups in the database; a sequence
            // with no stored row contributes 0.
            messages.updateMessages(isFirstNotification, dialogId, firstSequenceNumber, lastSequenceNumber);
            messages.notifyCursorUpdated(targetId, dialogId);
        }

        // Send Read Acks for the received messages of this brand
        messages.sendReadAcks(brandId, targetId, consumerId);
        return null;
    }


    /**
     * Builds the in-memory message from the record's originator and sequence and the given text,
     * stamped with the record's server time shifted by clockDiff; EncryptionVersion.NONE marks
     * this object only, while toContentValues picks the stored version separately.
     */
    private MessagingChatMessage createMessage(String text, MessagingChatMessage.MessageState messageState, MessagingChatMessage.MessageType messageType, MessageRecord messageRecord, String eventId, String contentType) {
        MessagingChatMessage message = new MessagingChatMessage(messageRecord.originatorId,
                text,
                messageRecord.time + clockDiff,
                dialogId,
                eventId,
                messageType,
                messageState,
                messageRecord.sequence,
                contentType,
                EncryptionVersion.NONE);
        Logger.debug(AmsMessages.TAG, "creating message '" + text + "', seq: " + messageRecord.sequence + ", at time: " + messageRecord.time + ", dialogId: " + dialogId + ", clock diff: " + clockDiff + " = " + (messageRecord.time + clockDiff));
        return message;
    }

    /**
     * Queues the write for one message and returns the built message. Without an event id a new
     * one is generated and the write is an InsertOrUpdate keyed on dialog id and server sequence,
     * so a row already stored for that sequence is updated rather than duplicated. With an event
     * id the existing row is looked up at once: a changed state or sequence becomes an Update, no
     * change queues nothing, and no row queues an Insert. File and form handling runs before the
     * message's own operation is queued, so form updates precede it in the batch.
     */
    private MessagingChatMessage addOrUpdateMessage(ArrayList<DbOperation> queries,
                                                      MessagingChatMessage.MessageState messageState,
                                                      MessagingChatMessage.MessageType messageType,
                                                      MessageRecord messageRecord,
                                                      BasePublishMessage publishMessage,
                                                      ContentType contentType) {

        MessagingChatMessage message;
        String eventId = messageRecord.eventId;
        if (TextUtils.isEmpty(eventId)) {
            eventId = EventIdGenerator.generate();
            Logger.debug(AmsMessages.TAG, "no event id for message: " + publishMessage.getText() + " creating event id: " + eventId);

            // The update half uses toContentValues, which has no eventId, so a row already stored
            // for this sequence keeps its own event id.
            StringBuilder where = new StringBuilder();
            where.append("dialogId")
                    .append(" = ? AND ")
                    .append("serverSequence")
                    .append(" = ?");

            message = createMessage(publishMessage.getText(), messageState, messageType, messageRecord, eventId, contentType.getText());

            DbOperation operation = new InsertOrUpdate(messages.toValuesWithEvent(message),
                    messages.toContentValues(message),
                    where.toString(),
                    new String[]{
                            dialogId,
                            String.valueOf(messageRecord.sequence)
                    });

            handleFileMessage(publishMessage, operation, shouldNotify);
            handleFormMessage(publishMessage, message, brandId, queries);
            queries.add(operation);

        } else {
            message = createMessage(publishMessage.getText(), messageState, messageType, messageRecord, eventId, contentType.getText());
            // This query runs immediately, before applyBatch, so it sees rows from earlier batches
            // but not operations queued earlier in this one.
            Cursor cursor = messages.getDatabase().query(messages.getMessageColumns(), "eventId = ?", new String[]{message.getEventId()}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                ContentValues values = messages.getChangedValues(message, cursor);
                // Empty values mean nothing differs or the state change is not allowed; the
                // message is still returned and can still drive the broadcast.
                if (values.size() > 0) {
                    Logger.debug(AmsMessages.TAG, "Updating message: This message need to be update with message: " + message);
                    DbOperation operation = new Update(values, "eventId=?", new String[]{String.valueOf(message.getEventId())});

                    handleFileMessage(publishMessage, operation, shouldNotify);
                    handleFormMessage(publishMessage, message, brandId, queries);
                    queries.add(operation);
                } else {
                    Logger.debug(AmsMessages.TAG, "Updating message: Skip updating this message since its already exist" + message);
                }
            } else {
                DbOperation operation = new Insert(messages.toValuesWithEvent(message));
                handleFileMessage(publishMessage, operation, shouldNotify);
                handleFormMessage(publishMessage, message, brandId, queries);
                queries.add(operation);
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return message;
    }

    /**
     * Only FILE messages get a callback; it receives the row id the operation reports so the file
     * record can be linked to the message row.
     */
    private void handleFileMessage(BasePublishMessage publishMessage, DbOperation operation, boolean shouldNotify) {
        if (publishMessage.getPublishMessageType() == BasePublishMessage.PublishMessageType.FILE) {
            FileInsertCallback callback = new FileInsertCallback(this, publishMessage, shouldNotify);
            operation.setCallback(callback);
        }
    }

    /**
     * A form invitation registers a Form keyed by form id with the message's dialog, sequence and
     * event id. A submission for a known form marks it submitted and queues a SUBMITTED status for
     * the invitation message, found by the form's stored event id. A submission for an unknown
     * form queues nothing.
     */
    private void handleFormMessage(BasePublishMessage publishMessage, MessagingChatMessage message, String brandId, ArrayList<DbOperation> queries) {
        if (publishMessage.getPublishMessageType() == BasePublishMessage.PublishMessageType.FORM_INVITATION) {
            FormInvitationMessage formInvitationMessage = (FormInvitationMessage) publishMessage;
            Logger.debug(AmsMessages.TAG, "onResult: new form obj to DB getMessage " + formInvitationMessage.getMessage());

            messages.controller.messages.forms.addForm(formInvitationMessage.getFormId(),
                    new Form(message.getDialogId(),
                            conversationId,
                            formInvitationMessage.getFormId(),
                            formInvitationMessage.getFormTitle(),
                            formInvitationMessage.getLang(),
                            messages.controller.brandRepository.getSiteId(brandId),
                            brandId,
                            message.getServerSequence(),
                            message.getEventId()));
        }
        if (publishMessage.getPublishMessageType() == BasePublishMessage.PublishMessageType.FORM_SUBMISSION) {
            FormSubmissionMessage formSubmissionMessage = (FormSubmissionMessage) publishMessage;
            Form form = messages.controller.messages.forms.getForm(formSubmissionMessage.getFormId());

            if (form != null) {
                // Form exists, let's update it and update the sent message as well

                messages.controller.messages.forms.markFormSubmitted(formSubmissionMessage.getFormId(), formSubmissionMessage.getSubmissionId());

                Logger.debug(AmsMessages.TAG, "Updating message: This message need to be update with message: ");
                final ContentValues values = new ContentValues();
                values.put("status", messages.toMessageState(DeliveryStatus.SUBMITTED).ordinal());

                DbOperation operation = new Update(values, "eventId=?", new String[]{String.valueOf(form.getEventId())});
                queries.add(operation);
            }
        }
    }

    /**
     * Upgrades the three plain types to their URL variants when the text holds at least one word
     * that URLUtil accepts; other types pass through unchanged.
     */
    private MessagingChatMessage.MessageType resolveUrlMessageType(MessagingChatMessage.MessageType messageType, String msg) {
        String[] links = extractUrls(msg);

        if (links.length > 0) {
            if (messageType == MessagingChatMessage.MessageType.CONSUMER) {
                messageType = MessagingChatMessage.MessageType.CONSUMER_URL;
            } else if (messageType == MessagingChatMessage.MessageType.CONSUMER_MASKED) {
                messageType = MessagingChatMessage.MessageType.CONSUMER_URL_MASKED;
            } else if (messageType == MessagingChatMessage.MessageType.AGENT) {
                messageType = MessagingChatMessage.MessageType.AGENT_URL;
            }
        }

        return messageType;
    }

    /**
     * Splits on runs of whitespace and keeps each word URLUtil.isValidUrl accepts, in order and
     * with duplicates; text with no such word yields an empty array.
     */
    public String[] extractUrls(String text) {
        List<String> containedUrls = new ArrayList<>();
        String[] words = text.split("\\s+");

        for (int i = 0; i < words.length; i++) {
            if (URLUtil.isValidUrl(words[i])) {
                containedUrls.add(words[i]);
            }
        }
        String[] urlArray = new String[containedUrls.size()];
        urlArray = containedUrls.toArray(urlArray);
        return urlArray;
    }
}
