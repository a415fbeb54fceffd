/*
 * Contract for API requests: each exposes its url, its client info, and an OAuth token that can be
 * read and written.
 */
package com.fenlario.api.request;

/************************************************
 * <p/>
 * Interface for base Request API fields.
 *
 ************************************************/
public interface Request
{
    public String getUrl();

    public com.fenlario.api.request.ClientInfo getClientInfo();

    public String getOAuthToken();

    public void setOAuthToken(String oAuthToken);
}
