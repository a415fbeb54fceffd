/*
 * Holds a login response: profile fields and a token bound from JSON, plus a list of API login
 * errors that convertApiError copies into the common error list through setErrors. The nested
 * MeLoginError keeps its code as an int but exposes it as text, so the conversion passes codes on
 * as strings. The common list is filled only once convertApiError runs, either directly or through
 * setLoginError.
 */
package com.fenlario.common.api.response.login;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;
import com.fenlario.common.api.response.Error;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MeLoginRS extends API_RSAdapter {

    @JsonProperty("customerId")
    protected String mCustomerId;

    @JsonProperty("email")
    protected String mEmail;

    @JsonProperty("expUserId")
    protected String mExpUserId;

    @JsonProperty("firstName")
    protected String mFirstName;

    @JsonProperty("lastName")
    protected String mLastName;

    @JsonProperty("token")
    protected String mToken;

    /**
     * Raw API errors under the "errorSet" key. A null or empty list leaves the common error list
     * untouched.
     */
    @JsonProperty("errorSet")
    protected List<MeLoginError> mLoginErrorList;

    public String getCustomerID()
    {
        return mCustomerId;
    }

    public String getEmailAddress()
    {
        return mEmail;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getOAuthToken()
    {
        return mToken;
    }

    public void setCustomerId(String customerId) {
        mCustomerId = customerId;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public void setFirstName(String firstName) {
        mFirstName = firstName;
    }

    public void setLastName(String lastName) {
        mLastName = lastName;
    }

    /**
     * Converts the login errors from the API response into the common error list.
     */
    public void convertApiError(){
        // The method returns without calling setErrors when there is nothing to convert, so errors
        // set earlier are not cleared.
        if(mLoginErrorList != null && mLoginErrorList.size() > 0){
                Errors errorSet = new Errors();
                List<Error> errorList = new ArrayList<Error>();

                // Each API error becomes one Error with the same code text and message, in list
                // order; for example, code 401 arrives as "401".
                for (MeLoginError apiError : mLoginErrorList) {
                    Error errorObj = new Error();
                    errorObj.setErrorCode(apiError.getErrorCode());
                    errorObj.setErrorMessage(apiError.getErrorMessage());
                    errorList.add(errorObj);
                }
                errorSet.setErrorList(errorList);
                //Set the reformatted error list in RS
                this.setErrors(errorSet);;
        }
    }

    /**
     * Stores the list and converts it at once. Assigning mLoginErrorList any other way needs a
     * separate convertApiError call.
     */
    public void setLoginError(List<MeLoginError> mLoginErrorList) {
        this.mLoginErrorList = mLoginErrorList;
        convertApiError();
    }

    @JsonIgnoreProperties(ignoreUnknown=true)
    public static class MeLoginError {
        /**
         * Held as an int, so a missing "code" property leaves 0, which getErrorCode reports as
         * "0".
         */
        @JsonProperty("code")
        protected int mErrorCode;

        @JsonProperty("message")
        protected String mErrorMessage;

        public String getErrorCode() {
            return Integer.toString(mErrorCode);
        }

        public String getErrorMessage() {
            return mErrorMessage;
        }

        public void setErrorCode(String errorCode){
            // Integer.valueOf throws NumberFormatException for null or non-numeric text, and the
            // old code stays in place.
            mErrorCode = Integer.valueOf(errorCode);
        }

        public void setErrorMessage(String mErrorMessage) {
            this.mErrorMessage = mErrorMessage;
        }

    }
}
