package com.evdedex.messaging.model;

import java.util.ArrayList;

import app.dialogs.EncryptedUserProfile;
import app.dialogs.QuickRepliesHolder;
import tasks.Task;

/**
 * The stored messages as the conversation screen reads them.
 */
public interface MessageRepository {

    QuickRepliesHolder getDialogInfo(String dialogId);

    void clearMessages();

    void clearCache();

    void syncMessages(AmsMessages.MessagesListener listener, AmsMessages.MessagesSortedBy sort, String targetId);

    boolean isSyncing();

    String findDialogName(String brandId);

    Task<ArrayList<FullMessageRow>> fetchMessages(AmsMessages.MessagesSortedBy sort, String id, int limit, long time1, long time2);

    EncryptedUserProfile getParticipant(String id);
}
