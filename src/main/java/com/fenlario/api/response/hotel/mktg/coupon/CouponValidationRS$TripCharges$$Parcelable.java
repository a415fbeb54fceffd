/*
 * Parcels a CouponValidationRS.TripCharges as two floats, couponAmountApplied then tripTotal.
 * writeToParcel writes them, and the Parcel constructor reads them back in that order into a new
 * TripCharges. CREATOR lets Android invoke that constructor, and getParcel hands back the result.
 */
package com.fenlario.api.response.hotel.mktg.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CouponValidationRS$TripCharges$$Parcelable
    implements Parcelable, ParcelWrapper<CouponValidationRS.TripCharges>
{

    public CouponValidationRS$TripCharges$$Parcelable(CouponValidationRS.TripCharges tripcharges)
    {
        tripCharges = tripcharges;
    }

    public int describeContents()
    {
        return 0;
    }

    public CouponValidationRS.TripCharges getParcel()
    {
        return tripCharges;
    }

    /**
     * Both fields are primitive floats, so no presence flags are needed, and a value such as
     * 250.75 written here is read back as the same float.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeFloat(tripCharges.couponAmountApplied);
        parcel.writeFloat(tripCharges.tripTotal);
    }

    public static final TripChargesParcelCreator CREATOR = new TripChargesParcelCreator();
    private CouponValidationRS.TripCharges tripCharges;


    /**
     * Swapping these two reads would silently exchange the coupon amount and the total, since the
     * stream carries no field names.
     */
    public CouponValidationRS$TripCharges$$Parcelable(Parcel parcel)
    {
        com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges tripcharges = new com.fenlario.api.response.hotel.mktg.coupon.CouponValidationRS.TripCharges();
        tripcharges.couponAmountApplied = parcel.readFloat();
        tripcharges.tripTotal = parcel.readFloat();
        tripCharges = tripcharges;
    }

    private static final class TripChargesParcelCreator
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

        public CouponValidationRS$TripCharges$$Parcelable[] createArray(int i)
        {
            return new CouponValidationRS$TripCharges$$Parcelable[i];
        }

        public CouponValidationRS$TripCharges$$Parcelable createParcel(Parcel parcel)
        {
            return new CouponValidationRS$TripCharges$$Parcelable(parcel);
        }

        private TripChargesParcelCreator()
        {
        }

    }

}
