package app.socket;

/**
 * Gets the parsed body of a socket request's response, or an error when the server refused it or
 * the socket closed before it answered.
 */
public interface ResponseCallback<T> {
    void onSuccess(T data);

    void onError();
}
