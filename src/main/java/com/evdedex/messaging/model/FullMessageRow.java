/*
 * Pairs a MessagingChatMessage with its sender's avatar URL, nickname and FileInfo, and adds the
 * row's quick replies and a selection flag. Static factories build local rows for quick replies,
 * the unread indicator and loading, with server sequence and local id set to -1. The Cursor
 * constructor fills a row from a query that joins message and user columns, and it decrypts the
 * user fields. compareOrder decides whether two rows hold the same message or which one comes
 * later. computeDiffBundle merges a newer row into this one and reports what changed as a Bundle.
 */
package com.evdedex.messaging.model;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.messaging.model.MessagingChatMessage.MessageState;
import com.evdedex.messaging.model.MessagingChatMessage.MessageType;
import app.config.Config;
import app.dbencryption.DbEncryption;
import app.dialogs.FileInfo;
import logging.Logger;
import org.json.JSONException;
import org.json.JSONObject;
import quickreplies.QuickReplies;
import resources.Plurals;
import resources.Strings;
import structuredcontent.StructuredContentParser;

/**
 * A chat message together with its sender's avatar, nickname and details.
 */
public class FullMessageRow implements MessageRow {
    FileInfo userInfo;
    String avatarUrl;
    String nickname;
    MessagingChatMessage message;
    /**
     * Only setQuickReplies sets this, so rows built by the public constructors or the Cursor
     * constructor keep null until it is called.
     */
    private QuickReplies quickReplies;
    private boolean selected;


    /**
     * Leaves nickname null, because only the Cursor constructor reads a nickname.
     */
    public FullMessageRow(MessagingChatMessage message, String avatarUrl, FileInfo userInfo) {
        this.message = message;
        this.avatarUrl = avatarUrl;
        this.userInfo = userInfo;
    }


    /**
     * The timestamp is raised by one so that compareOrder, which orders by timestamp, puts this
     * row after a message stamped with the given time. For example, 1000 becomes 1001.
     */
    public static FullMessageRow createAgentQuickRepliesMessage(String infoJson, long timestamp, String dialogId) {

        // Local row: no server sequence and no local id yet.
        MessagingChatMessage message = new MessagingChatMessage(null, infoJson, timestamp + 1, dialogId, "", MessageType.AGENT_QUICK_REPLIES, MessageState.READ, EncryptionVersion.NONE);
        message.setServerSequence(-1);
        message.setLocalId(-1);

        FullMessageRow messageRow = new FullMessageRow(message, null, null);

        Logger.debug("FullMessageRow", "generateAgentQuickReplyMessage: add the quick replies json to the message");
        QuickReplies newQuickReply = null;
        // If the JSON is malformed, the exception is logged and quickReplies is set to null, but
        // the row is still returned.
        try {
            newQuickReply = StructuredContentParser.parse(new JSONObject(infoJson));
        } catch (JSONException e) {
            Logger.debug("FullMessageRow", "parse: there is a problem parsing the structured content json");
            Logger.logException("FullMessageRow", e);
        }
        messageRow.setQuickReplies(newQuickReply);

        return messageRow;
    }


    public static FullMessageRow createUnreadIndicator(Context context, int numberUnread, long timeStamp) {
        // The plural form is chosen from numberUnread and then formatted with the same number. For
        // example, 3 selects the "many" form with 3 filled in.
        String text = String.format(context.getResources().getQuantityString(Plurals.lp_unread_message, numberUnread), numberUnread);

        // Local row: no server sequence and no local id yet.
        MessagingChatMessage message = new MessagingChatMessage(null, text, timeStamp, "", "", MessageType.UNREAD_INDICATOR, MessageState.RECEIVED, EncryptionVersion.NONE);
        message.setServerSequence(-1);
        message.setLocalId(-1);

        FullMessageRow messageRow = new FullMessageRow(message, null, null);
        return messageRow;
    }

    /**
     * The text comes from Config, while createLoadingMessageWithText reads the same resource
     * through the Context.
     */
    public static FullMessageRow createLoadingMessage(long timeStamp) {
        String text = Config.getString(Strings.lp_still_loading_message);

        // Local row: no server sequence and no local id yet.
        MessagingChatMessage message = new MessagingChatMessage(null, text, timeStamp, "", "", MessageType.LOADING, MessageState.RECEIVED, EncryptionVersion.NONE);
        message.setServerSequence(-1);
        message.setLocalId(-1);

        FullMessageRow messageRow = new FullMessageRow(message, null, null);
        return messageRow;
    }

    /**
     * When withText is false the loading row carries empty text, which gives a loading row with no
     * message.
     */
    public static FullMessageRow createLoadingMessageWithText(Context context, long timeStamp, boolean withText) {
        String text = "";
        if (withText) {
            text = context.getString(Strings.lp_still_loading_message);
        }

        // Local row: no server sequence and no local id yet.
        MessagingChatMessage message = new MessagingChatMessage(null, text, timeStamp, "", "", MessageType.LOADING, MessageState.RECEIVED, EncryptionVersion.NONE);
        message.setServerSequence(-1);
        message.setLocalId(-1);

        FullMessageRow messageRow = new FullMessageRow(message, null, null);
        return messageRow;
    }


    /**
     * Holds only the loading text, under the same EXTRA_MESSAGE_TEXT key that buildMessageExtras
     * uses.
     */
    public static Bundle buildLoadingExtras(Context context) {
        Bundle bundle = new Bundle();
        String text = context.getString(Strings.lp_still_loading_message);
        bundle.putString("EXTRA_MESSAGE_TEXT", text);
        return bundle;
    }


