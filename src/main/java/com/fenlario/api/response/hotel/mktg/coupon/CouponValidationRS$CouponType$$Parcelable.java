/*
 * Parcels a CouponValidationRS.CouponType as two strings, code then description, with no flags.
 * writeToParcel and the Parcel constructor must agree on that order. CREATOR lets Android call the
 * constructor to rebuild a fresh CouponType, which getParcel then returns.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponValidationRS$CouponType$$Parcelable
    implements Parcelable, ParcelWrapper<CouponValidationRS.CouponType>
{

    public CouponValidationRS$CouponType$$Parcelable(CouponValidationRS.CouponType coupontype)
    {
        couponType = coupontype;
    }

    public int describeContents()
    {
        return 0;
    }

    public CouponValidationRS.CouponType getParcel()
    {
        return couponType;
    }

    /**
     * Writes only the two strings; no null flag for the type itself is written here, unlike in the
     * details wrappers, which write a -1 or 1 flag before embedding a type.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(couponType.mCode);
        parcel.writeString(couponType.mDescription);
    }

    public static final CouponTypeParcelCreator CREATOR = new CouponTypeParcelCreator();
    private CouponValidationRS.CouponType couponType;


    /**
     * Builds a new CouponType from the two strings in the order they were written.
     */
    public CouponValidationRS$CouponType$$Parcelable(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType coupontype = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.CouponType();
        coupontype.mCode = parcel.readString();
        coupontype.mDescription = parcel.readString();
        couponType = coupontype;
    }

    private static final class CouponTypeParcelCreator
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

        public CouponValidationRS$CouponType$$Parcelable[] createArray(int i)
        {
            return new CouponValidationRS$CouponType$$Parcelable[i];
        }

        public CouponValidationRS$CouponType$$Parcelable createParcel(Parcel parcel)
        {
            return new CouponValidationRS$CouponType$$Parcelable(parcel);
        }

        private CouponTypeParcelCreator()
        {
        }

    }

}
