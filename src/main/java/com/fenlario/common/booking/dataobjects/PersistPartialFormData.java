/*
 * Keeps partly filled booking form data in static state, one slot per Vertical, indexed by the
 * enum ordinal. init must run before any other method, since the array starts with null slots.
 * Card and traveler data are stored as copies and returned only while their "good" flag is set.
 * The form-data getters create their holders lazily. A signed-out flag sits beside the slots and
 * is independent of them.
 */
package com.fenlario.common.booking.dataobjects;

import com.fenlario.common.Vertical;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.user.Traveler;

/**
 * This class is used to store partially filled forms data for each vertical.
 * 
 */
public class PersistPartialFormData
{
    /**
     * Global flag, untouched by init and clearSavedFormInfo.
     */
    private static boolean mHasSignedOut;

    /**
     * Sized to the number of Vertical constants; each slot stays null until init fills it.
     */
    private static VerticalPartialFormData[] mFormData = new VerticalPartialFormData[Vertical.values().length];

    public static void clearSavedFormInfo()
    {
        // Resets each slot's fields but not mTravelerInfo; clearing mIsTravelerInfoGood is enough
        // for getTravelerInfo to return null.
        for ( int i = 0; i < mFormData.length; i++ )
        {
            mFormData[i].mPaymentMethod = null;
            mFormData[i].mPersonInfoFormData = null;
            mFormData[i].mPaymentInfoFormData = null;
            mFormData[i].mIsPaymentInfoGood = false;
            mFormData[i].mIsTravelerInfoGood = false;
            mFormData[i].mCVVOnBookingReview = null;
        }
    }

    public static CommonPaymentInfoFormData getCommonPaymentInfoFormData( Vertical currentVertical )
    {
        // A null vertical yields null here, while the person-info getter falls back to slot 0.
        if ( currentVertical == null )
        {
            return null;
        }
        int vert = currentVertical.ordinal();
        // Created lazily, so repeated calls for one vertical return the same instance until
        // clearSavedFormInfo drops it.
        if ( mFormData[vert].mPaymentInfoFormData == null )
        {
            mFormData[vert].mPaymentInfoFormData = new CommonPaymentInfoFormData();
        }
        return mFormData[vert].mPaymentInfoFormData;
    }

    public static CommonPersonInfoFormData getCommonPersonInfoFormData( Vertical currentVertical )
    {
        // With a null vertical this defaults to slot 0, the first Vertical constant.
        int vertical = 0;
        if ( currentVertical != null )
        {
            vertical = currentVertical.ordinal();
        }
        if ( mFormData[vertical].mPersonInfoFormData == null )
        {
            mFormData[vertical].mPersonInfoFormData = new CommonPersonInfoFormData();
        }
        return mFormData[vertical].mPersonInfoFormData;
    }

    public static CreditCardDto getCreditCarDto( Vertical vertical )
    {
        int theRealVert = vertical.ordinal();
        CreditCardDto card = null;
        // The stored card is returned only while the payment flag is true;
        // setPaymentInfoGood(false) hides it without discarding it.
        if ( mFormData[theRealVert].mIsPaymentInfoGood )
        {
            card = mFormData[theRealVert].mPaymentMethod;
        }
        return card;
    }

    public static Traveler getTravelerInfo( Vertical vertical )
    {
        int theRealVert = vertical.ordinal();
        Traveler traveler = null;
        if ( mFormData[theRealVert].mIsTravelerInfoGood )
        {
            traveler = mFormData[theRealVert].mTravelerInfo;
        }
        return traveler;
    }

    public static void init()
    {
        // Replaces every slot with a fresh holder, discarding any saved data.
        for ( int i = 0; i < Vertical.values().length; i++ )
        {
            mFormData[i] = new VerticalPartialFormData();
        }
    }

    public static void setCreditCardDto( CreditCardDto creditCard, Vertical vertical )
    {
        int theRealVert = vertical.ordinal();
        // Stores a fresh copy, so later edits to the caller's CreditCardDto do not reach the saved
        // one; the flag is set so getCreditCarDto returns it.
        mFormData[theRealVert].mPaymentMethod = new CreditCardDto();
        mFormData[theRealVert].mPaymentMethod.copy( creditCard );
        mFormData[theRealVert].mIsPaymentInfoGood = true;
    }

    public static void setTravelerInfo( Traveler travelerInfo, Vertical vertical )
    {
        int theRealVert = vertical.ordinal();

        // Same copy-then-flag pattern as setCreditCardDto, for the traveler.
        mFormData[theRealVert].mTravelerInfo = new Traveler();
        mFormData[theRealVert].mTravelerInfo.copyData( travelerInfo );
        mFormData[theRealVert].mIsTravelerInfoGood = true;
    }

    public static boolean getHasSignedOut()
    {
        return mHasSignedOut;
    }

    public static boolean getPaymentInfoGood( Vertical vertical )
    {
        int vert = vertical.ordinal();
        return mFormData[vert].mIsPaymentInfoGood;
    }

    public static String getReviewCVVField( Vertical vertical )
    {
        String val = mFormData[vertical.ordinal()].mCVVOnBookingReview;
        // Maps a never-set or cleared CVV to "" so callers always receive a non-null string.
        return ( val == null ? "" : val );
    }

    public static boolean getTravelerInfoGoodFlag( Vertical vertical )
    {
        int vert = vertical.ordinal();
        return mFormData[vert].mIsTravelerInfoGood;
    }

    public static void setHasSignedOut( boolean hasSignedOut )
    {
        mHasSignedOut = hasSignedOut;
    }

    public static void setPaymentInfoGood( boolean paymentInfoGood, Vertical vertical )
    {
        int vert = vertical.ordinal();
        mFormData[vert].mIsPaymentInfoGood = paymentInfoGood;
    }

    public static void setReviewCVVField( String cVVOnBookingReview, Vertical vertical )
    {
        mFormData[vertical.ordinal()].mCVVOnBookingReview = cVVOnBookingReview;
    }

    public static void setTravelerInfoGoodFlag( boolean travelerInfoGood, Vertical vertical )
    {
        int vert = vertical.ordinal();
        mFormData[vert].mIsTravelerInfoGood = travelerInfoGood;
    }

    /**
     * Per-vertical holder; its fields are public and are read and written only through the static
     * methods above.
     */
    public static class VerticalPartialFormData
    {
        public Traveler mTravelerInfo;

        public CreditCardDto mPaymentMethod;

        public CommonPersonInfoFormData mPersonInfoFormData;

        public CommonPaymentInfoFormData mPaymentInfoFormData;

        public boolean mIsTravelerInfoGood;

        public boolean mIsPaymentInfoGood;

        public String mCVVOnBookingReview;
    }

}
