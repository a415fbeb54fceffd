/*
 * Posts a TTR-type change for a conversation on the event bus, using the channel type of that
 * conversation's active record. Without an open conversation it logs a warning and sends nothing.
 */
package commands;

import com.evdedex.api.response.types.TTRType;
import app.dialogs.CsatCalculator;
import socket.EventBus;
import logging.Logger;
import socketrequests.TtrTypeTask;

public class TtrTypeCommand implements com.evdedex.infra.ExecutableUnit {
    private static final String TAG = "c";

    private String conversationId;
    private String accountId;
    private TTRType ttrType;
    private final CsatCalculator conversationStore;

    public TtrTypeCommand(CsatCalculator conversationStore, String conversationId, String accountId, TTRType type) {
        this.conversationStore = conversationStore;
        this.conversationId = conversationId;
        this.accountId = accountId;
        this.ttrType = type;
    }

    @Override
    public void execute() {
        if (!conversationStore.hasOpenConversation(conversationId)) {
            Logger.warning(TAG, "No open conversation found. aborting changing ttr type command");
            return;
        }

        // hasOpenConversation is checked first, so getActiveConversation is reached only for a
        // conversation that was reported open.
        String channelType = conversationStore.getActiveConversation(conversationId).getChannelType();

        TtrTypeTask task = new TtrTypeTask(accountId, channelType, ttrType, 0);
        EventBus.getInstance()
                .post(task);
    }
}
