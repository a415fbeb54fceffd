package socket;

import org.json.JSONException;
import org.json.JSONObject;

import app.socket.ResponseCallback;

/**
 * A request sent over the messaging socket. Its frame is {"kind":"req","id":..,"type":
 * getMethodName(), ...addParameters}; the server's {"kind":"resp","reqId":..,"code":..,"body":..}
 * is parsed by parseResponse and handed to the response callback (codes 200-299), or reported as
 * an error. R is the request's own class, for chained setters.
 */
public abstract class Clock<T, R extends Clock<T, R>> {

    private ResponseCallback<T> responseCallback;
    private String targetId;

    public abstract String getMethodName();

    /**
     * Puts the request's parameters (usually its "body") into the frame.
     */
    protected void addParameters(JSONObject params) throws JSONException {
    }

    /**
     * @return the response body as the callback takes it
     */
    protected abstract T parseResponse(JSONObject body) throws JSONException;

    @SuppressWarnings("unchecked")
    public R setResponseCallback(ResponseCallback<T> callback) {
        this.responseCallback = callback;
        return (R) this;
    }

    public ResponseCallback<T> getResponseCallback() {
        return responseCallback;
    }

    /**
     * @return the id of the connection (the brand) the request goes to; null for the current one
     */
    public String getTargetId() {
        return targetId;
    }

    @SuppressWarnings("unchecked")
    public R setTargetId(String targetId) {
        this.targetId = targetId;
        return (R) this;
    }

    public String toFrame(long id) throws JSONException {
        JSONObject frame = new JSONObject();
        frame.put("kind", "req");
        frame.put("id", id);
        frame.put("type", getMethodName());
        addParameters(frame);
        return frame.toString();
    }

    void onResponse(JSONObject frame) {
        if (responseCallback == null) {
            return;
        }
        int code = frame.optInt("code", 200);
        if (code < 200 || code > 299) {
            responseCallback.onError();
            return;
        }
        try {
            JSONObject body = frame.optJSONObject("body");
            responseCallback.onSuccess(parseResponse(body == null ? new JSONObject() : body));
        } catch (JSONException e) {
            responseCallback.onError();
        }
    }

    void onFailed() {
        if (responseCallback != null) {
            responseCallback.onError();
        }
    }
}
