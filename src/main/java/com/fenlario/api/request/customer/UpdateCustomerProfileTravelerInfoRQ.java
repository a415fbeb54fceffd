package com.fenlario.api.request.customer;

import com.fenlario.api.request.AbstractAPI_RQ;

import org.simpleframework.xml.a_2;
import org.simpleframework.xml.d_2;
import org.simpleframework.xml.k;
import org.simpleframework.xml.o;

/**
 * Same name string as UpdateCustomerProfileRQ. This class carries traveler data instead of a
 * payment card.
 */
@o(a = "UpdateCustomerProfileRQ")
public class UpdateCustomerProfileTravelerInfoRQ extends AbstractAPI_RQ {

    private String mOAuthToken;

    /**
     * One traveler entry despite the "List" name. It is null unless passed to the constructor.
     */
    @d_2(a = "AccountData")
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

    @o(a = "AccountData")
    public static class AccountDataTravelerInfo {

        /**
         * Static final with no setter, so getType always returns "TravelerInfo".
         */
        @a_2(a = "type")
        @k(a = "http://www.w3.org/2001/XMLSchema-instance", b = "xsi")
        private static final String TYPE = "TravelerInfo";

        /**
         * delete and primary are primitives, so they default to false and are never null, unlike
         * the String and Name fields below.
         */
        @a_2(a = "delete", c = false)
        private boolean delete;

        /**
         * Kept as a String rather than a number. It is null until setIndex is called.
         */
        @a_2(a = "index", c = false)
        private String index;

        @a_2(a = "primary", c = false)
        private boolean primary;

        /**
         * GuestInfo.Name resolves from this same package, so no import is needed.
         */
        @d_2(a = "Name", c = false)
        private GuestInfo.Name name;

        @d_2(a = "DateOfBirth", c = false)
        private String dateOfBirth;

        @d_2(a = "Gender", c = false)
        private String gender;

        public String getType() {
            return TYPE;
        }

        /**
         * Setters return this so a traveler entry can be built in one chained expression.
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
