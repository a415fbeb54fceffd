/*
 * Keeps HttpRequest's default GET method; only the url is given here.
 */
package com.evdedex.infra.network.http.request;

/**
 * A GET request.
 */
public class GetRequest extends HttpRequest {

    public GetRequest(String url) {
        super(url);
    }
}
