/*
 * Asks the session's query manager to fetch messages from a starting sequence and reports
 * completion through a listener. setListener registers a local broadcast receiver for this
 * dialog's completion event, and execute starts the subscription, so setListener should come first
 * for the receiver to be in place when the completion broadcast is sent. The receiver turns the
 * broadcast's success flag and error text into onSuccess or onError on the listener.
 */
package commands;

import android.content.Context;
import android.content.Intent;

import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.messaging.SocketTaskType;
import com.evdedex.messaging.commands.tasks.SubscriptionManager;
import app.tasks.SocketTaskListener;
import controller.ChatController;
import logging.Logger;

public class QueryMessagesCommand extends BaseCommand {
    private static final String TAG = "h";
    private int fromSequence;
    /**
     * Created lazily on the first setListener call and reused by every later call.
     */
    private LocalBroadcastReceiver receiver;

    public QueryMessagesCommand(
            ChatController session,
            String conversationId,
            String accountId,
            String consumerId,
            String dialogId,
            int sequence,
            boolean retryable
    ) {
        super(
                session,
                conversationId,
                accountId,
                consumerId,
                dialogId,
                retryable
        );
        this.fromSequence = sequence;
    }

    @Override
    public void setListener(SocketTaskListener callback) {
        super.setListener(callback);
        // The receiver is built only once; later calls just replace the callback field, which the
        // receiver reads when the event arrives, so the most recently set listener is the one
        // notified.
        if (receiver == null) {
            receiver = new LocalBroadcastReceiver.Builder()
                    .addAction(SubscriptionManager.Companion.getEventCompletedKey() + dialogId)
                    .build(new LocalBroadcastReceiver.ReceiveCallback() {
                        @Override
                        public void onMessage(Context context, Intent intent) {

                            // the receiver only waits for a single event
                            receiver.unregister();

                            Logger.debug(TAG, "Got Message Event notification for dialog id: " + dialogId + " conversation ID: " + conversationId + ". Sending callback finished successfully");
                            SubscriptionManager.Companion companion = SubscriptionManager.Companion;
                            // A missing success extra defaults to false, so such a broadcast is
                            // reported as an error carrying the broadcast's error message.
                            if (intent.getBooleanExtra(companion.getSuccessKey(), false)) {
                                QueryMessagesCommand.this.callback.onSuccess();
                            } else {
                                QueryMessagesCommand.this.callback.onError(SocketTaskType.QUERY_MESSAGES, new Exception(intent.getStringExtra(companion.getErrorMessageKey())));
                            }
                        }
                    });
        }

        // Runs on every call, so a receiver that unregistered itself after an earlier event is
        // registered again for the next one.
        receiver.ensureRegistered();
    }

    @Override
    public void execute() {
        Logger.debug(TAG, "Sending query messages from sequence " + fromSequence);
        session.getQueryManager().subscribe(session, channelId, conversationId, dialogId, fromSequence, retryable);
    }
}
