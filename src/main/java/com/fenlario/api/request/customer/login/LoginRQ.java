package com.fenlario.api.request.customer.login;

import com.fenlario.api.request.AbstractAPI_RQ;
import com.fenlario.api.request.ClientInfo;

import org.simpleframework.xml.a_2;
import org.simpleframework.xml.d_2;
import org.simpleframework.xml.o;

@o(a = "HWLoginRQ")
public class LoginRQ extends AbstractAPI_RQ {
    /**
     * Never assigned in this class, so it stays null.
     */
    @a_2(c = false)
    @SuppressWarnings("unused")
    private String echoToken;

    @d_2(a = "CustomerEmail")
    private String mCustomerEmail;

    @d_2(a = "CustomerSecret")
    private String mCustomerSecret;

    @d_2(a = "ClientID")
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

    /**
     * Only the email has a getter. Secret and client ID are set once through the constructor.
     */
    public String getmCustomerEmail() {
        return mCustomerEmail;
    }

    /**
     * @return null
     */
    @Override
    public ClientInfo getClientInfo() {
        // Always null here, unlike requests such as SearchDetailsRQ that are given client info.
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
