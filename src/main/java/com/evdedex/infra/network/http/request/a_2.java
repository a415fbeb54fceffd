package com.evdedex.infra.network.http.request;

/**
 * A GET request (the obfuscated name the app.requests classes use).
 */
public class a_2 extends HttpRequest {

    public a_2(String url) {
        super(url);
    }
}
