/*
 * Runs each HttpRequest off the caller's thread: dispatch queues send on the shared pool. send
 * builds a fresh OkHttpClient for every request, with the request's timeout, the TLS setup and any
 * valid certificate pins for the URL's host. It copies the non-null headers and gives a POST its
 * body. A non-2xx status or any exception, including a malformed URL or a failing read, ends in
 * the callback's onError. Otherwise the callback gets whatever request.read returned.
 */
package network;

import com.evdedex.infra.DataCallback;
import com.evdedex.infra.network.http.request.HttpRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.util.ThreadPools;
import logging.Logger;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import utils.PinUtils;
import utils.TlsUtils;

/**
 * Sends HttpRequests with OkHttp on the library's thread pool and hands each one's callback the
 * response (a 2xx), or an error naming the status and body (any other status, or a failure).
 */
public class RequestDispatcher {

    private static final String TAG = "RequestDispatcher";

    public static void dispatch(final HttpRequest request) {
        ThreadPools.execute(new Runnable() {
            @Override
            public void run() {
                send(request);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void send(HttpRequest request) {
        DataCallback callback = request.getCallback();
        try {
            // HttpUrl.get throws on a malformed URL, and the outer catch reports that through
            // onError.
            HttpUrl url = HttpUrl.get(request.getUrl());
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(request.getTimeout(), TimeUnit.MILLISECONDS)
                    .readTimeout(request.getTimeout(), TimeUnit.MILLISECONDS);
            TlsUtils.configure(client);
            if (request.getCertificatePinningKeys() != null) {
                CertificatePinner.Builder pins = new CertificatePinner.Builder();
                for (String key : request.getCertificatePinningKeys()) {
                    // Keys that fail PinUtils.isValidPin are skipped without any error.
                    if (PinUtils.isValidPin(key)) {
                        pins.add(url.host(), key);
                    }
                }
                client.certificatePinner(pins.build());
            }
            Request.Builder builder = new Request.Builder().url(url);
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    builder.addHeader(header.getKey(), header.getValue());
                }
            }
            if ("POST".equals(request.getMethod())) {
                // A POST without a body still sends an empty one, since OkHttp's post needs a
                // non-null body. Any method other than POST goes out as the builder's default GET.
                builder.post(request.getBody() != null ? request.getBody().toRequestBody()
                        : okhttp3.RequestBody.create(new byte[0], null));
            }
            Response response = client.build().newCall(builder.build()).execute();
            if (!response.isSuccessful()) {
                // The error body is read before the response is closed, so its text can go into
                // the exception message, for example "HTTP 404: not found".
                String text = response.body() == null ? "" : response.body().string();
                response.close();
                throw new Exception("HTTP " + response.code() + ": " + text);
            }
            Object result;
            try {
                result = request.read(response);
            } catch (Exception e) {
                response.close();
                throw e;
            }
            // A read that returns the response itself, as OkHttpRequest's does, leaves the
            // response open; the callback then owns it and must close it.
            if (result != response) {
                response.close();
            }
            if (callback != null) {
                callback.onSuccess(result);
            }
        } catch (Exception e) {
            // Only the exception message is logged; the callback still receives the exception
            // itself.
            Logger.warn(TAG, request.getUrl() + " failed: " + e.getMessage());
            if (callback != null) {
                callback.onError(e);
            }
        }
    }
}
