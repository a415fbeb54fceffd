/*
 * Builds the XML body of a profile retrieval request: the constructor turns each requested account
 * type into an AccountData entry, and Simple XML writes those entries under the
 * RetrieveCustomerProfileRQ root. The OAuth token is kept in a plain field behind the overridden
 * accessors, and getRequestType reports a fixed type string.
 */
package com.fenlario.api.request.customer;

import com.fenlario.api.request.AbstractAPI_RQ;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "RetrieveCustomerProfileRQ")
public class RetrieveCustomerProfileRQ extends AbstractAPI_RQ {

    private static final String REQUEST_TYPE = "profile/retrieve";
    private String mOAuthToken;

    /**
     * Inline, so each AccountData appears directly under the root with no wrapping list element.
     */
    @ElementList(inline = true)
    private List<AccountData> mAccountDataList = new ArrayList<AccountData>();

    /**
     * Empty Constructor.
     */
    public RetrieveCustomerProfileRQ() {}

    public RetrieveCustomerProfileRQ(String url, String[] accountTypes) {
        this.url = url;
        // Keeps the order and any duplicates of accountTypes, so an array of two types gives two
        // entries in that order; a null array throws NullPointerException here, and an empty one
        // leaves the list empty.
        for (String type : accountTypes) {
            mAccountDataList.add(new AccountData(type));
        }
    }

    /**
     * Return a list of {@link AccountData} in the request
     * @return a list of account data
     */
    public List<AccountData> getAccountDataList() {
        // Returns the live list, so adding or removing entries changes what the request
        // serializes.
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

    @Root(name = "AccountData")
    public static class AccountData {
        @Attribute(name = "type")
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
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
