/*
 * Describes a profile update that carries one traveler record, built through chained setters on
 * AccountDataTravelerInfo and passed with the endpoint URL to the constructor. It uses the same
 * UpdateCustomerProfileRQ root name as the payment card request, so the two bodies differ in the
 * AccountData content, whose xsi:type attribute is TravelerInfo here. The OAuth token is kept
 * behind the overridden accessors and has no XML annotation.
 */
package com.fenlario.api.request.customer;

import com.fenlario.api.request.AbstractAPI_RQ;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "UpdateCustomerProfileRQ")
public class UpdateCustomerProfileTravelerInfoRQ extends AbstractAPI_RQ {

    private String mOAuthToken;

    /**
     * One traveler per request; the qualified type name refers to the nested class declared below.
     */
    @Element(name = "AccountData")
    private UpdateCustomerProfileTravelerInfoRQ.AccountDataTravelerInfo mAccountDataTravelerInfoList;

    public UpdateCustomerProfileTravelerInfoRQ() {
    }

    public UpdateCustomerProfileTravelerInfoRQ(
            String url,
            AccountDataTravelerInfo accountDataTravelerInfoList) {

        this.url = url;
        mAccountDataTravelerInfoList = accountDataTravelerInfoList;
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
    public static class AccountDataTravelerInfo {

        /**
         * Fixed value, so every traveler record in this request is typed TravelerInfo under the
         * xsi prefix.
         */
        @Attribute(name = "type")
        @Namespace(reference = "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
        private static final String TYPE = "TravelerInfo";

        /**
         * Every member from here down is optional, so a null index, name, date of birth or gender
         * is left out of the XML, while the primitives delete and primary always carry a value,
         * false unless set.
         */
        @Attribute(name = "delete", required = false)
        private boolean delete;

        @Attribute(name = "index", required = false)
        private String index;

        @Attribute(name = "primary", required = false)
        private boolean primary;

        /**
         * Uses the Name type nested in GuestInfo, the same guest type that HotelBookingRQ lists.
         */
        @Element(name = "Name", required = false)
        private GuestInfo.Name name;

        @Element(name = "DateOfBirth", required = false)
        private String dateOfBirth;

        @Element(name = "Gender", required = false)
        private String gender;

        public String getType() {
            return TYPE;
        }

        /**
         * Setters return this, so a full record can be built in one chained expression.
         */
        public AccountDataTravelerInfo setDelete(boolean delete) {
            this.delete = delete;
            return this;
        }

        public boolean getDelete() {
            return delete;
        }

        public String getIndex() {
            return index;
        }

        public AccountDataTravelerInfo setIndex(String iIndex) {
            index = iIndex;
            return this;
        }

        public boolean getPrimary() {
            return primary;
        }

        public AccountDataTravelerInfo setPrimary(boolean iPrimary) {
            primary = iPrimary;
            return this;
        }

        public GuestInfo.Name getName() {
            return name;
        }

        public AccountDataTravelerInfo setName(GuestInfo.Name iName) {
            name = iName;
            return this;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }

        public AccountDataTravelerInfo setDateOfBirth(String iDateOfBirth) {
            dateOfBirth = iDateOfBirth;
            return this;
        }

        public String getGender() {
            return gender;
        }

        public AccountDataTravelerInfo setGender(String iGender) {
            gender = iGender;
            return this;
        }
    }
}
