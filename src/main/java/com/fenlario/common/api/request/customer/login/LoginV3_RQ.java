package com.fenlario.common.api.request.customer.login;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * LoginV3_RQ - login request data object, serialized to JSON.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LoginV3_RQ {
    @JsonProperty(value = "loginId", required = true)
    private String mCustomerEmail;

    @JsonProperty(value = "password", required = true)
    private String mCustomerSecret;

    @JsonProperty(value = "clientId", required = true)
    private Long mClientID;

    /**
     * Sent under the same accessToken key that LoginV2_RQ uses.
     */
    @JsonProperty(value = "accessToken", required = false)
    private String mFacebookAccessToken;

    /**
     * Left null by the four-argument constructor, so NON_NULL then omits both challenge keys.
     */
    @JsonProperty(value = "challengeType", required = false)
    private String mChallengeType;

    @JsonProperty(value = "challengeToken", required = false)
    private String mChallengeToken;

    /**
     * clientID is a primitive here, so mClientID is never null after either argument constructor.
     */
    public LoginV3_RQ(String email, String password, long clientID, String accessToken) {
        this.mCustomerEmail = email;
        this.mCustomerSecret = password;
        this.mClientID = clientID;
        this.mFacebookAccessToken = accessToken;
    }

    /**
     * @param customerEmail     Customer-email provided by the user
     * @param password          Password provided by the user
     * @param clientId          Client ID
     * @param accessToken       Facebook access token
     * @param challengeType     Challenge type
     * @param challengeToken    Challenge token
     */
    public LoginV3_RQ(String customerEmail, String password, long clientId,
                      String accessToken, String challengeType, String challengeToken) {
        this.mCustomerEmail = customerEmail;
        this.mCustomerSecret = password;
        this.mClientID = clientId;
        this.mFacebookAccessToken = accessToken;
        this.mChallengeType = challengeType;
        this.mChallengeToken = challengeToken;
    }

    public LoginV3_RQ() {
    }

    /**
     * Keeps this getter from adding a second email property to the JSON.
     */
    @JsonIgnore
    public String getCustomerEmail() {
        return mCustomerEmail;
    }
}
