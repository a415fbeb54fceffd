/*
 * Resolves the open conversation for a consumer, either locally or through the server. execute
 * first asks the CsatCalculator for an open conversation and returns without calling the listener
 * when there is none. With closeDialogs set, it marks the conversation closed by the consumer in
 * the local store, loads its dialogs just before that update, and closes each open dialog once the
 * update reports a result. Otherwise it sends a CloseDialogRequest and lets the listener receive
 * the server's answer. setListener and setCloseDialogs must be called before execute to take
 * effect.
 */
package commands;

import app.dialogs.CsatCalculator;
import app.dialogs.Conversation;
import app.dialogs.ConversationData;
import app.dialogs.Dialog;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.infra.Command;
import com.evdedex.infra.ICallback;
import messaging.MessagingManager;
import logging.Logger;
import requests.CloseDialogRequest;
import socket.EventBus;
import tasks.Task;

import java.util.ArrayList;

public class ResolveConversationCommand2 implements Command {

    private static final String TAG = "n";

    /**
     * Defaults to false, which selects the server request path in execute.
     */
    private boolean closeDialogs = false;

    private final CsatCalculator repository;

    private ICallback<String, Throwable> listener;

    private String conversationId;

    private String accountId;

    public ResolveConversationCommand2(CsatCalculator repository, String accountId, String consumerId) {
        this.repository = repository;
        this.accountId = consumerId;
        this.conversationId = accountId;
    }

    @Override
    public void execute() {
        final boolean isOpen = repository.hasOpenConversation(conversationId);
        if (!isOpen) {
            Logger.warn(TAG, "No open conversation found. aborting resolve conversation command");
            return;
        }

        final Conversation openConversation = repository.getActiveConversation(conversationId);
        if (closeDialogs) {
            final ConversationData conversationData = new ConversationData(conversationId, openConversation);
            conversationData.closeReason = CloseReason.CONSUMER;
            conversationData.endTimestamp = System.currentTimeMillis();

            final ArrayList<Dialog> dialogs = new ArrayList<>();

            // The pre-query fills the shared dialogs list before the close is written, so the
            // result listener below can walk the same dialogs.
            repository.updateClosedConversation(conversationData, false).setPreQuery(new Runnable() {
                @Override
                public void run() {
                    dialogs.addAll(MessagingManager.getInstance().getController().dialogs
                            .getDialogs(conversationData.conversationId).executeSync());

                    conversationData.setDialogs(dialogs);
                }
            }).setResultListener(new Task.ResultListener<Conversation>() {
                @Override
                public void onResult(Conversation result) {
                    // A null result skips closing the dialogs, but the listener is still told of
                    // success with an empty string.
                    if (result != null) {
                        for (Dialog dialog : dialogs) {
                            if (dialog.isOpen()) {
                                final Dialog updatedDialog = MessagingManager.getInstance().getController().dialogs
                                        .updateClosedDialog(conversationData, dialog, false).executeSync();
                                Logger.debug(TAG, "Updating closed dialog. " + updatedDialog.getDialogId());
                            }
                        }
                    }

                    if (listener != null) {
                        listener.onSuccess("");
                    }
                }
            }).execute();
        } else {
            final CloseDialogRequest resolveConversation = new CloseDialogRequest(accountId, openConversation.getConversationId());
            // The listener may still be null here; it is passed on unchanged as the request's
            // callback.
            resolveConversation.setCallback(listener);
            EventBus.getInstance().send(resolveConversation);
        }
    }

    public void setListener(ICallback<String, Throwable> listener) {
        this.listener = listener;
    }

    public void setCloseDialogs(boolean closeDialogs) {
        this.closeDialogs = closeDialogs;
    }
}
