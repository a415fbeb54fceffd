/*
 * Callbacks for a socket's state changes and for socket errors.
 */
package app.socketlisteners;

import com.evdedex.infra.network.socket.SocketState;

public interface SocketStateListener {

    void onSocketStateChanged(SocketState newState);

    void onSocketError(String cause, int errorType);
}
