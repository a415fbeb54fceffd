/*
 * Builds an `UpdateCustomerProfileRQ` document whose single required `AccountData` element is an
 * `AccountDataCustomerProfile`. That nested class holds the address, email, name and phone as
 * required elements and the password as optional. Its setters return `this`, so they can be
 * chained. The OAuth token has no annotation and backs the overridden accessors.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

import com.fenlario.common.api.request.AbstractAPI_RQ;

@Root(name = "UpdateCustomerProfileRQ")
public class EditProfileRQ extends AbstractAPI_RQ {
    @Element(name = "AccountData")
    private AccountDataCustomerProfile mAccountDataCustomerProfile;
    private String mOAuthToken;

    public EditProfileRQ() {
        super();
    }

    public EditProfileRQ(AccountDataCustomerProfile accountDataCustomerProfile) {
        super();
        mAccountDataCustomerProfile = accountDataCustomerProfile;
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
    public void setOAuthToken(String token) {
        mOAuthToken = token;
    }

    /**
     * Example chain: `new AccountDataCustomerProfile().setName(n).setEmailAddress(e)` returns the
     * same instance after each call.
     */
    @Root(name = "Account Data")
    public static class AccountDataCustomerProfile {
        @Element(name = "Address", required = true)
        private Address address;

        @Element(name = "EmailAddress", required = true)
        private String email;

        @Element(name = "Name", required = true)
        private Name name;

        @Element(name = "Password", required = false)
        private String password;

        @Element(name = "PrimaryPhoneNumber", required = true)
        private String phoneNumber;

        /**
         * The type value is a fixed constant annotated as an attribute in the `xsi`
         * schema-instance namespace, and `getType` returns that same constant.
         */
        @Attribute(name = "type")
        @Namespace(prefix = "xsi", reference = "http://www.w3.org/2001/XMLSchema-instance")
        private static final String TYPE = "CustomerProfile";

        public AccountDataCustomerProfile() {
        }

        public Address getAddress() {
            return address;
        }

        public String getEmail() {
            return email;
        }

        public Name getName() {
            return name;
        }

        public String getPassword() {
            return password;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getType() {
            return TYPE;
        }

        public AccountDataCustomerProfile setAddress(Address address) {
            this.address = address;
            return this;
        }

        /**
         * The setter's name differs from the field it writes: `setEmailAddress` assigns `email`,
         * which is written as `EmailAddress`.
         */
        public AccountDataCustomerProfile setEmailAddress(String emailAddress) {
            email = emailAddress;
            return this;
        }

        public AccountDataCustomerProfile setName(Name name) {
            this.name = name;
            return this;
        }

        public AccountDataCustomerProfile setPassword(String password) {
            this.password = password;
            return this;
        }

        public AccountDataCustomerProfile setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }
    }
}
