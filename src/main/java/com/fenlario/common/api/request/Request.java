/*
 * Minimal contract the API layer needs from any outgoing request.
 */
package com.fenlario.common.api.request;

public interface Request {

    String getUrl();

    void setOAuthToken(String token);

    String getOAuthToken();

    IClientInfo getClientInfo();
}
