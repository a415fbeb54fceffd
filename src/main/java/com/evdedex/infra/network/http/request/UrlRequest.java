package com.evdedex.infra.network.http.request;

/**
 * A GET request to a full url.
 */
public class UrlRequest extends HttpRequest {

    public UrlRequest(String url) {
        super(url);
    }
}
