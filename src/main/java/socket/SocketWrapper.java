package socket;

import connection.ConnectParams;

/**
 * One socket connection: connect to the params' url, send text frames, disconnect.
 */
public interface SocketWrapper {
    void connect(ConnectParams params) throws IllegalArgumentException;

    void disconnect();

    void send(String message);
}
