/*
 * Holds the text of a person form (name, email, phone) plus a CountryCode. clear resets the
 * strings to "" and the country code to null. initAll copies the values in only when at least one
 * of the four strings has text. Each string setter raises a sticky initialized flag on non-empty
 * input, and hasBeenInitialized reports it.
 */
package com.fenlario.common.booking.dataobjects;

import android.text.TextUtils;

import com.fenlario.dataObjects.user.CountryCode;

public class CommonPersonInfoFormData
{
    // Instance variables
    private String mFirstName;

    private String mLastName;

    private String mEmail;

    private String mPhoneNumber;

    private CountryCode mCountryCode;

    /**
     * Set by any string setter given non-empty text; only clear resets it.
     */
    private boolean mHasBeenInit;

    public CommonPersonInfoFormData()
    {
        mHasBeenInit = false;
        clear();
    }

    public void clear()
    {
        mFirstName = "";
        mLastName = "";
        mEmail = "";
        // Cleared to null, not to a default, so callers must handle a missing country code.
        mCountryCode = null;
        mPhoneNumber = "";
        mHasBeenInit = false;
    }

    public void setEmail( String email )
    {
        mEmail = email;
        // |= keeps the flag true once set; a null argument throws on length().
        mHasBeenInit |= email.length() > 0;
    }

    public void setFirstName( String firstName )
    {
        mFirstName = firstName;
        mHasBeenInit |= firstName.length() > 0;
    }

    public void setLastName( String lastName )
    {
        mLastName = lastName;
        mHasBeenInit |= lastName.length() > 0;
    }

    public void setPhoneNumber( String phoneNumber )
    {
        mPhoneNumber = phoneNumber;
        mHasBeenInit |= phoneNumber.length() > 0;
    }

    public CountryCode getCountryCode()
    {
        return mCountryCode;
    }

    public String getEmail()
    {
        return mEmail;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getPhoneNumber()
    {
        return mPhoneNumber;
    }

    public boolean hasBeenInitialized()
    {
        return mHasBeenInit;
    }

    public void initAll( String firstName, String lastName, String email, String phoneNumber,
            CountryCode countryCode )
    {
        clear();
        // TextUtils.isEmpty treats null and "" alike, so with all four empty or null nothing is
        // set, and the country code stays null even if one was passed.
        if ( !TextUtils.isEmpty( firstName ) || !TextUtils.isEmpty( lastName ) ||
                !TextUtils.isEmpty( email ) || !TextUtils.isEmpty( phoneNumber ) )
        {
            setFirstName( firstName );
            setLastName( lastName );
            setEmail( email );
            setPhoneNumber( phoneNumber );
            setCountryCode( countryCode );
        }
    }

    public void setCountryCode( CountryCode countryCode )
    {
        // Does not change the initialized flag.
        mCountryCode = countryCode;
    }

}
