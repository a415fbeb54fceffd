/*
 * Asks the server for its current time over the socket for the task's name, then stores the offset
 * between server and local clock in the time store.
 */
package app.tasks;

import com.evdedex.messaging.SocketTaskType;

import app.clock.GetClockRequest;
import controller.ChatController;
import logging.Logger;
import app.responses.GetClockResponse;
import socket.Clock;
import socket.EventBus;
import app.socket.ResponseCallback;

public class GetClockTask extends SocketTask {

    private static final String TAG = "l";

    private final ChatController dataManager;

    public GetClockTask(ChatController dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void execute() {
        Logger.info(TAG, "Running get clock task...");

        Clock<GetClockResponse.Body, GetClockRequest> clockRequest = new GetClockRequest(dataManager.connectionController,
                dataManager.accountsController.getConnectionUrl(name), name);
        // Either callback completes the task: success after saving the offset, or failure as
        // GET_CLOCK.
        clockRequest.setResponseCallback(new ResponseCallback<GetClockResponse.Body>() {
            @Override
            public void onSuccess(GetClockResponse.Body data) {
                // The offset is server time minus local time: a server time of 1000500 at a local
                // time of 1000000 stores 500 ms.
                dataManager.timeStore.setTime(name, data.currentTime - System.currentTimeMillis());
                socketListener.onSuccess();
            }

            @Override
            public void onError() {
                socketListener.onError(SocketTaskType.GET_CLOCK, new Exception("get clock error"));
            }
        });

        EventBus.getInstance().send(clockRequest);
    }
}
