/*
 * Stores and reads chat messages in the module's messages table and reports changes to one
 * registered MessagesListener. Writes run either inside Task bodies or inside runnables posted to
 * DbExecutor, and most of them end by re-reading the changed rows and passing them, joined through
 * createEntry with the sender's nickname and any file record, to the listener. The listener and
 * the quick-replies holder are the shared state: syncMessages sets the listener and clearCache
 * drops it, after which events go to an empty listener, while the holder is filled from agent
 * messages and cached until clearMessages. Batches of server records are handed to
 * AddMultipleMessagesCallable, which relies on this class's row conversions and status-update
 * builders.
 */
package com.evdedex.messaging.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.api.request.message.FilePublishMessage;
import com.evdedex.api.response.types.ConversationState;
import com.evdedex.api.response.types.DeliveryStatus;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.Infra;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.ImageUtils;
import com.evdedex.messaging.network.MessageTimeoutQueue;
import com.evdedex.messaging.network.http.TimeoutListener;

import broadcast.Broadcaster;
import app.util.EventIdGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import controller.ChatController;
import messaging.MessagingManager;
import commands.SendDeliveryStatusCommand;
import app.config.Config;
import app.dialogs.EncryptedUserProfile;
import app.dialogs.FileInfo;
import app.dialogs.QuickRepliesHolder;
import database.DbExecutor;
import database.ModuleBase;
import tasks.Task;
import app.dbencryption.DbEncryption;
import app.dbencryption.DbEncryptionKeyHelper;
import history.MessageRecord;
import logging.Logger;
import operations.Update;
import projection.MessageProjection;
import settings.ConfigKeys;

public class AmsMessages extends ModuleBase implements MessageRepository {

    static final String TAG = "AmsMessages";
    /**
     * Tracks sent messages for timeouts; its listener passes a message timeout to the controller
     * and records an update timeout as the ERROR state.
     */
    public final MessageTimeoutQueue queryMessagesAsync;
    /**
     * Set by syncMessages and cleared by clearCache; always read through getListener so callers
     * never see null.
     */
    private MessagesListener listener = null;
    private MessagesListener emptyListener = new EmptyMessagesListener();
    /**
     * One holder for the whole module, not one per dialog: getDialogInfo loads it once,
     * AddMultipleMessagesCallable replaces it with newer agent quick replies and saves it, and
     * clearMessages resets it.
     */
    QuickRepliesHolder quickRepliesHolder = null;

    final ChatController controller;
    /**
     * Form invitations seen in messages, looked up by form id when a submission for that form
     * arrives.
     */
    public final FormRegistry forms;

    public AmsMessages(ChatController controller) {
        super("messages");

        this.controller = controller;

        TimeoutListener msgTimeoutListener = new TimeoutListener() {

            @Override
            public void onMessageTimeout(String eventId) {
                controller.notifyMessageTimeout(eventId);
                Logger.info(TAG, "on message timeout received");
            }

            @Override
            public void onUpdateMessageTimeout(String targetId, String dialogId, String customerId) {
                updateMessagesStateByEventId(dialogId, targetId, customerId, MessagingChatMessage.MessageState.ERROR);
                Logger.info(TAG, "on update message timeout");
            }
        };

        queryMessagesAsync = new MessageTimeoutQueue(msgTimeoutListener);
        forms = new FormRegistry();
    }

    /**
     * Returns null instead of a task when the event id is empty; the task yields -1 when no row
     * matches or the query throws.
     */
    public Task<Long> getRowIdByEventId(final String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            Logger.error(TAG, "getRowIdByEventId - eventId is empty");
            return null;
        }

