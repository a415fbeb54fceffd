package app.socketlisteners;

public abstract class SocketListenerAdapter implements SocketStateListener {

    /**
     * @param cause the cause of the error
     * @param errorType the error code of the socket error
     */
    @Override
    public void onSocketError(String cause, int errorType) {

    }
}
