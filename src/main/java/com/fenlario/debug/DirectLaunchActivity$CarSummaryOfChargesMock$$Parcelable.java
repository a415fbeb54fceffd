/*
 * Writes a DirectLaunchActivity.CarSummaryOfChargesMock into an Android Parcel and builds one back
 * from it. The object's AdditionalFeatures goes behind an int presence flag, -1 for null and 1
 * otherwise, followed by eight SummaryOfCharges values: one int, then seven floats. The reader
 * must take them in exactly that sequence. CREATOR's createFromParcel leads to the Parcel
 * constructor and the read helpers, and writeToParcel leads to the write helpers.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.car.details.CarSummaryOfCharges$$PackageHelper;
import com.fenlario.api.response.car.details.CarSummaryOfCharges$AdditionalFeatures$$PackageHelper;
import com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel exposes the wrapped mock.
 */
public class DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock> {

/**
 * Android reads this public static field by the name CREATOR when unparceling.
 */
public static final com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock carSummaryOfChargesMock$$0;

    /**
     * Reads a full mock from the Parcel's current position, which must hold data written by this
     * class's writeToParcel.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock carSummaryOfChargesMock$$2;
    {
    carSummaryOfChargesMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$CarSummaryOfChargesMock(parcel$$3);
    }
    carSummaryOfChargesMock$$0 = carSummaryOfChargesMock$$2;
    }

    /**
     * Keeps the given object by reference for a later writeToParcel.
     */
    public DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock carSummaryOfChargesMock$$4) {
    carSummaryOfChargesMock$$0 = carSummaryOfChargesMock$$4;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$CarSummaryOfChargesMock(carSummaryOfChargesMock$$0, parcel$$5);
    }
    }

    /**
     * Starts from the mock's own constructor and then overwrites each parceled field, so the
     * constructor's sample values survive only in fields the stream does not carry.
     */
    private com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock readCom_fenlario_debug_DirectLaunchActivity$CarSummaryOfChargesMock(android.os.Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock carSummaryOfChargesMock$$1 = new com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock();
    // -1 gives null and skips the nested read; any other int means one float for
    // AdditionalFeatures follows.
    CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FS$mAdditionalFeatures(carSummaryOfChargesMock$$1, parcel$$6.readInt() == -1 ? null : readCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(parcel$$6));
    // Nights is the only int after the flag; the remaining seven reads are floats.
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(carSummaryOfChargesMock$$1, parcel$$6.readInt());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    // Set by reflection with Parceler's InjectionUtil under the name mStrikeThruPrice, so renaming
    // that field in SummaryOfCharges shows up only at run time.
    InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfChargesMock$$1, "mStrikeThruPrice", parcel$$6.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(carSummaryOfChargesMock$$1, parcel$$6.readFloat());
    return carSummaryOfChargesMock$$1;
    }

    /**
     * Rebuilds AdditionalFeatures from its single float.
     */
    private com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures readCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(android.os.Parcel parcel$$7) {
    com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures$$0 = new com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures();
    CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FS$rentalCarProtectionAmount(additionalFeatures$$0, parcel$$7.readFloat());
    return additionalFeatures$$0;
    }

    /**
     * For the sample mock, the values after the flag are 10, the resort fee total, the
     * strike-through price, 9.99, the total with fees, 9.99, 99.90 and 109.89, because the
     * constructor sets nights to 10, the daily rate and taxes to 9.99, the subtotal to 99.90 and
     * the total to 109.89.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$CarSummaryOfChargesMock(com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock carSummaryOfChargesMock$$3, android.os.Parcel parcel$$9) {
    // A null AdditionalFeatures writes only -1, and the reader then reads no float for it.
    if (CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FG$mAdditionalFeatures(carSummaryOfChargesMock$$3) == null) {
    parcel$$9.writeInt(-1);
    } else {
    parcel$$9.writeInt(1);
    writeCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FG$mAdditionalFeatures(carSummaryOfChargesMock$$3), parcel$$9);
    }
    // Each value after the flag has a fixed slot, so this order must match the reader line for
    // line.
    parcel$$9.writeInt(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfChargesMock$$3));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfChargesMock$$3));
    // Reads the float reflectively under the same name the reader sets, so both directions work on
    // one field.
    parcel$$9.writeFloat(InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfChargesMock$$3, "mStrikeThruPrice"));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfChargesMock$$3));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfChargesMock$$3));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfChargesMock$$3));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfChargesMock$$3));
    parcel$$9.writeFloat(SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfChargesMock$$3));
    }

    private void writeCom_fenlario_api_response_car_details_CarSummaryOfCharges$AdditionalFeatures(com.fenlario.api.response.car.details.CarSummaryOfCharges.AdditionalFeatures additionalFeatures$$1, android.os.Parcel parcel$$10) {
    parcel$$10.writeFloat(CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FG$rentalCarProtectionAmount(additionalFeatures$$1));
    }

    /**
     * 0 means the written content holds no file descriptors.
     */
    @Override
    public int describeContents() {
    return 0;
    }

    /**
     * Returns the mock passed in or the one read from a Parcel.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity.CarSummaryOfChargesMock getParcel() {
    return carSummaryOfChargesMock$$0;
    }

    /**
     * Android uses this factory through CREATOR.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    /**
     * Each call reads one whole mock and moves the Parcel past it.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable(parcel$$1);
    }

    /**
     * Returns an array of nulls of the requested length.
     */
    @Override
    public com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$CarSummaryOfChargesMock$$Parcelable[size$$0];
    }
}

}
