/*
 * Serializes an account-creation request whose five fields are all required XML elements, since
 * none of them says `required = false`. The URL is inherited from `AbstractAPI_RQ` and is set only
 * by the full constructor. The logging prefix is empty.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;

/**
 * Create Customer Account Request
 */
@Root(name = "CreateCustomerAccountRQ")
public class CreateCustomerAccountRQ extends AbstractAPI_RQ {

    /**
     * The client ID comes first in the constructor's parameters but is assigned last, after the
     * profile and password fields.
     */
    @Element(name = "ClientID")
    private String clientID;

    @Element(name = "ProfileInfo")
    protected ProfileInfo profileInfo;

    @Element(name = "EmailSubscriptions")
    protected EmailSubscriptions emailSubscriptions;

    @Element(name = "Password")
    protected String password;

    @Element(name = "PasswordConfirm")
    protected String passwordConfirm;

    public CreateCustomerAccountRQ() {
        // needed for SimpleXml
    }

    /**
     * The parameter order is clientID, url, profileInfo, emailSubscriptions, password,
     * passwordConfirm. The two trailing `String` parameters have the same type, so swapping them
     * still compiles.
     */
    public CreateCustomerAccountRQ(String clientID, String url, ProfileInfo profileInfo,
                                   EmailSubscriptions emailSubscriptions, String password,
                                   String passwordConfirm) {
        this.url = url;
        this.profileInfo = profileInfo;
        this.emailSubscriptions = emailSubscriptions;
        this.password = password;
        this.passwordConfirm = passwordConfirm;
        this.clientID = clientID;
    }

    public String getClientID() {
        return clientID;
    }

    public EmailSubscriptions getEmailSubscriptions() {
        return emailSubscriptions;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public void setEmailSubscriptions(EmailSubscriptions emailSubscriptions) {
        this.emailSubscriptions = emailSubscriptions;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }
}
