/*
 * Downloads the Android configuration JSON from the given domain and passes the raw string,
 * unparsed, to the callback. An empty body is turned into an error, and transport errors are
 * forwarded unchanged.
 */
package app.requests;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.GetRequest;
import logging.Logger;
import network.RequestDispatcher;

import java.util.List;

public class ConfigurationRequest implements com.evdedex.infra.ExecutableUnit {

    public static final String TAG = "c";

    private String domain;
    /**
     * Raw DataCallback that must be non-null, since both response paths call it without a check.
     */
    private DataCallback callback;
    private List<String> headers;

    public ConfigurationRequest(String domain, List<String> headers, DataCallback callback) {
        this.domain = domain;
        this.headers = headers;
        this.callback = callback;
    }

    @Override
    public void execute() {
        // Only the host varies; the path is fixed, so a domain given with a scheme or trailing
        // path would produce a malformed URL.
        String url = String.format("https://%s/mobile/configuration/androidConfig.json", domain);

        HttpRequest request = new GetRequest(url);
        request.setTimeout(30 * 1000);
        request.setCertificatePinningKeys(headers);
        request.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onSuccess(String configurationString) {
                // A null or "" body goes to onError, so callers can rely on onSuccess always
                // carrying a non-empty string.
                if (!TextUtils.isEmpty(configurationString)) {
                    Logger.debug(TAG, "configurationRequest - onCompleted " + configurationString);
                    callback.onSuccess(configurationString);
                } else {
                    Logger.error(TAG, "onSuccess: configuration string is empty");
                    callback.onError(new Exception("Configuration string is empty"));
                }
            }

            @Override
            public void onError(Exception error) {
                Logger.debug(TAG, "Exception: " + error.getMessage());
                callback.onError(error);
            }
        });

        RequestDispatcher.dispatch(request);
    }
}
