/*
 * Fetches an account's configuration over HTTPS and turns it into an AutoMessageSettings object
 * for the caller's callback. execute builds the URL from domain and account id and dispatches a
 * GET using the given pinning keys. The response handler then picks a branch: a "features" object
 * enables or disables auto messages, and a "retry" object supplies timeout and retry counts. Every
 * outcome except an SSLPeerUnverifiedException ends in callback.onSuccess. That includes an empty
 * body, unparseable JSON and any other transport error, which all return a default settings
 * object.
 */
package app.requests;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.GetRequest;
import logging.Logger;
import network.RequestDispatcher;
import settings.AutoMessageSettings;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoMessageConfigRequest implements com.evdedex.infra.ExecutableUnit {

    private static final String TAG = "d";

    private String domain;
    private String accountId;
    /**
     * Passed to the request as its certificate pinning keys, not sent as HTTP headers.
     */
    private List<String> headers;
    private DataCallback callback;

    public AutoMessageConfigRequest(String domain, String accountId, List<String> headers, DataCallback callback) {
        this.callback = callback;
        this.accountId = accountId;
        this.domain = domain;
        this.headers = headers;
    }

    /**
     * Auto messages are enabled only when "Messaging.Auto_Messages" is true; optBoolean yields
     * false when the key is absent. Timeout and retry count are forced to 0 in this branch
     * whatever the server sent.
     */
    private void applyFeatures(AutoMessageSettings autoMessageSettings, JSONObject featuresJson) throws JSONException {

        boolean autoMessageFeature = featuresJson.optBoolean("Messaging.Auto_Messages");
        autoMessageSettings.setAutoMessagesEnabled(autoMessageFeature);
        autoMessageSettings.setTimeout(0);
        autoMessageSettings.setMaxRetries(0);
    }

    /**
     * Each value defaults to 0 when its key is missing, so {"timeout":5} gives timeout 5 and
     * maxRetries 0; auto messages are always switched off here.
     */
    private void applyRetry(AutoMessageSettings autoMessageSettings, JSONObject retryJson) {

        autoMessageSettings.setTimeout(retryJson.optInt("timeout", 0));
        autoMessageSettings.setMaxRetries(retryJson.optInt("maxRetries", 0));
        autoMessageSettings.setAutoMessagesEnabled(false);
    }

    @Override
    public void execute() {
        // %1$s takes the domain and %2$s the account id, so both must be set before execute runs.
        String url = String.format("https://%1$s/lptag/api/account/%2$s/configuration/applications/taglets/?v=2.0&scp=mb",
                domain, accountId);

        HttpRequest request = new GetRequest(url);
        request.setTimeout(30 * 1000);
        request.setCertificatePinningKeys(headers);
        request.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onSuccess(String accountSettingsString) {
                Logger.debug(TAG, "onSuccess: received response: " + accountSettingsString);
                // Created before parsing so that every failure path below can still hand back a
                // settings object in its default state.
                AutoMessageSettings autoMessageSettings = new AutoMessageSettings();


                if (!TextUtils.isEmpty(accountSettingsString)) {
                    try {
                        JSONObject accountSettingsJson = new JSONObject(accountSettingsString);

                        // When "features" is present it wins and any "retry" object in the same
                        // response is ignored.
                        JSONObject lptagFeatures = accountSettingsJson.optJSONObject("features");

                        // Without features, a retry object is applied if present; otherwise the
                        // untouched default settings are returned.
                        if (lptagFeatures == null) {
                            JSONObject retryJson = accountSettingsJson.optJSONObject("retry");
                            if (retryJson != null) {
                                Logger.debug(TAG, "onSuccess: Received Retry json. Parse and return");
                                applyRetry(autoMessageSettings, retryJson);

                            }
                            // AutoMessage settings are not present, return successful response with autoMessageFeature turned off
                            callback.onSuccess(autoMessageSettings);
                        } else {
                            Logger.debug(TAG, "onSuccess: Received Features json. Parse and return");
                            //AutoMessage settings are present, apply changes and return
                            applyFeatures(autoMessageSettings, lptagFeatures);

                            callback.onSuccess(autoMessageSettings);
                        }

                    } catch (JSONException e) {
                        // A malformed body is reported as success with defaults, so the caller
                        // never receives a JSON parse error from this request.
                        Logger.warn(TAG, "Error parsing LPTag data. AutoMessage is Off. Return success");
                        callback.onSuccess(autoMessageSettings);
                    }
                } else {
                    Logger.warn(TAG, "LPTag failed! lptagString is empty. AutoMessage is Off. Return success");
                    callback.onSuccess(autoMessageSettings);
                }
            }

            @Override
            public void onError(Exception error) {
                Logger.warn(TAG, "LPTag failed! Received error. AutoMessage is Off. Return success");
                // Only a failed peer verification is propagated as an error; every other transport
                // failure becomes success with a fresh default settings object.
                if (error instanceof SSLPeerUnverifiedException) {
                    callback.onError(error);
                } else {
                    callback.onSuccess(new AutoMessageSettings());
                }
            }
        });

        RequestDispatcher.dispatch(request);
    }
}
