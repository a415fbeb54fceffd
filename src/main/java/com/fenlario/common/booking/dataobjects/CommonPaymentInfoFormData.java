/*
 * Holds the text of a payment form (card number, expiry, CVV, name and billing address) plus a
 * selected country position. clear resets every field, and initAll clears and then copies values
 * in from Editable fields. Each string setter raises the shared initialized flag once it receives
 * a non-empty value, so hasBeenInitialized reports whether the user typed anything at all. Only
 * clear lowers that flag again.
 */
package com.fenlario.common.booking.dataobjects;

import android.text.Editable;

public class CommonPaymentInfoFormData
{
    // Instance variables
    private String mCreditCardNumber;

    private String mExpirationDate;

    private String mCVVNumber;

    private String mFirstName;

    private String mLastName;

    private String mAddress1;

    private String mAddress2;

    private String mCity;

    private String mState;

    private String mPostalCode;

    /**
     * An index rather than a value; -1 is the cleared state.
     */
    private int mCountryPosition;

    /**
     * Sticky flag: set by any string setter given non-empty text, reset only by clear.
     */
    private boolean mHasBeenInit;

    public CommonPaymentInfoFormData()
    {
        // Ensures every string starts as "" rather than null, so getters never return null for a
        // fresh instance.
        clear();
    }

    public void clear()
    {
        mCreditCardNumber = "";
        mExpirationDate = "";
        mCVVNumber = "";
        mFirstName = "";
        mLastName = "";
        mAddress1 = "";
        mAddress2 = "";
        mCity = "";
        mState = "";
        // -1 is the cleared marker for the country position.
        mCountryPosition = -1;
        mPostalCode = "";

        // Dropping the flag here lets initAll recompute it from the new values alone.
        mHasBeenInit = false;
    }

    public void initAll( Editable creditCardNumber, Editable expirationDate, Editable cVVNumber,
                         Editable firstName, Editable lastName, Editable address1, Editable address2, Editable city,
                         Editable state, Editable postalCode, int countryPosition )
    {
        // Clearing first means the flag reflects only this call's input; all-empty text with
        // countryPosition 3 leaves hasBeenInitialized false.
        clear();
        // Each Editable is converted to a String; a null Editable throws a NullPointerException
        // here.
        setCreditCardNumber( creditCardNumber.toString() );
        setExpirationDate( expirationDate.toString() );
        setCVVNumber( cVVNumber.toString() );
        setFirstName( firstName.toString() );
        setLastName( lastName.toString() );
        setAddress1( address1.toString() );
        setAddress2( address2.toString() );
        setCity( city.toString() );
        setState( state.toString() );
        setPostalCode( postalCode.toString() );
        setCountryPosition( countryPosition );
    }

    public void setAddress1( String address1 )
    {
        mAddress1 = address1;
        // |= never lowers the flag, so setting "" after earlier text keeps it true; a null
        // argument throws on length().
        mHasBeenInit |= address1.length() > 0;
    }

    public void setAddress2( String address2 )
    {
        mAddress2 = address2;
        mHasBeenInit |= address2.length() > 0;
    }

    public void setCVVNumber( String cVVNumber )
    {
        mCVVNumber = cVVNumber;
        mHasBeenInit |= cVVNumber.length() > 0;
    }

    public void setCity( String city )
    {
        mCity = city;
        mHasBeenInit |= city.length() > 0;
    }

    public void setCreditCardNumber( String creditCardNumber )
    {
        mCreditCardNumber = creditCardNumber;
        mHasBeenInit |= creditCardNumber.length() > 0;
    }

    public void setExpirationDate( String expirationDate )
    {
        mExpirationDate = expirationDate;
        mHasBeenInit |= expirationDate.length() > 0;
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

    public void setPostalCode( String postalCode )
    {
        mPostalCode = postalCode;
        mHasBeenInit |= postalCode.length() > 0;
    }

    public void setState( String state )
    {
        mState = state;
        mHasBeenInit |= state.length() > 0;
    }

    public String getAddress1()
    {
        return mAddress1;
    }

    public String getAddress2()
    {
        return mAddress2;
    }

    public String getCVVNumber()
    {
        return mCVVNumber;
    }

    public String getCity()
    {
        return mCity;
    }

    public int getCountryPosition()
    {
        return mCountryPosition;
    }

    public String getCreditCardNumber()
    {
        return mCreditCardNumber;
    }

    public String getExpirationDate()
    {
        return mExpirationDate;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public String getLastName()
    {
        return mLastName;
    }

    public String getPostalCode()
    {
        return mPostalCode;
    }

    public String getState()
    {
        return mState;
    }

    public boolean hasBeenInitialized()
    {
        return mHasBeenInit;
    }

    public void setCountryPosition( int countryPosition )
    {
        // Unlike the string setters, this does not touch the initialized flag.
        mCountryPosition = countryPosition;
    }

}
