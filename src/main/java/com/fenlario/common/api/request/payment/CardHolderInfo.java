/*
 * Maps the card holder to a CardHolderInfo element holding a required Name and an optional
 * BillingAddress, whose six fields are all optional child elements. Both classes have a
 * no-argument constructor for the XML reader and a full constructor for callers. CardHolderInfo
 * has no setters. BillingAddress has setters only for its first four fields, so postal code and
 * country come only from its constructor or the XML reader.
 */
package com.fenlario.common.api.request.payment;

import com.fenlario.common.api.request.customer.Name;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "CardHolderInfo")
public class CardHolderInfo {

    /**
     * Required by default, so a CardHolderInfo element without a Name cannot be read.
     */
    @Element(name = "Name")
    private Name name;

    @Element(name = "BillingAddress", required = false)
    private BillingAddress billingAddress;

    public CardHolderInfo() {
    }

    public CardHolderInfo(Name name, BillingAddress billingAddress) {
        this.name = name;
        this.billingAddress = billingAddress;
    }

    public Name getName() {
        return name;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    /**
     * Static, so the XML reader can build it without an enclosing CardHolderInfo instance.
     */
    @Root(name = "BillingAddress")
    public static class BillingAddress {

        @Element(name = "AddressLine1", required = false)
        private String addressLine1;

        @Element(name = "AddressLine2", required = false)
        private String addressLine2;

        @Element(name = "City", required = false)
        private String city;

        @Element(name = "State", required = false)
        private String state;

        @Element(name = "PostalCode", required = false)
        private String postalCode;

        @Element(name = "Country", required = false)
        private String country;

        public BillingAddress() {
        }

        /**
         * Arguments run in mailing order: two street lines, then city, state, postal code and
         * country.
         */
        public BillingAddress(String addressLine1, String addressLine2, String city, String state, String postalCode,
                String country) {
            this.addressLine1 = addressLine1;
            this.addressLine2 = addressLine2;
            this.city = city;
            this.state = state;
            this.postalCode = postalCode;
            this.country = country;
        }

        public String getAddressLine1() {
            return addressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            this.addressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return addressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            this.addressLine2 = addressLine2;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getCountry() {
            return country;
        }
    }
}
