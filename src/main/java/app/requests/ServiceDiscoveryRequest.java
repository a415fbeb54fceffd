/*
 * Looks up an account's service base URIs and gives the caller a map from service name to base
 * URI. execute builds the lookup URL and dispatches a GET. On a non-empty body it reads the
 * "baseURIs" array, and parseServiceUris turns its entries into the map. An empty or missing
 * array, bad JSON, an empty body or a transport error each reach callback.onError.
 */
package app.requests;

import android.text.TextUtils;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;
import com.evdedex.infra.network.http.request.GetRequest;
import logging.Logger;
import network.RequestDispatcher;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDiscoveryRequest implements com.evdedex.infra.ExecutableUnit {

    private static final String TAG = "b";

    private String domain;
    private String accountId;
    private List<String> headers;
    /**
     * Raw DataCallback that must be non-null; onSuccess receives a HashMap<String, String> and
     * onError an Exception.
     */
    private DataCallback callback;

    public ServiceDiscoveryRequest(String domain, String accountId, List<String> headers, DataCallback callback) {
        this.callback = callback;
        this.accountId = accountId;
        this.headers = headers;
        this.domain = domain;
    }

    /**
     * Each entry contributes its "service" and "baseURI" strings, with optString giving "" for a
     * missing key. A repeated service name keeps the last URI, so entries a→x then a→y yield
     * {a=y}.
     */
    private HashMap<String, String> parseServiceUris(JSONArray baseUris) throws JSONException {
        HashMap<String, String> map = new HashMap<>(baseUris.length());
        for (int i = 0; i < baseUris.length(); i++) {
            JSONObject object = baseUris.optJSONObject(i);
            String service = object.optString("service");
            String baseUri = object.optString("baseURI");
            Logger.debug(TAG, "serviceName: " + service + " : " + baseUri);
            map.put(service, baseUri);
        }
        return map;
    }

    @Override
    public void execute() {

        String url = String.format("https://%1$s/csdr/account/%2$s/service/baseURI.json?version=1.0",
                domain, accountId);

        HttpRequest request = new GetRequest(url);
        request.setTimeout(30 * 1000);
        request.setCertificatePinningKeys(headers);
        request.setCallback(new DataCallback<String, Exception>() {
            @Override
            public void onSuccess(String csdsString) {
                if (!TextUtils.isEmpty(csdsString)) {
                    try {
                        JSONObject csdsJson = new JSONObject(csdsString);
                        // getJSONArray throws JSONException when the key is missing or not an
                        // array, so that case lands in the catch below.
                        JSONArray baseUris = csdsJson.getJSONArray("baseURIs");
                        // An empty array is reported as an error carrying the request URL rather
                        // than as an empty map.
                        if (baseUris.length() == 0) {
                            callback.onError(new Exception("CSDS response: Brand not found. url = " + url));
                        } else {
                            HashMap<String, String> map = parseServiceUris(baseUris);
                            callback.onSuccess(map);
                        }
                    } catch (JSONException e) {
                        // Parse errors are passed straight through, unwrapped.
                        callback.onError(e);
                    }
                } else {
                    callback.onError(new Exception("CSDS response: csdsString is empty"));
                }
            }

            @Override
            public void onError(Exception error) {
                Logger.warn(TAG, "CSDS failed! url = " + url + ". error: " + error.getMessage());
                callback.onError(error);
            }
        });

        RequestDispatcher.dispatch(request);
    }

}
