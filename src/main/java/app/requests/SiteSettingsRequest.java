/*
 * Fetches account properties for a domain and account id, and passes the raw response text,
 * unparsed, to the callback. Like the other GET requests here, it uses the given pinning keys. An
 * empty body becomes an error, and transport errors are forwarded as they are.
 */
package app.requests;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.GetRequest;
import logging.Logger;
import network.RequestDispatcher;

import java.util.List;

public class SiteSettingsRequest implements com.evdedex.infra.ExecutableUnit {

    public static final String TAG = "f";

    private String domain;
    private String accountId;
    private List<String> headers;
    /**
     * Raw DataCallback that must be non-null; onSuccess receives the response String and onError
     * an Exception.
     */
    private DataCallback callback;

    public SiteSettingsRequest(String domain, String accountId, List<String> headers, DataCallback callback) {
        this.domain = domain;
        this.callback = callback;
        this.accountId = accountId;
        this.headers = headers;
    }

    @Override
    public void execute() {
        //https://{domain}/api/account/{accountId}/configuration/setting/accountproperties
        String url = String.format("https://%s/api/account/%s/configuration/setting/accountproperties", domain, accountId);

        HttpRequest request = new GetRequest(url);
        request.setTimeout(30 * 1000);
        request.setCertificatePinningKeys(headers);
        request.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onSuccess(String siteSettings) {
                // TextUtils.isEmpty covers both null and "", so onSuccess only ever receives a
                // non-empty string.
                if (!TextUtils.isEmpty(siteSettings)) {
                    Logger.debug(TAG, "siteSettingsRequest - onCompleted " + siteSettings);
                    callback.onSuccess(siteSettings);
                } else {
                    Logger.error(TAG, "onSuccess: site settings string is empty");
                    callback.onError(new Exception("site settings string is empty"));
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
