/*
 * Carries the fields of a login call for Jackson to write as JSON; the NON_NULL rule drops any
 * reference field left null, such as accessToken when no token is given.
 */
package com.fenlario.common.api.request.customer.login;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * LoginV2_RQ - login request data object, serialized to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginV2_RQ {
	@JsonProperty(value = "loginId", required = true)
    private String mCustomerEmail;

	@JsonProperty(value = "password", required = true)
    private String mCustomerSecret;
    
	@JsonProperty(value = "clientId", required = true)
    private Long mClientID;
	
    @JsonProperty(value = "accessToken", required = false)
    private String mAccessToken;

    /**
     * A primitive int is never null, so placementCode is always written, as 0 when the
     * four-argument or no-argument constructor is used.
     */
    @JsonProperty(value = "placementCode", required = false)
    private int mPlacementCode;

    public LoginV2_RQ() {
    }

    public LoginV2_RQ(String email, String password, long clientID, String accessToken, int placementCode) {
    	this(email, password, clientID, accessToken);
    	mPlacementCode = placementCode;
    	
	}

	public LoginV2_RQ(String email, String password, long clientID, String accessToken) {
    	this.mCustomerEmail = email;
    	this.mCustomerSecret = password;
    	this.mClientID = clientID;
    	this.mAccessToken = accessToken;
	}

    /**
     * The getter's own property name differs from the field's, so the ignore keeps a second
     * customerEmail key out of the JSON while loginId is still written from the field.
     */
    @JsonIgnore
	public String getCustomerEmail() {
		return mCustomerEmail;
	}
}
