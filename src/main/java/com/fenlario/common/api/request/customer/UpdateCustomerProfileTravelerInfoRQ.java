/*
 * Builds the XML body of a customer-profile update that carries one traveler record. It uses the
 * same UpdateCustomerProfileRQ root name as the payment-card request, so both go out as the same
 * message type with a different AccountData payload. The traveler is assembled through chained
 * setters and handed to the two-argument constructor. The OAuth token is kept in an unannotated
 * field outside the XML.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;

/**
 * UpdateCustomerProfileTravelerInfoRQ - request data object for updating the traveler info
 * of a customer profile.
 */
@Root(name = "UpdateCustomerProfileRQ")
public class UpdateCustomerProfileTravelerInfoRQ extends AbstractAPI_RQ {

    /**
     * Holds a single traveler record; the element itself is required by default, while every
     * member inside it is optional.
     */
    @Element(name = "AccountData")
    private AccountDataTravelerInfo mAccountDataTravelerInfoList;

    private String mOAuthToken;

    public UpdateCustomerProfileTravelerInfoRQ() {
    }

    /**
     * There is no one-argument constructor here, so callers without a URL pass null explicitly.
     */
    public UpdateCustomerProfileTravelerInfoRQ(String url, AccountDataTravelerInfo account) {
        this.url = url;
        this.mAccountDataTravelerInfoList = account;
    }

    @Override
    public String getLoggingPrefix() {
        return "";
    }

    @Override
    public String getOAuthToken() {
        return mOAuthToken;
    }

    @Override
    public void setOAuthToken(String OAuthToken) {
        this.mOAuthToken = OAuthToken;
    }

    @Root(name = "AccountData")
    public static class AccountDataTravelerInfo {

        // xsi:type attribute identifying the account data kind
        @Attribute(name = "type")
        @Namespace(reference =  "http://www.w3.org/2001/XMLSchema-instance", prefix = "xsi")
        private static final String TYPE = "TravelerInfo";

        /**
         * Both booleans are primitives, so delete and primary are always present as attributes,
         * defaulting to false.
         */
        @Attribute(name = "delete", required = false)
        private boolean delete;

        /**
         * The index is held as a String and written as given, with no numeric check; a null leaves
         * the attribute out.
         */
        @Attribute(name = "index", required = false)
        private String index;

        @Attribute(name = "primary", required = false)
        private boolean primary;

        /**
         * Refers to the Name type of this package by its full name; the getter and setter use the
         * same type through the short name.
         */
        @Element(name = "Name", required = false)
        private com.fenlario.common.api.request.customer.Name name;

        @Element(name = "Gender", required = false)
        private String gender;

        /**
         * Gender and DateOfBirth are plain strings with no format check here, so whatever text the
         * caller sets is written unchanged.
         */
        @Element(name = "DateOfBirth", required = false)
        private String dateOfBirth;


        public String getType() {
            return TYPE;
        }

        public boolean getDelete() {
            return delete;
        }

        public String getIndex() {
            return index;
        }

        public boolean getPrimary() {
            return primary;
        }

        public Name getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public String getDateOfBirth() {
            return dateOfBirth;
        }


        /**
         * @param delete the delete to set
         */
        public AccountDataTravelerInfo setDelete(boolean delete) {
            // Setters return this so a record can be chained, e.g. new
            // AccountDataTravelerInfo().setIndex(i).setPrimary(true).setName(n), before it is
            // passed to the constructor.
            this.delete = delete;
            return this;
        }

        /**
         * @param index the index to set
         */
        public AccountDataTravelerInfo setIndex(String index) {
            this.index = index;
            return this;
        }

        /**
         * @param primary the primary to set
         */
        public AccountDataTravelerInfo setPrimary(boolean primary) {
            this.primary = primary;
            return this;
        }

        /**
         * @param name  the name to set
         */
        public AccountDataTravelerInfo setName(Name name) {
            this.name = name;
            return this;
        }

        /**
         * @param gender  the gender to set
         */
        public AccountDataTravelerInfo setGender(String gender) {
            this.gender = gender;
            return this;
        }

        /**
         * @param dateOfBirth  the date of birth to set
         */
        public AccountDataTravelerInfo setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
            return this;
        }
    }
}
