/*
 * Closes the socket connection for the task's name and reports success only once that socket is
 * closed or in error. execute gets the target id from the controller and reads the socket state
 * from the event bus. It then either succeeds at once or registers a state listener and asks the
 * bus to disconnect.
 */
package app.tasks;

import com.evdedex.infra.network.socket.SocketState;
import com.evdedex.messaging.controller.AccountsController;

import app.dialogs.TaskTimer;
import logging.Logger;
import socket.EventBus;
import app.socketlisteners.SocketListenerAdapter;

/**
 * Closes the socket connection and waits until the socket is closed.
 */

public class CloseConnectionTask extends ListenerTask {

    private AccountsController controller;

    public CloseConnectionTask(AccountsController controller) {
        this.controller = controller;
    }

    @Override
    public void execute() {
        Logger.debug("CloseConnectionTask", "Running close socket task...");

        TaskTimer.startCloseConnection();

        String targetId = controller.getTargetId(name);
        SocketState socketState = EventBus.getInstance().getSocketState(targetId);

        Logger.info("CloseConnectionTask", "Current socket state: " + socketState);

        // CONNECTING, CLOSING and OPEN still need closing; CLOSED, ERROR and any other state count
        // as already done and succeed without waiting.
        switch (socketState) {
            case CONNECTING:
            case CLOSING:
            case OPEN:
                // The listener is registered before disconnect, so a state change that the
                // disconnect raises can reach it.
                closeConnection(targetId);
                EventBus.getInstance().disconnect(targetId);
                break;
            case CLOSED:
            case ERROR:
            default:
                listener.onSuccess();
                break;
        }
    }

    @Override
    public String getName() {
        return CloseConnectionTask.class.getSimpleName();
    }

    private void closeConnection(final String targetId) {
        EventBus.getInstance().registerSocketListener(targetId, new SocketListenerAdapter() {
            @Override
            public void onSocketStateChanged(SocketState newState) {
                Logger.info("CloseConnectionTask", "new socket state:" + newState.name());
                switch (newState) {
                    case ERROR:
                    case CLOSED:
                        // The listener removes itself, so later state changes for this target do
                        // not call onSuccess again.
                        EventBus.getInstance().unregisterSocketListener(targetId, this);
                        TaskTimer.endCloseConnection();
                        listener.onSuccess();
                        break;
                }
            }
        });
    }
}
