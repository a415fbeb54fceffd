/*
 * Holds a customer's profile details as XML elements. The email, name and both `boolean` flags are
 * required, while the address and both phone numbers are optional. The full constructor sets every
 * field at once, and each setter replaces one field.
 */
package com.fenlario.common.api.request.customer;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class ProfileInfo {
    /**
     * With `required = false`, a null address is left out on write, and a missing one is accepted
     * on read. The same holds for both phone numbers.
     */
    @Element(name = "Address", required = false)
    private Address mAddress;

    @Element(name = "AlternatePhoneNumber", required = false)
    private String mAlternatePhoneNumber;

    /**
     * A primitive `boolean` element is always written with a true or false value. It defaults to
     * false after the no-arg constructor.
     */
    @Element(name = "CreditEmailNotify")
    private boolean mCreditEmailNotify;

    @Element(name = "EmailAddress")
    private String mEmailAddress;

    @Element(name = "Name")
    private Name mName;

    @Element(name = "PrimaryPhoneNumber", required = false)
    private String mPrimaryPhoneNumber;

    @Element(name = "PromotionalDeals")
    private boolean mPromotionalDeals;

    public ProfileInfo() {
        //required by simple xml
    }

    /**
     * The parameter order is address, name, primary phone, alternate phone, email, credit-email
     * flag, promotional flag. This differs from the field order, and the two phone `String`
     * parameters can be swapped without a compile error.
     */
    public ProfileInfo(final Address address, final Name name, final String primaryPhoneNumber, final String alternatePhoneNumber,
                       final String emailAddress, final boolean creditEmailNotify, final boolean promotionalDeals) {
        mAddress = address;
        mName = name;
        mPrimaryPhoneNumber = primaryPhoneNumber;
        mAlternatePhoneNumber = alternatePhoneNumber;
        mEmailAddress = emailAddress;
        mCreditEmailNotify = creditEmailNotify;
        mPromotionalDeals = promotionalDeals;
    }

    public Address getAddress() {
        return mAddress;
    }

    public String getAlternatePhoneNumber() {
        return mAlternatePhoneNumber;
    }

    public String getEmailAddress() {
        return mEmailAddress;
    }

    public Name getName() {
        return mName;
    }

    public String getPrimaryPhoneNumber() {
        return mPrimaryPhoneNumber;
    }

    public boolean isCreditEmailNotify() {
        return mCreditEmailNotify;
    }

    public boolean isPromotionalDeals() {
        return mPromotionalDeals;
    }

    public void setAddress(final Address newAddress) {
        mAddress = newAddress;
    }

    public void setAlternatePhoneNumber(final String newAlternatePhoneNumber) {
        mAlternatePhoneNumber = newAlternatePhoneNumber;
    }

    public void setCreditEmailNotify(final boolean newCreditEmailNotify) {
        mCreditEmailNotify = newCreditEmailNotify;
    }

    public void setEmailAddress(final String newEmailAddress) {
        mEmailAddress = newEmailAddress;
    }

    public void setName(final Name newName) {
        mName = newName;
    }

    public void setPrimaryPhoneNumber(final String newPhoneNumber) {
        mPrimaryPhoneNumber = newPhoneNumber;
    }

    public void setPromotionalDeals(final boolean newPromotionalDeals) {
        mPromotionalDeals = newPromotionalDeals;
    }
}
