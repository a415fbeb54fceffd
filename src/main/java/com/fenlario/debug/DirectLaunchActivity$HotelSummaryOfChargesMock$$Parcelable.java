/*
 * Moves a DirectLaunchActivity.HotelSummaryOfChargesMock through an Android Parcel as one int
 * followed by seven floats: nights, resort fee total, strike-through price, daily rate, total with
 * fees, taxes and fees, subtotal, total. The reader fills a new mock in that same order. Only the
 * strike-through price is reached by reflection through Parceler's InjectionUtil; the other values
 * go through the package helper.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock> {

/**
 * Must remain public, static and named CREATOR for Android unparceling.
 */
public static final com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock hotelSummaryOfChargesMock$$0;

    /**
     * Reads the eight values at the Parcel's current position.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock hotelSummaryOfChargesMock$$2;
    {
    hotelSummaryOfChargesMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$HotelSummaryOfChargesMock(parcel$$3);
    }
    hotelSummaryOfChargesMock$$0 = hotelSummaryOfChargesMock$$2;
    }

    /**
     * Keeps the object by reference until writing.
     */
    public DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock hotelSummaryOfChargesMock$$3) {
    hotelSummaryOfChargesMock$$0 = hotelSummaryOfChargesMock$$3;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$4, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$HotelSummaryOfChargesMock(hotelSummaryOfChargesMock$$0, parcel$$4);
    }
    }

    /**
     * There are no presence flags: every slot is a primitive, so exactly one int and seven floats
     * are always read.
     */
    private com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock readCom_fenlario_debug_DirectLaunchActivity$HotelSummaryOfChargesMock(android.os.Parcel parcel$$5) {
    com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock hotelSummaryOfChargesMock$$1 = new com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock();
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(hotelSummaryOfChargesMock$$1, parcel$$5.readInt());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    // The field is named by a string, so renaming mStrikeThruPrice in SummaryOfCharges breaks only
    // at run time, in both this reader and the writer.
    InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, hotelSummaryOfChargesMock$$1, "mStrikeThruPrice", parcel$$5.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(hotelSummaryOfChargesMock$$1, parcel$$5.readFloat());
    return hotelSummaryOfChargesMock$$1;
    }

    /**
     * For the sample mock the sequence is 10, the resort fee, 199.99, 9.99, the total with fees,
     * 9.99, 99.90 and 109.89; the 199.99 comes from the constructor's setStrikeThruPrice call and
     * is read here by reflection. Note that 9.99 times 10 is 99.90 and adding 9.99 gives 109.89,
     * values the constructor stores directly.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$HotelSummaryOfChargesMock(com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock hotelSummaryOfChargesMock$$1, android.os.Parcel parcel$$6) {
    parcel$$6.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(hotelSummaryOfChargesMock$$1));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(hotelSummaryOfChargesMock$$1));
    // getField is given float.class, so the reflective value comes back typed for writeFloat.
    parcel$$6.writeFloat(InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class, hotelSummaryOfChargesMock$$1, "mStrikeThruPrice"));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(hotelSummaryOfChargesMock$$1));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(hotelSummaryOfChargesMock$$1));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(hotelSummaryOfChargesMock$$1));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(hotelSummaryOfChargesMock$$1));
    parcel$$6.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(hotelSummaryOfChargesMock$$1));
    }

    /**
     * 0 means no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the wrapped or rebuilt mock.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity.HotelSummaryOfChargesMock getParcel() {
    return hotelSummaryOfChargesMock$$0;
    }

    /**
     * Factory reached through CREATOR; each createFromParcel reads one mock, and newArray returns
     * nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$HotelSummaryOfChargesMock$$Parcelable[size$$0];
    }
}

}
