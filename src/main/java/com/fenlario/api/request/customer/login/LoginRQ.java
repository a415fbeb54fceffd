/*
 * Carries login credentials, an email, a secret and a client ID, as required elements under an
 * HWLoginRQ root. It extends the AbstractAPI_RQ from the common request package rather than the
 * one the customer requests use. Every credential is set only through the four-argument
 * constructor, and only the email has a getter.
 */
package com.fenlario.api.request.customer.login;

import com.fenlario.common.api.request.AbstractAPI_RQ;
import com.fenlario.common.api.request.IClientInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "HWLoginRQ")
public class LoginRQ extends AbstractAPI_RQ {
    @Attribute(required = false)
    @SuppressWarnings("unused")
    private String echoToken;

    @Element(name = "CustomerEmail")
    private String mCustomerEmail;

    @Element(name = "CustomerSecret")
    private String mCustomerSecret;

    @Element(name = "ClientID")
    private String mClientID;

    public LoginRQ(){}


    public LoginRQ(String url, String aCustomerEmail,
                   String aCustomerSecret,
                   String aClientID) {

        this.url = url;

        mCustomerEmail = aCustomerEmail;
        mCustomerSecret = aCustomerSecret;
        mClientID = aClientID;
    }

    public String getmCustomerEmail() {
        return mCustomerEmail;
    }

    /**
     * @return null
     */
    @Override
    public IClientInfo getClientInfo() {
        // No client info is sent with a login, so callers of getClientInfo must handle null.
        return null;
    }

    /**
     * @return null
     */
    @Override
    public String getOAuthToken() {
        return null;
    }

    /**
     * Ignored; login requests carry no OAuth token.
     */
    @Override
    public void setOAuthToken(String oAuthToken) { }
}