    public static Bundle buildMessageExtras(FullMessageRow fullMessageRow) {
        Bundle bundle = new Bundle();
        // Uses the display text rather than the raw text.
        bundle.putString("EXTRA_MESSAGE_TEXT", fullMessageRow.getMessage().getDisplayText());
        return bundle;
    }


    public int compareOrder(FullMessageRow message2) {

        // Despite its name, this only checks that both rows have the same message type. It is used
        // as part of the match test below.
        boolean toBeDeleted = message.getMessageType()
                == message2.getMessage().getMessageType();
        boolean sameText = TextUtils.equals(message.getText(), message2.getMessage().getText());
        // True when either row lacks an event id, not only when both do.
        boolean serverSequenceBothNotAssigned = TextUtils.isEmpty(message.getEventId()) || TextUtils.isEmpty(message2.getMessage().getEventId());
        boolean sameServerSequence = TextUtils.equals(message.getEventId(), message2.getMessage().getEventId());
        boolean timeStampBigger = ((this.message.getTimeStamp() > message2.getMessage().getTimeStamp()));

        // Returns 0 when the event ids are equal, including when both are null or both are empty,
        // whatever the text is. It also returns 0 when either id is missing and the type and text
        // match. Otherwise rows are ordered by timestamp only. Equal timestamps give -1, so for
        // two rows with ids "a" and "b", both stamped 5, each sorts before the other.
        if ((sameServerSequence) || (serverSequenceBothNotAssigned && toBeDeleted && sameText))
            return 0;

        if (timeStampBigger)
            return 1;
        return -1;
    }


    // Lets find the difference
    public Bundle computeDiffBundle(FullMessageRow message2) {
        // Collects three kinds of change into one Bundle: the message diff, user info, and the
        // avatar.
        Bundle bundle = new Bundle();

        // Changes of the message itself
        bundle.putAll(this.message.diff(message2.getMessage()));

        // Update UserInfo - if it has changed since.
        if (userInfo != null) {
            // When this row already has user info, updateFrom decides which fields changed.
            bundle.putAll(userInfo.updateFrom(message2.getUserInfo()));
        } else if (message2.getUserInfo() != null) {
            bundle.putAll(message2.getUserInfo().toBundle());
            // Adopts the newer row's user info, so later diffs compare against it.
            userInfo = message2.getUserInfo();
        }

        // Update user avatar
        if (!TextUtils.equals(avatarUrl, message2.getAvatarUrl())) {
            // This row takes the newer avatar. Going from a URL to null also counts as a change
            // and puts null under EXTRA_AGENT_AVATAR.
            avatarUrl = message2.getAvatarUrl();
            bundle.putString("EXTRA_AGENT_AVATAR", avatarUrl);
        }

        // Callers get null instead of an empty Bundle when nothing differs.
        return (bundle.isEmpty()) ? null : bundle;
    }

    public FullMessageRow(Cursor cursor) {
        //chatMessagesColumns
        long id = cursor.getLong(cursor.getColumnIndex("_id"));
        String originatorId = cursor.getString(cursor.getColumnIndex("originatorId"));
        String text = cursor.getString(cursor.getColumnIndex("text"));
        long timeStamp = cursor.getLong(cursor.getColumnIndex("timeStamp"));
        int type = cursor.getInt(cursor.getColumnIndex("type"));
        // The column holds the enum ordinal. Reordering MessageType constants would misread stored
        // rows, and an ordinal out of range throws ArrayIndexOutOfBoundsException.
        MessageType typeEnum = MessageType.values()[type];
        // The status column is also read as an ordinal, here of MessageState.
        MessageState state = MessageState.values()[cursor.getInt(cursor.getColumnIndex("status"))];
        String dialogId = cursor.getString(cursor.getColumnIndex("dialogId"));
        String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
        int serverSequence = cursor.getInt(cursor.getColumnIndex("serverSequence"));
        EncryptionVersion encryptionVer = EncryptionVersion.fromInt(cursor.getInt(cursor.getColumnIndex("message_encryptVer")));


        //usersColumns
        EncryptionVersion userEncryptVer = EncryptionVersion.fromInt(cursor.getInt(cursor.getColumnIndex("user_encryptVer")));
        avatarUrl = cursor.getString(cursor.getColumnIndex("profileImage"));
        // User fields are stored encrypted under the user's own encryption version. The message
        // text is not decrypted here; instead its version is passed into MessagingChatMessage.
        avatarUrl = DbEncryption.decrypt(userEncryptVer, avatarUrl);

        nickname = cursor.getString(cursor.getColumnIndex("nickname"));
        nickname = DbEncryption.decrypt(userEncryptVer, nickname);

        this.message = new MessagingChatMessage(originatorId,
                text,
                timeStamp,
                dialogId,
                eventId,
                typeEnum,
                state,
                encryptionVer
        );

        message.setServerSequence(serverSequence);
        // Unlike the factory rows, cursor rows carry their real database id and server sequence.
        message.setLocalId(id);
        // The user info is read from the same joined row.
        userInfo = FileInfo.fromCursor(cursor);
    }


    public String getAvatarUrl() {
        return avatarUrl;
    }


    public String getNickname() {
        return nickname;
    }


    public FileInfo getUserInfo() {
        return userInfo;
    }


    public MessagingChatMessage getMessage() {
        return message;
    }


    public QuickReplies getQuickReplies() {
        return quickReplies;
    }


    public void setQuickReplies(QuickReplies quickReplies) {
        this.quickReplies = quickReplies;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
