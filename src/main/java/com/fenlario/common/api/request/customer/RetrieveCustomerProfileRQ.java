/*
 * Builds a profile-retrieval request that carries one `AccountData` entry for each requested type.
 * Each entry is written inline under the root with its type as an `xsi`-namespaced attribute. The
 * request-type constant and the OAuth token have no annotation and are kept apart from the XML
 * fields.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;

import java.util.ArrayList;
import java.util.List;

@Root(name = "RetrieveCustomerProfileRQ")
public class RetrieveCustomerProfileRQ extends AbstractAPI_RQ {
    /**
     * A static, unannotated constant that is returned only by `getRequestType`.
     */
    private static final String REQUEST_TYPE = "profile/retrieve";

    /**
     * `inline = true` writes each `AccountData` directly under the root with no wrapping list
     * element. The list starts empty, so it is not null even after the no-arg constructor.
     */
    @ElementList(inline = true)
    private List<AccountData> mAccountDataList = new ArrayList<AccountData>();

    private String mOAuthToken;

    public RetrieveCustomerProfileRQ() {
        super();
    }

    /**
     * Adds one entry per string, in order. Example: `{"A", "B"}` yields two entries, with types
     * "A" and "B". A null array throws `NullPointerException` in the loop.
     */
    public RetrieveCustomerProfileRQ(String url, String[] requests) {
        this.url = url;
        for (String request : requests) {
            mAccountDataList.add(new AccountData(request));
        }
    }

    /**
     * Returns the live list, so any change the caller makes to it changes what this request
     * serializes.
     */
    public List<AccountData> getAccountDataList() {
        return mAccountDataList;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    public String getRequestType() {
        return REQUEST_TYPE;
    }

    @Override
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }

    @Root(name = "AccountData")
    public static class AccountData {
        /**
         * `type` is required by default and is written with the `xsi` prefix of the
         * schema-instance namespace.
         */
        @Attribute(name = "type")
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance")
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
