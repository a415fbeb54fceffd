package com.evdedex.infra.network.http.request;

/**
 * A POST request with a binary body.
 */
public class BinaryPostRequest extends HttpRequest {

    public BinaryPostRequest(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
