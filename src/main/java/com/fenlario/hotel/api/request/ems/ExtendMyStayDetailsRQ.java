/*
 * Request body that carries only an extend-stay form; the client info, OAuth token and URL
 * accessors of the Request contract return null and are marked @JsonIgnore, so Jackson writes just
 * the form.
 */
package com.fenlario.hotel.api.request.ems;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fenlario.common.api.request.IClientInfo;
import com.fenlario.common.api.request.Request;

public class ExtendMyStayDetailsRQ implements Request
{
    private ExtendStayForm extendStayForm;

    @Override
    @JsonIgnore
    public IClientInfo getClientInfo()
    {
        return null;
    }

    public ExtendStayForm getExtendStayForm()
    {
        return extendStayForm;
    }

    @Override
    @JsonIgnore
    public String getOAuthToken()
    {
        return null;
    }

    @Override
    @JsonIgnore
    public String getUrl()
    {
        return null;
    }

    public void setExtendStayForm(ExtendStayForm extendStayForm)
    {
        this.extendStayForm = extendStayForm;
    }

    /**
     * Discards the token, so getOAuthToken stays null whatever is passed in.
     */
    @Override
    @JsonIgnore
    public void setOAuthToken(String oAuthToken)
    {
    }
}
