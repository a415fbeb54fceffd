package app.dialogs;

import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.ConversationState;

import java.util.HashSet;
import java.util.Set;

import controller.ChatController;
import tasks.Task;

/**
 * The consumer's conversations of a brand, as the controller follows them: the current one (open,
 * or the last closed), a new one while the server creates it, and the requests that create them.
 * It also decides whether a closed conversation's satisfaction survey is still to be shown.
 */
public class CsatCalculator {

    private final ChatController controller;
    private final Set<Long> pendingRequests = new HashSet<>();
    // the conversation the server is asked to create, under its temporary id
    private String requestedConversationId;

    public CsatCalculator(ChatController controller) {
        this.controller = controller;
    }

    /**
     * @return NO_VALUE while the survey is required and not answered yet, SHOWN once the
     * conversation reports it, and SKIPPED when it is not required
     */
    public static CSAT.CSAT_SHOW_STATUS calculateCsatShowStatus(ConversationData conversationData, boolean isCsatRequired) {
        if (!isCsatRequired) {
            return CSAT.CSAT_SHOW_STATUS.SKIPPED;
        }
        return conversationData != null && conversationData.csatStatus != null
                ? CSAT.CSAT_SHOW_STATUS.SHOWN : CSAT.CSAT_SHOW_STATUS.NO_VALUE;
    }

    /**
     * @return the target's current conversation, null when it has none yet
     */
    public Conversation getConversation(String targetId) {
        synchronized (this) {
            if (requestedConversationId != null) {
                return new Conversation(targetId, requestedConversationId, ConversationState.OPEN);
            }
        }
        String id = controller.getConversationId();
        return id == null ? null : new Conversation(targetId, id, controller.getConversationState());
    }

    public boolean hasOpenConversation(String targetId) {
        return getActiveConversation(targetId) != null;
    }

    /**
     * @return the target's open conversation, null when none is open
     */
    public Conversation getActiveConversation(String targetId) {
        Conversation conversation = getConversation(targetId);
        return conversation != null && conversation.getState() == ConversationState.OPEN ? conversation : null;
    }

    /**
     * Keeps the id of a request that creates a conversation, until its answer comes.
     */
    public synchronized void registerRequest(long requestId) {
        pendingRequests.add(requestId);
    }

    /**
     * @return whether the request was one this brand waited for (it no longer waits; with none
     * left, no conversation is being created)
     */
    public synchronized boolean unregisterRequest(long requestId) {
        boolean removed = pendingRequests.remove(requestId);
        if (pendingRequests.isEmpty()) {
            requestedConversationId = null;
        }
        return removed;
    }

    /**
     * A new conversation under a temporary id becomes the target's current one while the server
     * creates it.
     */
    public void addConversation(String targetId, String brandId, String conversationId, long requestId) {
        synchronized (this) {
            requestedConversationId = conversationId;
        }
        controller.onConversationRequested();
    }

    /**
     * Closes the conversation of the data, as its consumer ended it.
     *
     * @return a task that yields the conversation as it was open, or null when it was not open
     */
    public Task<Conversation> updateClosedConversation(final ConversationData conversationData, boolean showedCsat) {
        return new Task<>(new Task.TaskBody<Conversation>() {
            @Override
            public Conversation call() {
                Conversation open = getActiveConversation(conversationData.targetId);
                if (open == null || !open.getConversationId().equals(conversationData.conversationId)) {
                    return null;
                }
                controller.onConversationChange(conversationData.conversationId, ConversationState.CLOSE, 0);
                return open;
            }
        });
    }
}
