/*
 * Fetches the user over the socket when no consumer id is stored for the task's name. Success is
 * reported when a local broadcast carrying this name arrives, not on the response itself, and the
 * receiver then unregisters itself. An error response fails the task as GET_USER.
 */
package app.tasks;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.messaging.SocketTaskType;

import controller.ChatController;
import logging.Logger;
import app.responses.GetUserResponse;
import socket.Clock;
import socket.EventBus;
import app.socket.ResponseCallback;
import app.users.GetUserRequest;

public class GetUserTask extends SocketTask {

    private static final String TAG = "m";

    private final ChatController dataManager;

    public GetUserTask(ChatController dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void execute() {
        // A stored consumer id means the user is known already, so the task succeeds at once.
        if (!TextUtils.isEmpty(dataManager.consumerManager.getConsumerId(name))) {
            socketListener.onSuccess();
        } else {
            Logger.info(TAG, "Running get user task...");

            ResponseCallback<GetUserResponse.Body> resultListener = new ResponseCallback<GetUserResponse.Body>() {

                    // Kept in a field so the inner callback can unregister the receiver it belongs
                    // to.
                    public LocalBroadcastReceiver receiver;

                    // The response body itself is not read.
                    @Override
                    public void onSuccess(GetUserResponse.Body data) {
                        // wait for the consumer id broadcast of this brand
                        receiver = new LocalBroadcastReceiver.Builder()
                                .addAction("BROADCAST_CONSUMER_ID_ACTION")
                                .build(new LocalBroadcastReceiver.ReceiveCallback() {
                                    @Override
                                    public void onMessage(Context context, Intent data) {
                                        // Broadcasts for other names are ignored and leave the
                                        // receiver registered until a matching one arrives.
                                        if (name.equals(data.getStringExtra("BRAND_ID_EXTRA"))) {
                                            receiver.unregister();
                                            socketListener.onSuccess();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                    socketListener.onError(SocketTaskType.GET_USER, new Exception(TAG));
                }
            };

            // The task name fills both string arguments of the request.
            Clock<GetUserResponse.Body, GetUserRequest> getUserClock = new GetUserRequest(dataManager,
                    name,
                    name,
                    UserProfile.UserType.CONSUMER);

            getUserClock.setResponseCallback(resultListener);

            EventBus.getInstance().send(getUserClock);
        }
    }
}
