package com.evdedex.infra.network.http.request;

import com.evdedex.infra.DataCallback;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import body.HttpBody;
import okhttp3.Response;

/**
 * An HTTP request that RequestDispatcher sends: its url, method, headers, certificate pinning keys,
 * timeout and body, and the callback that gets the response text (or the error).
 */
public abstract class HttpRequest {

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private List<String> certificatePinningKeys;
    private int timeout = 30000;
    private HttpBody body;
    private DataCallback callback;

    protected HttpRequest(String url) {
        this.url = url;
    }

    /**
     * @return the HTTP method, GET unless a subclass says otherwise
     */
    public String getMethod() {
        return "GET";
    }

    public String getUrl() {
        return url;
    }

    public void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setCertificatePinningKeys(List<String> keys) {
        this.certificatePinningKeys = keys;
    }

    public List<String> getCertificatePinningKeys() {
        return certificatePinningKeys;
    }

    public void setTimeout(int timeoutMillis) {
        this.timeout = timeoutMillis;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setBody(HttpBody body) {
        this.body = body;
    }

    public HttpBody getBody() {
        return body;
    }

    public void setCallback(DataCallback callback) {
        this.callback = callback;
    }

    public DataCallback getCallback() {
        return callback;
    }

    /**
     * @return what the callback gets for a successful response: its text
     */
    public Object read(Response response) throws IOException {
        return response.body() == null ? "" : response.body().string();
    }
}
