package socket;

import com.evdedex.infra.network.socket.SocketState;

/**
 * What a SocketWrapper reports: its state, each text frame and each error (cause and code).
 */
public interface SocketStateListener {
    void onStateChanged(SocketState state);

    void onMessage(String text);

    void onError(String cause, int code);
}
