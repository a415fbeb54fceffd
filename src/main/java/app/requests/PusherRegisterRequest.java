/*
 * Registers a push token by POSTing a JSON body built from the constructor arguments, and reports
 * the outcome through an optional callback. Callers construct it, optionally chain setCallback,
 * then call execute. A response counts as success only if it parses as JSON and carries a
 * non-empty "pnToken"; every other outcome goes through notifyError. Fields and helper methods are
 * protected, so subclasses may replace the platform, body or response handling.
 */
package app.requests;

import android.text.TextUtils;

import body.PusherRegistrationBody;
import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.PostRequest;
import logging.Logger;
import network.RequestDispatcher;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PusherRegisterRequest implements com.evdedex.infra.ExecutableUnit {

    public static final String TAG = "e";

    protected String url;
    protected String deviceId = "12345678";
    protected String lpid;
    protected String pnToken;
    protected String appId;
    protected String jwt;
    protected List<String> headers;
    protected String platform = "gcm";
    /**
     * Not set by the constructor; it stays null unless setCallback is called, and every use checks
     * for null.
     */
    protected DataCallback<Void, Exception> callback;

    public PusherRegisterRequest(String url, String lpid, String appId, String pnToken, String jwt, List<String> headers) {
        this.url = url;
        this.pnToken = pnToken;
        this.lpid = lpid;
        this.appId = appId;
        this.jwt = jwt;
        this.headers = headers;
    }

    /**
     * With org.json, putting a null value removes the key, so a null jwt or pnToken simply leaves
     * that key out of the body rather than failing.
     */
    protected JSONObject buildRequestBody() {
        JSONObject pusherJson = new JSONObject();
        try {
            pusherJson.put("appId", appId);
            pusherJson.put("lpid", lpid);
            pusherJson.put("platform", platform);
            pusherJson.put("pnToken", pnToken);
            pusherJson.put("deviceId", deviceId);
            pusherJson.put("jwt", jwt);
        } catch (JSONException ex) {
        }

        return pusherJson;
    }

    /**
     * Adds a fixed prefix to the message; a server message "invalid token" reaches the caller as
     * "Failed to register to pusher. response message = invalid token".
     */
    protected void notifyError(Exception e) {
        if (e != null) {
            Logger.debug(TAG, "onError " + e.getMessage());
            if (callback != null) {
                callback.onError(new Exception("Failed to register to pusher. response message = " + e.getMessage()));
            }
        } else {
            // Failed
            if (callback != null) {
                callback.onError(new Exception("Failed to register to pusher."));
            }
        }
    }

    /**
     * Checks run in order: empty body, then JSON parse, then presence of "pnToken"; only the last
     * passing yields onSuccess(null).
     */
    protected void handleResponse(String resp) {
        if (!TextUtils.isEmpty(resp)) {
            try {
                JSONObject responseJson = new JSONObject(resp);
                if (!TextUtils.isEmpty(responseJson.optString("pnToken"))) {
                    // Registration to pusher succeed.
                    Logger.debug(TAG, "onSuccess " + resp);
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                } else {
                    // Without a token, the server's "message" becomes the error text; if that is
                    // also empty, the whole response is embedded instead.
                    String message = responseJson.optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        notifyError(new Exception(message));
                    } else {
                        notifyError(new Exception("Empty register pusher response " + resp));
                    }
                }
            } catch (JSONException ex) {
                // A body that is not JSON becomes the error message itself, after notifyError adds
                // its prefix.
                notifyError(new Exception(resp));
            }
        } else {
            notifyError(new Exception("Empty response!"));
        }
    }

    @Override
    public void execute() {
        JSONObject pusherJson = buildRequestBody();
        PostRequest pusherRequest = new PostRequest(url);
        PusherRegistrationBody body = new PusherRegistrationBody(pusherJson);
        pusherRequest.setBody(body);
        pusherRequest.setCertificatePinningKeys(headers);
        Logger.info(TAG, "Pusher url " + url);
        Logger.debug(TAG, "pusherJson body " + body.toString());

        pusherRequest.setCallback(new DataCallback<String, Exception>() {

            @Override
            public void onError(Exception exception) {
                notifyError(exception);
            }

            @Override
            public void onSuccess(String response) {
                handleResponse(response);
            }
        });

        RequestDispatcher.dispatch(pusherRequest);
    }

    /**
     * Returns this so it can be chained between construction and execute.
     */
    public PusherRegisterRequest setCallback(DataCallback<Void, Exception> callback) {
        this.callback = callback;
        return this;
    }
}