        return new Task<>(new Task.TaskBody<Long>() {
            @Override
            public Long call() {
                long rowId = -1;
                Cursor cursor = null;
                try {
                    cursor = getDatabase().query(new String[]{"_id"}, "eventId = ?", new String[]{eventId}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                    }
                } catch (Exception e) {
                    // the row id stays -1 when the query fails
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }

                }

                return rowId;
            }
        });
    }

    /**
     * Returns null for an empty event id; the task yields null when no row has that event id and
     * reads only the first match otherwise.
     */
    public Task<MessagingChatMessage> getMessageByEventId(final String eventId) {
        if (TextUtils.isEmpty(eventId)) {
            Logger.error(TAG, "getMessageByEventId - eventId is empty");
            return null;
        }
        return new Task<>(new Task.TaskBody<MessagingChatMessage>() {
            @Override
            public MessagingChatMessage call() {
                MessagingChatMessage message = null;
                Cursor cursor = null;
                try {
                    cursor = getDatabase().query(getMessageColumns(), "eventId = ?", new String[]{eventId}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        message = cursorToMessage(cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return message;
            }
        });
    }

    /**
     * True only when a row with serverSequence -4 exists and its _id is not -1.
     */
    public Task<Boolean> isFirstMessageExists() {
        return new Task<>(new Task.TaskBody<Boolean>() {
            @Override
            public Boolean call() {
                boolean result = false;
                Cursor cursor = null;

                try {
                    cursor = getDatabase().query(new String[]{"_id"},
                            "serverSequence = ?",
                            new String[]{String.valueOf(-4)},
                            null,
                            null,
                            null);

                    if (cursor != null) {
                        result = cursor.moveToFirst() && cursor.getLong(cursor.getColumnIndex("_id")) != -1;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                Logger.debug(TAG, "isFirstMessageExists = " + result);

                return result;
            }
        });
    }

    /**
     * Yields the smallest timestamp across every stored message; only a positive minimum replaces
     * the current time, so an empty table returns now.
     */
    public Task<Long> getOldestTimestamp() {
        return new Task<>(new Task.TaskBody<Long>() {
            @Override
            public Long call() {
                Long time = System.currentTimeMillis();
                String minTime = "MIN_TIME";
                Cursor cursor = null;
                String query = "SELECT MIN( timeStamp) AS " + minTime + " FROM messages";
                try {
                    cursor = getDatabase().rawQuery(query);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            long dbTime = cursor.getLong(cursor.getColumnIndex(minTime));
                            if (dbTime > 0) {
                                time = dbTime;
                            }
                        }
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                Logger.debug(TAG, "getTimeOfFirstMessage , oldestTimestamp = " + time);
                return time;
            }
        });
    }

    /**
     * Builds a where clause for pending or queued messages whose dialog has a given brand and
     * state. Its placeholders are brand id, state and, when imagesProgressIds is not empty, one
     * value excluded from _id; buildQueryArgs must get the same value so the argument count
     * matches the placeholders.
     */
    private String getPendingMessagesWhere(String imagesProgressIds) {
        StringBuilder builder = new StringBuilder();
        builder.append("_id");
        builder.append(" in (select m.");
        builder.append("_id");
        builder.append(" from ");
        builder.append("messages");
        builder.append(" m , ");
        builder.append("dialogs");
        builder.append(" c ");
        builder.append("where (m.");
        builder.append("status");
        builder.append("=");
        builder.append(MessagingChatMessage.MessageState.PENDING.ordinal());

        builder.append(" or m.");
        builder.append("status");
        builder.append("=");
        builder.append(MessagingChatMessage.MessageState.QUEUED.ordinal());
        builder.append(")");
        builder.append(" and c.");
        builder.append("brand_id");
        builder.append("=?");
        builder.append(" and c.");
        builder.append("state");
        builder.append("=?");

        builder.append(" and m.");
        builder.append("dialogId");
        builder.append("= c.");
        builder.append("dialog_id");
        if (!TextUtils.isEmpty(imagesProgressIds)) {
            Logger.debug(TAG,
                    "resendAllPendingMessages: There is upload images in progress, ignore these messages rowId: " + imagesProgressIds);
            builder.append(" and m.");
            builder.append("_id");
            builder.append(" not in (?)");
        }
        builder.append(")");
        String where = builder.toString();
        Logger.debug(TAG, "getPendingMessagesQuery: where clause: " + where);
        return where;
    }

    /**
     * Column set for single-row lookups whose cursor is read by cursorToMessage or
     * getChangedValues.
     */
    final String[] getMessageColumns() {
        return MessageProjection.getColumns();
    }

    /**
     * Order must match getPendingMessagesWhere: brand id, state, then the optional excluded row
     * id.
     */
    private String[] buildQueryArgs(String brandId, String imageProgressRowId, String state) {
        String[] queryArgs;
        if (!TextUtils.isEmpty(imageProgressRowId)) {
            queryArgs = new String[]{brandId, state, imageProgressRowId};
        } else {
            queryArgs = new String[]{brandId, state};
        }
        return queryArgs;
    }

    /**
     * First posts the pass that fails pending messages of closed conversations, then posts a pass
     * over open ones. Each pending message younger than the configured timeout is resent through
     * the controller, with its file row id for images; older ones, and all of them when the
     * timeout is zero or less, are set to ERROR together. For example with a 5 minute timeout a
     * message stamped 3 minutes ago is resent and one stamped 6 minutes ago fails.
     */
    public void resendPendingMessages(final String brandId) {
        final long resendMsgTimeoutInMinutes = Config.getLong(ConfigKeys.sendingMessageTimeoutInMinutes);

        setConversationMessagesError(brandId);

        DbExecutor.post(new Runnable() {
            @Override
            public void run() {

                // The same value decides whether the exclusion clause is added and supplies its
                // argument, keeping placeholders and arguments in step.
                String imagesProgressIds = MessagingManager.getInstance().getChatController().getBrandId();

                String[] queryArgs = buildQueryArgs(brandId, imagesProgressIds, String.valueOf(ConversationState.OPEN.ordinal()));
                String pendingMessagesWhere = getPendingMessagesWhere(imagesProgressIds);

                Cursor cursor = getDatabase().query(null, pendingMessagesWhere, queryArgs, null, null, null);

                if (cursor != null) {
                    try {
                        // Returning inside the try still closes the cursor in the finally block.
                        if (cursor.getCount() == 0) {
                            return;
                        }

                        if (cursor.moveToFirst()) {
                            ArrayList<String> failedMessageIds = new ArrayList<>();
                            do {
                                MessagingChatMessage newMessage = cursorToMessage(cursor);
                                String dialogId = newMessage.getDialogId();

                                if (resendMsgTimeoutInMinutes > 0 && System.currentTimeMillis() < newMessage.getTimeStamp() + TimeUnit.MINUTES.toMillis(resendMsgTimeoutInMinutes)) {
                                    Logger.debug(TAG, "Resend message: " + newMessage);

                                    long fileRowId = -1;
                                    // Only image messages look up a file; every other message is
                                    // resent with file row id -1.
                                    if (MessagingChatMessage.MessageType.isImage(newMessage.getMessageType())) {
                                        FileInfo file = controller.fileRepository.getFileByMessageRowId(newMessage.getRowId());
                                        if (file != null) {
                                            fileRowId = file.getFileRowId();
                                        }
                                    }
                                    controller.resendMessage(newMessage.getEventId(), dialogId, fileRowId, newMessage.getMessageType());
                                } else {
                                    Logger.debug(TAG, "Resend timeout - Set message to FAILED state,  resendMessageTimeout:" + resendMsgTimeoutInMinutes + ", message: " + newMessage);
                                    failedMessageIds.add(newMessage.getEventId());
                                }

                            } while (cursor.moveToNext());

                            // Failed messages are updated in one statement with no dialog id, and
                            // each one is then re-read and reported.
                            if (!failedMessageIds.isEmpty()) {
                                updateMessagesState(failedMessageIds, brandId, null, MessagingChatMessage.MessageState.ERROR);
                            }
                        }
                    } finally {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * Marks pending and queued messages of the brand's closed conversations as ERROR: each row is
     * first reported to the listener as ERROR, then one update with the same where clause and
     * arguments writes the state.
     */
    private void setConversationMessagesError(final String brandId) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {

                String imagesProgressIds = MessagingManager.getInstance().getChatController().getBrandId();
                String[] queryArgs = buildQueryArgs(brandId, imagesProgressIds, String.valueOf(ConversationState.CLOSE.ordinal()));
                String pendingMessagesWhere = getPendingMessagesWhere(imagesProgressIds);

                Cursor cursor = getDatabase().query(null, pendingMessagesWhere, queryArgs, null, null, null);
                if (cursor != null) {
                    try {
                        // With no matching rows the method returns before the update and before
                        // the cursor notification.
                        if (cursor.getCount() == 0) {
                            return;
                        }

                        if (cursor.moveToFirst()) {
                            do {
                                final MessagingChatMessage newMessage = cursorToMessage(cursor);
                                newMessage.setMessageState(MessagingChatMessage.MessageState.ERROR);
                                long rowId = cursor.getLong(cursor.getColumnIndex("_id"));
                                notifyMessage(rowId, newMessage);
                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }

                    final ContentValues values = new ContentValues();
                    values.put("status", MessagingChatMessage.MessageState.ERROR.ordinal());

                    int updated = getDatabase().update(values, pendingMessagesWhere, queryArgs);
                    Logger.debug(TAG, String.format("Updated %d messages on DB with state %s", updated, MessagingChatMessage.MessageState.ERROR));

                    notifyCursorUpdated(brandId, null);
                }
            }
        });
    }

    /**
     * Loads the holder for the first dialog asked about and returns that cached holder for any
     * dialog id until clearMessages resets it.
     */
    @Override
    public QuickRepliesHolder getDialogInfo(String dialogId) {
        if (quickRepliesHolder == null) {
            quickRepliesHolder = QuickRepliesHolder.load(dialogId);
        }
        return quickRepliesHolder;
    }

    public void sendFormResponse(Form form, DeliveryStatus deliveryStatus) {
        // A null form only logs an error; otherwise the form's site id is used both to look up the
        // brand and as the command's second argument.
        if (form == null) {
            Logger.error(TAG, "form not found!");
        } else {
            new SendDeliveryStatusCommand(controller.brandRepository.getBrand(form.getSiteId()),
                    form.getSiteId(),
                    form.getConversationId(),
                    form.getDialogId(),
                    form.getSequenceId(),
                    deliveryStatus);
        }
    }

    /**
     * TargetId queries by the dialogs' brand id with time, age and state filters; ConversationId
     * queries a single dialog id.
     */
    public static enum MessagesSortedBy {
        TargetId,
        ConversationId
    }

    /**
     * Only resets the quick-replies cache; no rows are deleted.
     */
    @Override
    public void clearMessages() {
        Logger.debug(TAG, "resetQuickRepliesMessageHolder: resetting QuickRepliesMessageHolder");
        this.quickRepliesHolder = null;
    }

    /**
     * Joins a message with its sender's nickname, empty when no profile is found, and its file: a
     * fileRowId other than -1 selects the file directly, otherwise the file linked to the message
     * row is looked up.
     */
    private FullMessageRow createEntry(long rowId, MessagingChatMessage message, long fileRowId) {
        EncryptedUserProfile profile = (EncryptedUserProfile) controller.profileRepository.getProfile(message.getOriginatorId()).getResult();
        String nickname = "";
        if (profile != null) {
            nickname = profile.getNickname();
        }

        FileInfo file;
        if (fileRowId != -1) {
            file = controller.fileRepository.getFileByRowId(fileRowId);
        } else {
            file = controller.fileRepository.getFileByMessageRowId(rowId);
        }

        return new FullMessageRow(message, nickname, file);
    }

    /**
     * Raises the status of every message in the dialog whose sequence lies between 0 and
     * lessOrEqualDBSequence and whose status ordinal is below the new one, so states never move
     * backwards by ordinal. For example READ up to 12 changes rows with sequences 0 to 12 still
     * below READ and leaves higher states untouched. The comparison depends on the declaration
     * order of MessageState.
     */
    Update createStatusUpdate(String dialogId, MessagingChatMessage.MessageState status, int lessOrEqualDBSequence) {
        final ContentValues values = new ContentValues();
        StringBuilder where = new StringBuilder();
        values.put("status", status.ordinal());
        String[] whereArgs = new String[]{
                String.valueOf(dialogId),
                String.valueOf(status.ordinal()),
                String.valueOf(lessOrEqualDBSequence),
                String.valueOf(-1)
        };
        where.append("dialogId")
                .append(" =? AND ")
                .append("status")
                .append(" <? AND ")
                .append("serverSequence").append(" <=? AND ")
                .append("serverSequence")
                .append(" >? ");

        return new Update(values, where.toString(), whereArgs);
    }

    /**
     * Fills caller-owned values, where and whereArgs for an update of exactly the listed
     * sequences; whereArgs needs messagesCount + 2 slots, and only the first messagesCount entries
     * of sequences are read. For example dialog D, READ and sequences 4, 5, 7 give serverSequence
     * in (?,?,?) with arguments D, the READ ordinal, 4, 5 and 7. Like createStatusUpdate it only
     * changes rows whose status ordinal is lower.
     */
    void fillStatusUpdate(String dialogId, int[] sequences, MessagingChatMessage.MessageState status, int messagesCount, ContentValues values, StringBuilder where, String[] whereArgs) {
        values.put("status", status.ordinal());
        whereArgs[0] = String.valueOf(dialogId);
        whereArgs[1] = String.valueOf(status.ordinal());
        where.append("dialogId")
                .append(" =? AND ")
                .append("status")
                .append(" <?  AND ")
                .append("serverSequence")
                .append(" in (");
        for (int i = 0; i < messagesCount; i++) {
            whereArgs[i + 2] = String.valueOf(sequences[i]);
            where.append('?');
            if (i != messagesCount - 1) {
                where.append(',');
            }
        }
        where.append(")");
    }

    /**
     * Never returns null: with no registered listener, events go to the empty listener.
     */
    private MessagesListener getListener() {
        if (listener != null) {
            return listener;
        } else {
            return emptyListener;
        }
    }

    /**
     * Reports the dialog's oldest and newest timestamps to the listener before the cursor
     * notification.
     */
    public void onConversationUpdated(String brandId, final String dialogId) {
        updateConversationTimes(dialogId);
        notifyCursorUpdated(brandId, dialogId);
    }

    /**
     * Negative row ids are rejected before anything is posted.
     */
    public void onFileChanged(final String brandId, final long messageRowId) {
        if (messageRowId < 0) {
            Logger.error(TAG, "updateMessageFileChanged cannot be lower than zero! " + messageRowId);
            return;
        }

        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                notifyMessageByRowId(messageRowId);
                notifyCursorUpdated(brandId, null);
            }
        });
    }

    /**
     * Unlike setLoading, this calls the listener on the caller's thread rather than posting to
     * DbExecutor.
     */
    public void setConversationRefreshing(final String brandId, final boolean started) {
        getListener().onRefreshingChanged(started);
        notifyCursorUpdated(brandId, null);
    }

    @Override
    public void clearCache() {
        listener = null;
    }

    /**
     * Registers the listener before posting, so changes reported meanwhile already reach it; the
     * posted load reads up to 100 messages with no time bounds.
     */
    @Override
    public void syncMessages(final MessagesListener listener, final MessagesSortedBy sort, final String targetId) {
        this.listener = listener;
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                ArrayList<FullMessageRow> messages = queryMessages(sort, targetId, 100, -1, -1);
                getListener().onMessagesLoaded(messages);
            }
        });
    }

    @Override
    public boolean isSyncing() {
        return (listener != null);
    }

    @Override
    public String findDialogName(String brandId) {
        return controller.findDialogName(brandId);
    }

    public void startLoading(final String brandId) {
        setLoading(brandId, true);
    }

    public void setLoading(final String brandId, final boolean started) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    getListener().onLoadingStarted();
                } else {
                    getListener().onLoadingFinished();
                }
                notifyCursorUpdated(brandId, null);
            }
        });
    }

    /**
     * Called with a message row id in the parameter named time, which serves as the related
     * message row for insertFile and FileInfo and as the row notified. Nothing is stored when the
     * preview image could not be saved.
     */
    public void addFileMessage(long time, String tagLine, FilePublishMessage command,
                              String dialogId, boolean sync) {
        Logger.debug(TAG, tagLine + ": MessagingChatMessage was added. row id: " + time + ". Adding fileMessage to db.");
        String imageUri = ImageUtils.saveImage(Infra.instance.getApplicationContext(), command.getFileUri(), dialogId);
        Logger.debug(TAG, tagLine + ": preview image saved to location: " + imageUri);
        if (imageUri != null) {
            final FileInfo file = new FileInfo(imageUri, command.getFileType(), null, command.getLocalUrl(), time);
            long fileRowId = (long) MessagingManager.getInstance().getChatController().fileRepository.insertFile(time, file).getResult();
            Logger.debug(TAG, tagLine + ": fileMessage was added to db. fileRowId = " + fileRowId);

            if (sync) {
                notifyMessageWithFileId(time, fileRowId).getResult();
            }
        }
    }

    /**
     * Re-reads the message row and reports it joined with the given file row rather than searching
     * for the file by message.
     */
    public Task<Void> notifyMessageWithFileId(final long messageRowId, final long fileRowId) {
        return new Task<>(new Task.TaskBody<Void>() {
            @Override
            public Void call() {
                MessagingChatMessage message = getMessageByRowId(messageRowId);
                getListener().onMessageChanged(createEntry(messageRowId, message, fileRowId));
                return null;
            }
        });
    }

    /**
     * Stores one message and returns its row id, or -1 when an existing row was updated or left as
     * is. A missing event id is generated and written into the message, and the row is then
     * matched by dialog id and server sequence; otherwise it is matched by event id. With sync, a
     * new row is reported as added, an existing one as changed, and a new-message broadcast is
     * sent.
     */
    public Task<Long> insertOrUpdateMessage(final String brandId, final MessagingChatMessage message, final boolean sync) {

        return new Task<>(new Task.TaskBody<Long>() {
            @Override
            public Long call() {
                long rowId = -1;
                boolean needToGenerateEventId = false;
                if (TextUtils.isEmpty(message.getEventId())) {
                    needToGenerateEventId = true;
                    Logger.warn(TAG, "Received new message without event id, generating new one.. ");
                    message.setEventId(EventIdGenerator.generate());
                }

                // toContentValues has no eventId, so when this matches an existing row the row
                // keeps its own event id; that is why the sync branch looks the event id up by
                // sequence.
                if (needToGenerateEventId) {
                    StringBuilder where = new StringBuilder();
                    where.append("dialogId")
                            .append(" = ? AND ")
                            .append("serverSequence")
                            .append(" = ?");

                    rowId = getDatabase().insertOrUpdate(toValuesWithEvent(message),
                            toContentValues(message),
                            where.toString(),
                            new String[]{
                                    message.getDialogId(),
                                    String.valueOf(message.getServerSequence())
                            });
                    Logger.debug(TAG, "Insert or Update message: " + message + " rowId = " + rowId);
                } else {
                    Cursor cursor = getDatabase().query(getMessageColumns(), "eventId = ?", new String[]{message.getEventId()}, null, null, null);
                    long id = -1;
                    if (cursor != null && cursor.getCount() > 0) {
                        ContentValues values = getChangedValues(message, cursor);
                        // Empty values mean the state and sequence are unchanged or the state
                        // change is not allowed, and the row is left as is. Either way id stays -1,
                        // so the stored row is reported by its event id.
                        if (values.size() > 0) {
                            getDatabase().update(values, "eventId=?", new String[]{String.valueOf(message.getEventId())});
                            Logger.debug(TAG, "Adding message: This message was update with message: " + message + " rowId = " + id);
                        } else {
                            Logger.debug(TAG, "Adding message: Skip add\\update this message since its already exist" + message + " rowId = " + id);
                        }
                    } else {
                        id = getDatabase().insert(toValuesWithEvent(message));
                        Logger.debug(TAG, "Adding message: " + message + " rowId = " + id);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }

                    rowId = id;
                }

                if (sync) {

                    if (rowId != -1) {
                        getListener().onMessageAdded(createEntry(rowId, message, -1));
                    } else {
                        // there's an existing message with that sequence. we notify by event id instead
                        String eventIdToUpdate = message.getEventId();
                        if (needToGenerateEventId) {
                            Logger.debug(TAG, "Updating message that originally didn't have event id. ");
                            eventIdToUpdate = getEventIdBySequence(message.getDialogId(), message.getServerSequence());
                        }
                        if (!TextUtils.isEmpty(eventIdToUpdate)) {
                            notifyMessageByEventId(eventIdToUpdate);
                        }
                    }
                    notifyCursorUpdated(brandId, message.getDialogId());

                    Bundle bundle = new Bundle();
                    bundle.putString("SERVICE_EXTRA_TARGET_ID", brandId);
                    bundle.putString("EXTRA_DIALOG_ID", message.getDialogId());
                    bundle.putString("EXTRA_ORIGINATOR_ID", message.getOriginatorId());
                    bundle.putInt("EXTRA_MESSAGE_STATE", message.getMessageState().ordinal());
                    bundle.putInt("EXTRA_MESSAGE_TYPE", message.getMessageType().ordinal());
                    bundle.putString("SERVICE_EXTRA_MESSAGE", message.getText());

                    Broadcaster.send("ACTION_NEW_MESSAGE", bundle);
                }
                return rowId;
            }
        });
    }

    /**
     * originatorId becomes the callable's consumerId, userId its targetId, sync its shouldNotify
     * and isFirstQuery its isFirstNotification.
     */
    public Task<Void> addMessages(ArrayList<MessageRecord> commands,
                            String originatorId, String brandId, String userId, String dialogId, String conversationId, long clockDiff, boolean isFirstQuery, boolean sync) {
        return new Task<>(new AddMultipleMessagesCallable(this, commands, originatorId, userId, brandId, dialogId, sync, isFirstQuery, clockDiff, conversationId));
    }

    /**
     * Same as addMessages with the same argument order.
     */
    public Task<Void> saveMessages(ArrayList<MessageRecord> records, String originatorId, String brandId, String userId,
                                   String dialogId, String conversationId, long clockDiff, boolean isFirstQuery, boolean sync) {
        return addMessages(records, originatorId, brandId, userId, dialogId, conversationId, clockDiff, isFirstQuery, sync);
    }

    /**
     * Sets one message's status without checking its current state, then reports the row and
     * refreshes.
     */
    public void updateMessagesStateByEventId(final String eventId, final String brandId, final String dialogId, final MessagingChatMessage.MessageState status) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                final ContentValues values = new ContentValues();
                values.put("status", status.ordinal());

                int updated = getDatabase().update(values, "eventId=?", new String[]{eventId});
                Logger.debug(TAG, String.format("Updated %d messages on DB with state %s, eventId: %s", updated, status, eventId));
                notifyMessageByEventId(eventId);
                notifyCursorUpdated(brandId, dialogId);
            }
        });
    }

    /**
     * Overwrites the status of every message in the dialog regardless of its current state, then
     * reports the dialog's time range.
     */
    public void updateDialogMessageStates(final String brandId, final String dialogId, final MessagingChatMessage.MessageState status) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                final ContentValues values = new ContentValues();
                values.put("status", status.ordinal());
                int updated = getDatabase().update(values, "dialogId = ? ", new String[]{dialogId});
                Logger.debug(TAG, String.format("Updated %d messages on DB with state %s", updated, status));
                updateConversationTimes(dialogId);
                notifyCursorUpdated(brandId, dialogId);
            }
        });
    }

    private void notifyCleared(String brandId) {
        getListener().onDialogChanged(brandId);
    }

    /**
     * Builds one placeholder per event id, so three ids give eventId IN (?,?,?), and after the
     * update reports each row by event id. A null or empty list only logs.
     */
    public void updateMessagesState(final ArrayList<String> eventIds, final String brandId, final String dialogId, final MessagingChatMessage.MessageState status) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (eventIds != null && !eventIds.isEmpty()) {
                    final ContentValues values = new ContentValues();
                    values.put("status", status.ordinal());
                    String where = " IN (?";
                    for (int i = 1; i < eventIds.size(); i++) {
                        where = where + ",?";
                    }
                    where += ")";
                    String[] whereArgs = new String[eventIds.size()];
                    whereArgs = eventIds.toArray(whereArgs);
                    int updated = getDatabase().update(values, "eventId" + where, whereArgs);
                    Logger.debug(TAG, String.format("Updated %d messages on DB with state %s, eventId: %s", updated, status, eventIds));
                    for (String eventId : whereArgs) {
                        notifyMessageByEventId(eventId);
                    }
                    notifyCursorUpdated(brandId, dialogId);
                } else {
                    Logger.debug(TAG, "updateMessagesState - Skip updated messages , eventIdis is empty. messageState = " + status);
                }
            }
        });
    }

    /**
     * Only agent, structured agent and agent URL messages of dialogs that are not closed are
     * considered. The new holder replaces the cached one when none is cached or it is newer; with
     * no cached holder even a null result from fromQuickReplyMessage is stored.
     */
    void addQuickRepliesFromEvent(String brandId, MessageRecord messageRecord, MessagingChatMessage.MessageType messageType, String dialogId) {
        if (MessagingManager.getInstance().getChatController().isConversationClosed(dialogId)) {
            Logger.debug(TAG, "getQuickRepliesFromEvent: conversation is closed, not adding QuickReplies message");
            return;
        }

        if (messageType == MessagingChatMessage.MessageType.AGENT
                || messageType == MessagingChatMessage.MessageType.AGENT_STRUCTURED_CONTENT
                || messageType == MessagingChatMessage.MessageType.AGENT_URL) {

            QuickRepliesHolder newHolder = QuickRepliesHolder.fromQuickReplyMessage(brandId, messageRecord);

            Logger.debug(TAG, "getQuickRepliesFromEvent: Message is from agent, try to get QuickReplies string from event");

            QuickRepliesHolder current = this.quickRepliesHolder;
            if (current == null
                    || (newHolder != null && newHolder.isNewerThan(current))) {
                // in case there is no current holder or the new one is newer than the holder we currently have.
                Logger.debugWithKey(TAG, "QuickReplies", "QuickReplies message is newer than the current one. New one: " + (newHolder != null ? newHolder.toString() : "null"));
                this.quickRepliesHolder = newHolder;
            }
        }
    }

    /**
     * Sends a read acknowledgement to the server for all received messages of the given target, or of the brand
     * when no target is given.
     */
    public void sendReadAcks(final String brand, final String dialogId, final String consumerId) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                Cursor cursor = null;
                // The dialogId argument is matched against the dialog's target_id column. Both
                // queries pick RECEIVED messages with a non-negative sequence not sent by
                // consumerId, in dialogs whose state ordinal is above LOCKED; with both arguments
                // empty no query runs and nothing is sent.
                if (!TextUtils.isEmpty(dialogId)) {
                    Logger.debug(TAG, "Get all unread messages for target " + dialogId);
                    String queryForOneTarget = String.format("select m.%s, c.%s, c.%s from %s m, %s c where c.%s>? and c.%s=? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
                            "serverSequence",
                            "dialog_id",
                            "conversation_id",
                            "messages",
                            "dialogs",
                            "state",
                            "target_id",
                            "status",
                            "dialogId",
                            "dialog_id",
                            "serverSequence",
                            "originatorId");

                    cursor = getDatabase().rawQuery(
                            queryForOneTarget,
                            ConversationState.LOCKED.ordinal(),
                            dialogId,
                            MessagingChatMessage.MessageState.RECEIVED.ordinal(),
                            consumerId);
                } else if (!TextUtils.isEmpty(brand)) {
                    Logger.debug(TAG, "Get all unread messages for brand " + brand);

                    String queryForAllTargets = String.format("select m.%s, c.%s, c.%s  from %s m, %s c where c.%s=? and c.%s>? and m.%s =? and m.%s=c.%s and m.%s >= '0' and m.%s != ?",
                            "serverSequence",
                            "dialog_id",
                            "conversation_id",
                            "messages",
                            "dialogs",
                            "brand_id",
                            "state",
                            "status",
                            "dialogId",
                            "dialog_id",
                            "serverSequence",
                            "originatorId");

                    cursor = getDatabase().rawQuery(
                            queryForAllTargets,
                            brand,
                            ConversationState.LOCKED.ordinal(),
                            MessagingChatMessage.MessageState.RECEIVED.ordinal(),
                            consumerId);
                }

                // Rows are grouped per dialog id, keeping the last conversation id seen for it, so
                // one command per dialog carries all its unacknowledged sequences.
                Map<String, List<Integer>> dialogsAndSequences = new HashMap<>();
                Map<String, String> conversationIds = new HashMap<>();

                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            do {
                                String diaId = cursor.getString(cursor.getColumnIndex("dialog_id"));
                                conversationIds.put(diaId, cursor.getString(cursor.getColumnIndex("conversation_id")));

                                List<Integer> sequences = dialogsAndSequences.get(diaId);
                                if (sequences == null) {
                                    sequences = new ArrayList<>();
                                    dialogsAndSequences.put(diaId, sequences);
                                }

                                sequences.add(cursor.getInt(cursor.getColumnIndex("serverSequence")));

                            } while (cursor.moveToNext());
                        }
                    } finally {
                        cursor.close();
                    }

                    for (String dialogIdKey : dialogsAndSequences.keySet()) {
                        Logger.debug(TAG, "Send a read ack to the server for dialog id " + dialogIdKey + " on the following sequences: " + dialogsAndSequences.get(dialogIdKey));

                        String conversationId = conversationIds.get(dialogIdKey);
                        // One command is built and executed per dialog; its second argument is the
                        // given dialogId when present, otherwise the brand.
                        SendDeliveryStatusCommand command = new SendDeliveryStatusCommand(
                                controller.brandRepository.getBrand(brand),
                                !TextUtils.isEmpty(dialogId) ? dialogId : brand,
                                dialogIdKey,
                                conversationId,
                                dialogsAndSequences.get(dialogIdKey)
                        );

                        command.execute();
                    }
                }
            }
        });
    }

    /**
     * Reads one dialog's messages joined with dialog and user columns, oldest first; -1 means no
     * limit, and because the limit applies to the ascending order it keeps the oldest messages.
     */
    Cursor queryByConversationId(final String dialogId, int maxNumOfMessages) {
        StringBuilder where = getMessagesWithDialogsQuery();
        where.append(" WHERE ");
        where.append("dialogs").append(".").append("dialog_id").append(" = ?");
        where.append(" ORDER BY ").append("timeStamp");
        if (maxNumOfMessages != -1) {
            where.append(" LIMIT ").append(maxNumOfMessages);
        }
        return getDatabase().rawQuery(where.toString(), dialogId);
    }

    /**
     * Dialogs and users are left-joined, so messages without a matching dialog or user row still
     * appear, with null joined columns.
     */
    private StringBuilder getMessagesWithDialogsQuery() {
        return new StringBuilder()
                .append("select ")
                .append("messages").append("._id").append(", ")
                .append("serverSequence").append(",")
                .append("convID").append(",")
                .append("text").append(",")
                .append("contentType").append(",")
                .append("type").append(",")
                .append("status").append(",")
                .append("messages").append(".")
                .append("eventId").append(",")
                .append("messages").append(".")
                .append("originatorId").append(",")
                .append("timeStamp").append(",")
                .append("encryptVer").append(",")
                .append("description").append(",")
                .append("firstName").append(",")
                .append("lastName").append(",")
                .append("phoneNumber").append(",")
                .append("userType").append(",")
                .append("email").append(",")

                .append("profileImage").append(",")
                .append("coverImage")

                .append(" from ")
                .append("messages")
                .append(" left join ")
                .append("dialogs").append(" on ").append("messages").append(".").append("dialogId").append("=").append("dialogs").append(".").append("dialog_id")
                .append(" left join ").append("users").append(" on ").append("messages").append(".").append("originatorId").append("=").append("users").append(".").append("originatorId");
    }

    /**
     * Moves the cursor to its first row and compares that row with the new message. The state is
     * included only when it differs and MessageState.validChange allows old to new, and the
     * sequence only when it differs; an empty result tells callers to leave the row as is.
     */
    final ContentValues getChangedValues(MessagingChatMessage newMessage, Cursor cursor) {
        cursor.moveToFirst();
        MessagingChatMessage oldMessage = cursorToMessage(cursor);
        ContentValues values = new ContentValues();
        if (newMessage.getMessageState().ordinal() != oldMessage.getMessageState().ordinal()
                && MessagingChatMessage.MessageState.validChange(oldMessage.getMessageState(), newMessage.getMessageState())) {
            values.put("status", newMessage.getMessageState().ordinal());
        } else {
            Logger.debug(TAG, "Skip update message state, old val: " + newMessage.getMessageState() + " , new val: " + oldMessage.getMessageState());
        }
        if (newMessage.getServerSequence() != oldMessage.getServerSequence()) {
            values.put("serverSequence", newMessage.getServerSequence());
        } else {
            Logger.debug(TAG, "Skip update message server sequence, old val: " + newMessage.getServerSequence() + " , new val: " + oldMessage.getServerSequence());
        }

        return values;
    }

    /**
     * The only conversion that writes eventId, used for inserts; updates use toContentValues so
     * the stored event id stays.
     */
    ContentValues toValuesWithEvent(MessagingChatMessage message) {
        ContentValues values = toContentValues(message);
        values.put("eventId", message.getEventId());
        return values;
    }

    ContentValues toContentValues(MessagingChatMessage message) {
        ContentValues values = new ContentValues();
        values.put("serverSequence", message.getServerSequence());
        values.put("dialogId", message.getDialogId());

        // Text is encrypted with the version current at write time and that version is stored
        // beside it, so rows written under different versions can coexist.
        EncryptionVersion encryptVer = DbEncryptionKeyHelper.getEncryptionVersion(Infra.instance.getApplicationContext());
        values.put("encryptVer", encryptVer.ordinal());
        values.put("text", DbEncryption.encrypt(encryptVer, message.getText()));

        values.put("contentType", message.getContentType());

        // Type and status are stored as enum ordinals, which cursorToMessage maps back by index;
        // reordering either enum changes the meaning of stored rows.
        values.put("type", message.getMessageType().ordinal());
        values.put("status", message.getMessageState().ordinal());

        values.put("timeStamp", message.getTimeStamp());
        values.put("originatorId", message.getOriginatorId());
        return values;
    }

    /**
     * Needs a cursor already positioned on a row holding every column read here; the text is
     * passed on as stored together with its encryption version.
     */
    private static MessagingChatMessage cursorToMessage(Cursor cursor) {
        long rowId = cursor.getLong(cursor.getColumnIndex("_id"));

        MessagingChatMessage message = new MessagingChatMessage(cursor.getString(cursor.getColumnIndex("originatorId")),
                cursor.getString(cursor.getColumnIndex("text")),
                cursor.getLong(cursor.getColumnIndex("timeStamp")),
                cursor.getString(cursor.getColumnIndex("dialogId")),
                cursor.getString(cursor.getColumnIndex("eventId")),
                MessagingChatMessage.MessageType.values()[cursor.getInt(cursor.getColumnIndex("type"))],
                MessagingChatMessage.MessageState.values()[cursor.getInt(cursor.getColumnIndex("status"))],
                cursor.getInt(cursor.getColumnIndex("serverSequence")),
                cursor.getString(cursor.getColumnIndex("contentType")),
                EncryptionVersion.fromInt(cursor.getInt(cursor.getColumnIndex("encryptVer")))
        );

        message.setRowId(rowId);
        return message;
    }

    /**
     * Reports only the first row with that event id; nothing happens when none exists.
     */
    private void notifyMessageByEventId(String eventId) {
        Cursor messageCursor = getDatabase().query(null, "eventId = ?", new String[]{eventId}, null, null, null);
        if (messageCursor != null) {
            try {
                if (messageCursor.moveToFirst()) {
                    MessagingChatMessage message = cursorToMessage(messageCursor);
                    int rowId1 = messageCursor.getInt(messageCursor.getColumnIndex("_id"));
                    getListener().onMessageChanged(createEntry(rowId1, message, -1));
                }
            } finally {
                messageCursor.close();
            }
        }
    }

    /**
     * Null when no row has that dialog id and sequence.
     */
    private String getEventIdBySequence(String dialogId, int serverSequence) {
        String eventId = null;
        Cursor cursor = null;

        try {
            cursor = getDatabase().rawQuery("SELECT eventId FROM messages WHERE dialogId =? AND serverSequence =? ", dialogId, serverSequence);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    eventId = cursor.getString(cursor.getColumnIndex("eventId"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return eventId;
    }

    /**
     * Moves one message row to newDialogId and reports the re-read row to the listener.
     */
    public Task<Void> updateMessageDialogId(final long messageRowId, final String newDialogId, final long newTime) {
        return new Task<>(new Task.TaskBody<Void>() {
            @Override
            public Void call() {
                ContentValues values = new ContentValues();
                values.put("dialogId", newDialogId);

                int updated = getDatabase().update(values, "_id=? ", new String[]{String.valueOf(messageRowId)});
                Logger.debug(TAG, "updateMessageDialogServerIdAndTime , rowId to update = " + messageRowId + ", updated = " + updated);
                notifyMessageByRowId(messageRowId);
                return null;
            }
        });
    }

    /**
     * Sets the status without any ordering check and reports the row.
     */
    public void updateMessageState(final long rowId, final MessagingChatMessage.MessageState status) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                ContentValues values = new ContentValues();
                values.put("status", status.ordinal());

                int updated = getDatabase().update(values, "_id=? ", new String[]{String.valueOf(rowId)});
                Logger.debug(TAG, "updateMessageState , rowId to update = " + rowId + ", updated = " + updated);
                notifyMessageByRowId(rowId);
            }
        });
    }

    /**
     * A missing row is logged and nothing is reported.
     */
    private void notifyMessageByRowId(final long rowId) {

        MessagingChatMessage message = getMessageByRowId(rowId);
        if (message == null) {
            Logger.info(TAG, "updateMessageByRowIdOnDbThread - message does not exist");
            return;
        }

        getListener().onMessageChanged(createEntry(rowId, message, -1));
    }

    /**
     * Null when the row does not exist; only the first matching row is read.
     */
    private MessagingChatMessage getMessageByRowId(long id) {
        Cursor cursor = getDatabase().query(null, "_id = ?", new String[]{String.valueOf(id)}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursorToMessage(cursor);
                }
            } finally {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Writes the server sequence, then moves the state to SENT only from PENDING or ERROR, so a
     * message already marked with a later state is not set back.
     */
    public void updateServerSequence(final String brandId, final String dialogId, final String eventId, final long serverSeqId) {
        DbExecutor.post(new Runnable() {
            @Override
            public void run() {
                ContentValues contentValues = new ContentValues();
                contentValues.put("serverSequence", serverSeqId);

                int updated = getDatabase().update(contentValues,
                        "eventId=?", new String[]{String.valueOf(eventId)});
                Logger.debug(TAG, "Update msg server seq query. Rows affected=" + updated + " Seq=" + serverSeqId);

                // update msg status to "sent"
                contentValues = new ContentValues();
                contentValues.put("status", MessagingChatMessage.MessageState.SENT.ordinal());
                String selection = "eventId=? AND (status=? OR status=?)";
                String[] args = new String[]{String.valueOf(eventId), String.valueOf(MessagingChatMessage.MessageState.PENDING.ordinal()), String.valueOf(MessagingChatMessage.MessageState.ERROR.ordinal())};

                updated = getDatabase().update(contentValues, selection, args);
                Logger.debug(TAG, "Update msg status to SENT. Rows affected=" + updated);
                notifyMessageByEventId(eventId);
                notifyCursorUpdated(brandId, dialogId);
            }
        });
    }

    public Task<Void>  notifyRefresh(final String brandId, final String dialogId) {
        return new Task<>(new Task.TaskBody<Void >() {
            @Override
            public Void call() {
                notifyCursorUpdated(brandId, dialogId);
                return null;
            }
        });
    }

    /**
     * Reports the given in-memory message, which may differ from the stored row;
     * setConversationMessagesError relies on this to show ERROR before writing it.
     */
    private void notifyMessage(long rowId, MessagingChatMessage message) {
        getListener().onMessageChanged(createEntry(rowId, message, -1));
    }

    /**
     * Columns 0 and 1 hold the dialog's oldest and newest timestamps, reported as the message
     * range.
     */
    private void updateConversationTimes(String dialogId) {
        Cursor idx = getDatabase().query(new String[]{"MIN(timeStamp)", "MAX(timeStamp)"},
                "dialogId = ?", new String[]{dialogId}, null, null, null);
        if (idx != null) {
            try {
                if (idx.moveToFirst()) {
                    long oldestMessageTime = idx.getLong(0);
                    long latestMessageTime = idx.getLong(1);
                    getListener().onMessagesRangeChanged(oldestMessageTime, latestMessageTime);
                }
            } finally {
                idx.close();
            }
        }
    }

    /**
     * Converts the sequence range to timestamps, 0 for a missing sequence, and reports it as the
     * first query result when sync is true, otherwise as a range change.
     */
    void updateMessages(boolean sync, String dialogId, int fromSequence, int toSequence) {
        long timestampA = getTimeStampBySequence(dialogId, fromSequence);
        long timestampB = getTimeStampBySequence(dialogId, toSequence);

        if (sync) {
            Logger.debug(TAG, "updateMessages first notification event. onQueryMessagesResult ");
            getListener().onMessagesUpdated(timestampA, timestampB);
        } else {
            Logger.debug(TAG, "updateMessages NOT first notification event. onUpdateMessages ");
            getListener().onMessagesRangeChanged(timestampA, timestampB);
        }
    }

    /**
     * ACTION maps to READ and ABORTED to ERROR; a status not listed yields null, which callers
     * must check.
     */
    final MessagingChatMessage.MessageState toMessageState(DeliveryStatus status) {
        MessagingChatMessage.MessageState newState = null;
        switch (status) {
            case ACCEPT:
                newState = MessagingChatMessage.MessageState.RECEIVED;
                break;
            case VIEWED:
                newState = MessagingChatMessage.MessageState.VIEWED;
                break;
            case ACTION:
            case READ:
                newState = MessagingChatMessage.MessageState.READ;
                break;
            case SUBMITTED:
                newState = MessagingChatMessage.MessageState.SUBMITTED;
                break;
            case ABORTED:
            case ERROR:
                newState = MessagingChatMessage.MessageState.ERROR;
                break;
        }
        return newState;
    }

    private long getTimeStampBySequence(String dialogId, int serverSequence) {
        long result = 0;
        Cursor cursor = null;

        try {
            cursor = getDatabase().rawQuery("SELECT timeStamp FROM messages WHERE " +
                    "dialogId =? AND " +
                    "serverSequence =? ", dialogId, serverSequence);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    result = cursor.getLong(cursor.getColumnIndex("timeStamp"));
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * Deletes the messages of dialogs whose target_id is the brand and whose state is CLOSE, then
     * tells the listener the dialog changed and returns the deleted count.
     */
    public Task<Integer> clearClosedConversationMessages(final String brandId) {
        return new Task<>(new Task.TaskBody<Integer>() {
            @Override
            public Integer call() {
                String where = "_id in (" +
                        "select m._id from messages m, dialogs d " +
                        "where d.target_id=? and d.state=? and d.dialog_id=m.dialogId)";

                String[] whereArgs = new String[]{brandId, String.valueOf(DialogState.CLOSE.ordinal())};
                int removed = getDatabase().delete(where, whereArgs);
                Logger.debug(TAG, "clearMessagesOfClosedConversations: removed: " + removed + " where: " + where + ", whereArgs: " + Arrays.toString(whereArgs));
                notifyCleared(brandId);
                notifyCursorUpdated(brandId, null);

                return removed;
            }
        });
    }

    /**
     * Same as clearClosedConversationMessages without the state filter.
     */
    public Task<Integer> clearAllMessages(final String brandId) {
        return new Task<>(new Task.TaskBody<Integer>() {
            @Override
            public Integer call() {
                String where = "_id in (" +
                        "select m._id from messages m, dialogs d " +
                        "where d.target_id=? and d.dialog_id=m.dialogId)";

                String[] whereArgs = new String[]{brandId};
                int removed = getDatabase().delete(where, whereArgs);
                Logger.debug(TAG, "clearAllMessages: removed: " + removed + " where: " + where + ", whereArgs: " + Arrays.toString(whereArgs));
                notifyCleared(brandId);
                notifyCursorUpdated(brandId, null);

                return removed;
            }
        });
    }

    /**
     * Only logs; no listener call or broadcast is made here.
     */
    void notifyCursorUpdated(String brandId, String dialogId) {
        Logger.debug(TAG, "Updating cursor and broadcast. target id = " + brandId + " dialog id = " + dialogId);
    }

    /**
     * time1 is passed as the upper bound and time2 as the lower bound; -1 leaves a bound open, and
     * both only apply to TargetId sorting.
     */
    @Override
    public Task<ArrayList<FullMessageRow>> fetchMessages(final MessagesSortedBy sort, final String id, final int limit, final long time1, final long time2) {
        return new Task<>(new Task.TaskBody<ArrayList<FullMessageRow>>() {
            @Override
            public ArrayList<FullMessageRow> call() {
                return queryMessages(sort, id, limit, time1, time2);
            }
        });
    }

    /**
     * Returns null when no cursor came back and otherwise a list, possibly empty, in the cursor's
     * order.
     */
    private ArrayList<FullMessageRow> queryMessages(final MessagesSortedBy sortBy, final String targetId, int requestLimit, long endTime, long startTime) {
        ArrayList<FullMessageRow> result = null;
        Cursor cursor = null;
        switch (sortBy) {
            case TargetId:
                cursor = queryByTargetId(targetId, requestLimit, endTime, startTime);
                break;

            case ConversationId:
                cursor = queryByConversationId(targetId, requestLimit);
                break;
        }

        if (cursor != null) {
            try {
                result = new ArrayList<>(cursor.getCount());

                if (cursor.moveToFirst()) {
                    do {
                        result.add(new FullMessageRow(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }

        return result;
    }

    Cursor queryByTargetId(final String targetId, int requestLimit, long endTime, long startTime) {

        StringBuilder where = getFullJoinQuery();
        where.append(" WHERE ");
        where.append("dialogs").append('.').append("brand_id");
        where.append(" = ?");

        // Bounds are inclusive, so endTime 2000 and startTime 1000 keep messages stamped 1000 to
        // 2000.
        if (endTime > -1) {
            where.append(" AND ").append("timeStamp").append(" <= ").append(endTime);
        }
        if (startTime > -1) {
            where.append(" AND ").append("timeStamp").append(" >= ").append(startTime);
        }

        ConversationViewParams conversationViewParams = controller.getConversationViewParams();

        // The window is measured back from now, 7 days being 604800000 ms, and applied to the
        // dialog's start or end timestamp depending on the date type; any other date type adds no
        // filter.
        if (conversationViewParams.getMaxDays() > -1) {
            long timeAgo = (conversationViewParams.getMaxDays() * 86400000L);
            long timeLimit = System.currentTimeMillis() - timeAgo;

            switch (conversationViewParams.getMaxDaysDateType()) {

                case startConversationDate:
                    where.append(" AND ").append("dialogs").append(".").append("start_timestamp").append(" >= ").append(timeLimit);
                    break;
                case endConversationDate:
                    where.append(" AND ").append("dialogs").append(".").append("end_timestamp").append(" >= ").append(timeLimit);
                    break;
            }
        }

        // OPEN and CLOSE restrict the dialog state; any other value adds no state filter.
        switch (conversationViewParams.getStateToDisplay()) {

            case OPEN:
                where.append(" AND ").append("dialogs").append(".").append("state").append(" = ").append(ConversationState.OPEN.ordinal());
                break;
            case CLOSE:
                where.append(" AND ").append("dialogs").append(".").append("state").append(" = ").append(ConversationState.CLOSE.ordinal());
                break;
        }

        // The inner query keeps the newest requestLimit messages and the outer query returns them
        // oldest first; for 250 matches and a limit of 100 the latest 100 come back in ascending
        // order.
        if (requestLimit > 0) {
            StringBuilder order = new StringBuilder();

            //Generate inner query with descending time order and limit
            order.append(" ORDER BY ").append("timeStamp").append(" DESC ").append(" LIMIT ").append(requestLimit);
            where.append(order);

            //Build wrapping query with time ascending order
            StringBuilder wrapQuery = new StringBuilder("Select * FROM ( ");
            wrapQuery.append(where);
            wrapQuery.append(" ) ORDER BY ").append("timeStamp").append(" ASC ");
            where = wrapQuery;
        } else {
            // no limit needed return all messages sorted by ascending time
            where.append(" ORDER BY ").append("timeStamp").append(" ASC ");
        }

        return getDatabase().rawQuery(where.toString(), targetId);
    }

    /**
     * Aliases keep the messages and users encryptVer columns apart and the files _id apart from
     * the message's own _id in the result; files are matched to messages through
     * relatedMessageRowID.
     */
    private StringBuilder getFullJoinQuery() {
        return new StringBuilder()
                .append("select ")
                .append("messages").append(".").append("_id").append(",")
                .append("messages").append(".").append("eventId").append(",")
                .append("messages").append(".").append("originatorId").append(",")
                .append("messages").append(".").append("encryptVer").append(" AS ").append("message_encryptVer").append(",")
                .append("users").append(".").append("encryptVer").append(" AS ").append("user_encryptVer").append(",")
                .append("serverSequence").append(",")
                .append("dialogId").append(",")
                .append("text").append(",")
                .append("contentType").append(",")
                .append("type").append(",")
                .append("status").append(",")
                .append("timeStamp").append(",")
                .append("profileImage").append(",")
                .append("nickname").append(",")

                .append("files").append(".").append("_id").append(" AS ").append("file_row_id").append(",")
                .append("fileType").append(",")
                .append("localUrl").append(",")
                .append("preview").append(",")
                .append("loadStatus").append(",")
                .append("relatedMessageRowID").append(",")
                .append("swiftPath")
                .append(" from ")
                .append("messages")

                .append(" left join ")
                .append("dialogs").append(" on ").append("messages").append(".").append("dialogId").append("=").append("dialogs").append(".").append("dialog_id")

                .append(" left join ")
                .append("users").append(" on ").append("messages").append(".").append("originatorId").append("=").append("users").append(".").append("originatorId")

                .append(" left join ")
                .append("files").append(" on ").append("messages").append(".").append("_id").append("=").append("files").append(".").append("relatedMessageRowID");

    }

    public void onReset() {

    }

    @Override
    public EncryptedUserProfile getParticipant(String id) {
        // Casts the profile result to EncryptedUserProfile.
        return (EncryptedUserProfile) controller.profileRepository.getProfile(id).getResult();
    }

    /**
     * Moves all messages stored under the old dialog id to the new dialog id.
     */
    public Task<Void> updateMessagesConversationId(final String oldDialogId, final String dialogId) {
        return new Task<>(new Task.TaskBody<Void>() {
            @Override
            public Void call() {
                ContentValues values = new ContentValues();
                values.put("dialogId", dialogId);
                int updated = getDatabase().update(values, "dialogId=? ", new String[]{oldDialogId});

                Logger.debug(TAG, "updateMessagesConversationServerID , updatedRows = " + updated);
                // Afterwards the listener gets the time range of the dialog the messages moved to.
                updateConversationTimes(dialogId);
                return null;
            }
        });
    }

    /**
     * Receives every change this class reports; depending on the method, calls come from a
     * DbExecutor runnable, a task body or the caller's thread.
     */
    public interface MessagesListener {
        void onMessageAdded(FullMessageRow messageRow);

        void onMessageChanged(FullMessageRow messageRow);

        void onMessagesUpdated(long fromTime, long toTime); // this is first notification that was sent

        void onMessagesRangeChanged(long fromTime, long toTime);

        void onMessagesLoaded(ArrayList<FullMessageRow> messages);

        void onRefreshingChanged(boolean started);

        void onLoadingStarted();

        void onLoadingFinished();

        void onDialogChanged(String brandId);
    }

}
