/*
 * Base for API request objects. It holds the client info, written as the required ClientInfo XML
 * element, and the url, which has no annotation and so stays out of the XML.
 */
package com.fenlario.api.request;

import org.simpleframework.xml.Element;

/************************************************
 * Abstract class for holding the base Request API fields.
 *
 ************************************************/
public abstract class AbstractAPI_RQ implements Request
{
    @Element(name = "ClientInfo")
    protected com.fenlario.api.request.ClientInfo mClientInfo;
    protected String url;

    public void setClientInfo(com.fenlario.api.request.ClientInfo clientInfo)
    {
        mClientInfo = clientInfo;
    }

    @Override
    public com.fenlario.api.request.ClientInfo getClientInfo()
    {
        return mClientInfo;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

    @Override
    public String getOAuthToken()
    {
        // Requests without a token report null and ignore setOAuthToken; BookingRQ overrides both.
        return null;
    }

    @Override
    public void setOAuthToken(String oAuthToken)
    {
    }
}
