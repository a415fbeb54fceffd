/*
 * Puts descriptive abstract methods behind the one-letter methods of a_2. Each default override
 * below passes its arguments unchanged to the matching named method, so an implementer writes only
 * the named ones.
 */
package com.evdedex.messaging.model;

import java.util.ArrayList;

import app.dialogs.EncryptedUserProfile;
import app.dialogs.QuickRepliesHolder;
import tasks.Task;

/**
 * The stored messages as the conversation screen reads them: a_2 under the names AmsMessages gives
 * its methods.
 */
public interface MessageRepository extends a_2 {

    QuickRepliesHolder getDialogInfo(String dialogId);

    void clearMessages();

    void clearCache();

    void syncMessages(AmsMessages.MessagesListener listener, AmsMessages.MessagesSortedBy sort, String targetId);

    boolean isSyncing();

    String findDialogName(String brandId);

    Task<ArrayList<FullMessageRow>> fetchMessages(AmsMessages.MessagesSortedBy sort, String id, int limit, long time1, long time2);

    EncryptedUserProfile getParticipant(String id);

    /**
     * Task is generic, so a Task of FullMessageRow lists cannot be returned as a Task of
     * MessageRow lists directly. The raw cast skips that compile-time check, and the annotation
     * silences the warnings it raises. lastQueriedSequence and lastConversationTimeStamp become
     * time1 and time2, in that order.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    default Task<ArrayList<MessageRow>> g(AmsMessages.MessagesSortedBy sortedBy, String query, int limit, long lastQueriedSequence, long lastConversationTimeStamp) {
        return (Task) fetchMessages(sortedBy, query, limit, lastQueriedSequence, lastConversationTimeStamp);
    }

    /**
     * The remaining defaults are one-to-one forwards. Parameter names differ in some pairs
     * (conversationId goes to getDialogInfo's dialogId), but values pass through unchanged. An
     * implementer that overrides one of these directly bypasses its named method.
     */
    @Override
    default void d() {
        clearMessages();
    }

    @Override
    default String e(String dialogId) {
        return findDialogName(dialogId);
    }

    @Override
    default EncryptedUserProfile h(String participantId) {
        return getParticipant(participantId);
    }

    @Override
    default QuickRepliesHolder c(String conversationId) {
        return getDialogInfo(conversationId);
    }

    @Override
    default void f() {
        clearCache();
    }

    @Override
    default boolean b() {
        return isSyncing();
    }

    @Override
    default void a(AmsMessages.MessagesListener listener, AmsMessages.MessagesSortedBy sortedBy, String context) {
        syncMessages(listener, sortedBy, context);
    }
}
