/*
 * Same as HttpRequest except that getMethod returns POST; url, headers and body are set on the
 * base class.
 */
package com.evdedex.infra.network.http.request;

/**
 * A POST request.
 */
public class PostRequest extends HttpRequest {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
