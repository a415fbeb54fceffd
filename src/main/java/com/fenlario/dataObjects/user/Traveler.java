/*
 * Describes one traveler: name, email, phone number, country code and two flags. Both constructors
 * and every string setter turn null into the empty string. The country code falls back to one
 * built from Locale.US whenever it is null, whether at construction, in setCountryCode or lazily
 * in getCountryCode. The lazy check also covers a null placed in the field by code that assigns it
 * directly, as Traveler$$Parcelable does.
 */
package com.fenlario.dataObjects.user;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

public class Traveler
{
    protected boolean mAgeUnder25;
    protected boolean mPrimary;
    protected String mFirstName;
    protected String mLastName;
    protected String mEmailAddress;
    protected String mPhoneNumber;
    protected CountryCode mCountryCode;

    public Traveler()
    {
        mFirstName = "";
        mLastName = "";
        mEmailAddress = "";
        mPhoneNumber = "";

        // Locale.US.getCountry() gives "US", and getDisplayCountry() names that country in the
        // device's default display language, so the second value depends on the device settings.
        Locale defaultOrCurrentLocale = Locale.US;

        mCountryCode = new CountryCode(defaultOrCurrentLocale.getCountry(),
                defaultOrCurrentLocale.getDisplayCountry(),
                "1");
        mAgeUnder25 = false;
        mPrimary = false;
    }

    /**
     * Copies through the getters, so the phone number arrives stripped ("555-0100" becomes
     * "5550100"). The CountryCode reference is shared, not duplicated.
     */
    public void copyData (Traveler traveler)
    {
        this.setFirstName(traveler.getFirstName());
        this.setLastName(traveler.getLastName());
        this.setEmailAddress(traveler.getEmailAddress());
        this.setPhoneNumber(traveler.getPhoneNumber());
        this.setCountryCode(traveler.getCountryCode());
        this.setAgeUnder25(traveler.isAgeUnder25());
        this.setPrimary(traveler.isPrimary());
    }

    public CountryCode getCountryCode()
    {
        // Rebuilds the Locale.US default on first access after the field was left null, so this
        // getter never returns null.
        if (mCountryCode == null)
        {
            Locale defaultOrCurrentLocale = Locale.US;
            mCountryCode = new CountryCode(defaultOrCurrentLocale.getCountry(),
                    defaultOrCurrentLocale.getDisplayCountry(),
                    "1");
        }
        return mCountryCode;
    }

    public void setCountryCode(CountryCode countryCode)
    {
        if (countryCode == null)
        {
            Locale defaultOrCurrentLocale = Locale.US;
            mCountryCode = new CountryCode(defaultOrCurrentLocale.getCountry(),
                    defaultOrCurrentLocale.getDisplayCountry(),
                    "1");
        }
        else
        {
            mCountryCode = countryCode;
        }
    }

    public void setEmailAddress(String emailAddress)
    {
        if (emailAddress == null)
        {
            emailAddress = "";
        }
        this.mEmailAddress = emailAddress;
    }


    public void setFirstName(String firstName)
    {
        if (firstName == null)
        {
            firstName = "";
        }
        this.mFirstName = firstName;

    }

    public void setLastName(String lastName)
    {
        if (lastName == null)
        {
            lastName = "";
        }
        this.mLastName = lastName;
    }

    public void setPhoneNumber (String phoneNumber)
    {
        if (phoneNumber == null)
        {
            phoneNumber = "";
        }
        this.mPhoneNumber = phoneNumber;
    }

    /**
     * mAgeUnder25 is not set here, so it keeps the Java default of false.
     */
    public Traveler(String firstname, String lastname, String email, String phone, CountryCode countryCode, boolean primary)
    {
        this.setFirstName(firstname);
        this.setLastName(lastname);
        this.setEmailAddress(email);
        this.setPhoneNumber(phone);
        this.setCountryCode(countryCode);
        this.setPrimary(primary);
    }


    public String getEmailAddress()
    {
        return mEmailAddress;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    /**
     * Separators are removed on each read while the stored string keeps them. The parcel writes
     * the field, so it carries the unstripped form.
     */
    public String getPhoneNumber()
    {
        return PhoneNumberUtils.stripSeparators(mPhoneNumber);
    }

    public boolean isAgeUnder25()
    {
        return mAgeUnder25;
    }

    public boolean isPrimary()
    {
        return mPrimary;
    }

    public void setAgeUnder25(boolean mAgeUnder25)
    {
        this.mAgeUnder25 = mAgeUnder25;
    }

    public void setPrimary(boolean primary)
    {
        this.mPrimary = primary;
    }
}
