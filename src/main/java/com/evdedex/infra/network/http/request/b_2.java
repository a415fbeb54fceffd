package com.evdedex.infra.network.http.request;

/**
 * A POST request (the obfuscated name the app.requests classes use).
 */
public class b_2 extends HttpRequest {

    public b_2(String url) {
        super(url);
    }

    @Override
    public String getMethod() {
        return "POST";
    }
}
