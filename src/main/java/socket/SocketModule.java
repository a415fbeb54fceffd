package socket;

import org.json.JSONObject;

/**
 * Handles one type of notification that the server pushes over the socket: getName() is the
 * notification's type, parseResponse reads its frame and handleResult acts on it. Modules are
 * registered with EventBus.register. C is the request type the module may send.
 */
public abstract class SocketModule<T, C> {

    public abstract String getName();

    protected abstract T parseResponse(JSONObject jsonObject);

    protected abstract boolean handleResult(T result);

    void onNotification(JSONObject frame) {
        handleResult(parseResponse(frame));
    }
}
