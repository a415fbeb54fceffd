/*
 * Issues a GET to a caller-supplied URL with the given pinning keys and relays the raw response
 * string to the callback. A non-empty body goes to onSuccess, while an empty body or any transport
 * error goes to onError. A null callback drops the result without notice.
 */
package app.requests;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.GetRequest;
import logging.Logger;
import network.RequestDispatcher;

import java.util.List;

public class BadgeCounterRequest implements com.evdedex.infra.ExecutableUnit {
    /**
     * May be null; every call on it below is guarded.
     */
    private DataCallback<String, Exception> callback;
    private String url;
    private List<String> headers;

    public BadgeCounterRequest(String url, List<String> headers, DataCallback<String, Exception> callback) {
        this.url = url;
        this.callback = callback;
        this.headers = headers;
    }

    @Override
    public void execute() {
        HttpRequest pusherBadgeRequest = new GetRequest(url);
        pusherBadgeRequest.setTimeout(30 * 1000);
        pusherBadgeRequest.setCertificatePinningKeys(headers);
        Logger.info("BadgeCounterRequest", "Pusher url " + url);

        pusherBadgeRequest.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onError(Exception exception) {
                // A null exception still produces an onError with a generic message, so a set
                // callback always hears about a failure.
                if (exception != null) {
                    Logger.error("BadgeCounterRequest", "onError " + exception.getMessage());
                    if (callback != null) {
                        callback.onError(exception);
                        return;
                    }
                }
                // Failed
                if (callback != null) callback.onError(new Exception("Error: request failed"));
            }

            @Override
            public void onSuccess(String response) {
                // TextUtils.isEmpty is true for both null and "", so either one is treated as a
                // failure rather than passed on as success.
                if (!TextUtils.isEmpty(response)) {
                    Logger.info("BadgeCounterRequest", "onSuccess " + response);
                    if (callback != null) {
                        callback.onSuccess(response);
                        return;
                    }
                }
                // Failed
                if (callback != null) callback.onError(new Exception("Error: empty response from the server"));
            }
        });
        RequestDispatcher.dispatch(pusherBadgeRequest);
    }
}
