package com.fenlario.api.request.customer;

import com.fenlario.api.request.AbstractAPI_RQ;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.a_2;
import org.simpleframework.xml.f;
import org.simpleframework.xml.k;
import org.simpleframework.xml.o;

@o(a = "RetrieveCustomerProfileRQ")
public class RetrieveCustomerProfileRQ extends AbstractAPI_RQ {

    /**
     * Fixed for every instance; getRequestType always returns this value.
     */
    private static final String REQUEST_TYPE = "profile/retrieve";
    private String mOAuthToken;

    /**
     * Initialised here so the two-argument constructor can append to it. It stays empty when no
     * account types are given.
     */
    @f(f = true)
    private List<AccountData> mAccountDataList = new ArrayList<AccountData>();

    /**
     * Empty Constructor.
     */
    public RetrieveCustomerProfileRQ() {}

    public RetrieveCustomerProfileRQ(String url, String[] accountTypes) {
        this.url = url;
        // Each type string becomes one AccountData, in array order. A null array throws
        // NullPointerException.
        for (String type : accountTypes) {
            mAccountDataList.add(new AccountData(type));
        }
    }

    /**
     * Return a list of {@link AccountData} in the request
     * @return a list of account data
     */
    public List<AccountData> getAccountDataList() {
        // Returns the field itself, so changes made by callers alter this request's list.
        return mAccountDataList;
    }


    /**
     * Get the request type
     * @return String
     */
    public String getRequestType() {
        return REQUEST_TYPE;
    }

    /**
     * Get OAuth Token
     * @return String
     */
    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    /**
     * Set OAuth Token
     * @param token String
     */
    @Override
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }

    @o(a = "AccountData")
    public static class AccountData {
        @a_2(a = "type")
        @k(a = "http://www.w3.org/2001/XMLSchema-instance", b = "xsi")
        private String type;

        public AccountData() {
        }

        public AccountData(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
