/*
 * Declares eight single-letter methods over messaging types: one returns a Task of message rows
 * from a sort order, query, limit, sequence and timestamp; others take a dialog, participant or
 * conversation id, or a listener.
 */
package com.evdedex.messaging.model;

import java.util.ArrayList;

import app.dialogs.EncryptedUserProfile;
import app.dialogs.QuickRepliesHolder;
import tasks.Task;

public interface a_2 {
    Task<ArrayList<MessageRow>> g(AmsMessages.MessagesSortedBy sortedBy, String query, int limit, long lastQueriedSequence, long lastConversationTimeStamp);
    void d();
    String e(String dialogId);
    EncryptedUserProfile h(String participantId);
    QuickRepliesHolder c(String conversationId);
    void f();
    boolean b();
    void a(AmsMessages.MessagesListener listener, AmsMessages.MessagesSortedBy sortedBy, String context);
}
