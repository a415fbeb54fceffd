/*
 * Parcels a CouponValidationRS.CouponDetails on its own, using the same field layout as
 * writeCouponDetails and readCouponDetails in the CouponValidationRS wrapper. writeToParcel emits
 * the expiry date, value, a flagged optional CouponType, minimum amount, currency, star rating and
 * mMaxDTD. The Parcel constructor reads them back in that order into a fresh object. CREATOR lets
 * Android rebuild the wrapper, and getParcel then returns the rebuilt details.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import org.parceler.ParcelWrapper;

public class CouponValidationRS$CouponDetails$$Parcelable
    implements Parcelable, ParcelWrapper<CouponValidationRS.CouponDetails>
{

    public CouponValidationRS$CouponDetails$$Parcelable(CouponValidationRS.CouponDetails coupondetails)
    {
        couponDetails = coupondetails;
    }

    public int describeContents()
    {
        return 0;
    }

    public CouponValidationRS.CouponDetails getParcel()
    {
        return couponDetails;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The date is written without a presence flag of its own, unlike the coupon type.
        parcel.writeSerializable(couponDetails.mExpiryDate);
        parcel.writeFloat(couponDetails.mCouponValue);
        // The -1 or 1 flag tells the reader whether a code and description follow; with a null
        // type, the stream goes straight from the value float to mMinAmount.
        if(couponDetails.mCouponType == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCouponType(couponDetails.mCouponType, parcel, i);
        }
        parcel.writeFloat(couponDetails.mMinAmount);
        parcel.writeString(couponDetails.mCouponCurrency);
        parcel.writeInt(couponDetails.mMinStarRating);
        parcel.writeInt(couponDetails.mMaxDTD);
    }

    /**
     * Reads the two strings in the order writeCouponType writes them; swapping them would silently
     * exchange code and description.
     */
    private com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType readCouponType(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType();
        coupontype.mCode = parcel.readString();
        coupontype.mDescription = parcel.readString();
        return coupontype;
    }

    private void writeCouponType(com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype, Parcel parcel, int i)
    {
        parcel.writeString(coupontype.mCode);
        parcel.writeString(coupontype.mDescription);
    }

    /**
     * CREATOR is the public static field Android requires to unmarshal this Parcelable.
     */
    public static final CouponDetailsParcelCreator CREATOR = new CouponDetailsParcelCreator();
    private CouponValidationRS.CouponDetails couponDetails;


    public CouponValidationRS$CouponDetails$$Parcelable(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails coupondetails = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponDetails();
        coupondetails.mExpiryDate = (Date)parcel.readSerializable();
        coupondetails.mCouponValue = parcel.readFloat();
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype;
        // Consumes the flag so the following reads stay aligned whether or not a type was written.
        if(parcel.readInt() == -1)
            coupontype = null;
        else
            coupontype = readCouponType(parcel);
        coupondetails.mCouponType = coupontype;
        coupondetails.mMinAmount = parcel.readFloat();
        coupondetails.mCouponCurrency = parcel.readString();
        coupondetails.mMinStarRating = parcel.readInt();
        coupondetails.mMaxDTD = parcel.readInt();
        couponDetails = coupondetails;
    }

    private static final class CouponDetailsParcelCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return createParcel(parcel);
        }

        public Object[] newArray(int i)
        {
            return createArray(i);
        }

        public CouponValidationRS$CouponDetails$$Parcelable[] createArray(int i)
        {
            return new CouponValidationRS$CouponDetails$$Parcelable[i];
        }

        public CouponValidationRS$CouponDetails$$Parcelable createParcel(Parcel parcel)
        {
            return new CouponValidationRS$CouponDetails$$Parcelable(parcel);
        }

        private CouponDetailsParcelCreator()
        {
        }

    }

}
