/*
 * Moves a CarSummaryOfCharges across an Android Parcel with Parceler. CREATOR and the Parcel
 * constructor rebuild an object, the object constructor wraps an existing one, writeToParcel
 * flattens it, and getParcel returns it. Both directions use one fixed layout: a presence flag for
 * the additional features plus its float, an int for the number of nights, then seven floats in
 * one order. Reading and writing must keep this order in step, or every later value lands in the
 * wrong field.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class CarSummaryOfCharges$$Parcelable
    implements Parcelable, ParcelWrapper<CarSummaryOfCharges>
{
    /**
     * The wrapped instance, which the Parcel constructor creates and the object constructor
     * receives. getParcel and writeToParcel use it.
     */
    private CarSummaryOfCharges carSummaryOfCharges;

    /**
     * Android finds this public static field by name to rebuild wrappers from a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator
        implements Creator<CarSummaryOfCharges$$Parcelable>
    {

        @Override
        public CarSummaryOfCharges$$Parcelable createFromParcel(Parcel parcel) {
            return new CarSummaryOfCharges$$Parcelable(parcel);
        }

        @Override
        public CarSummaryOfCharges$$Parcelable[] newArray(int size) {
            return new CarSummaryOfCharges$$Parcelable[size] ;
        }

    }
;

    /**
     * Builds a fresh CarSummaryOfCharges and fills it in exactly the order writeToParcel wrote it.
     */
    public CarSummaryOfCharges$$Parcelable(android.os.Parcel parcel) {
        CarSummaryOfCharges charges;
        charges = new CarSummaryOfCharges();
        carSummaryOfCharges = charges;
        CarSummaryOfCharges.AdditionalFeatures additionalFeatures;
        // Only -1 marks a null block; any other flag means one float for the amount follows.
        if ((parcel .readInt()) == (-1)) {
            additionalFeatures = null;
        } else {
            additionalFeatures = readAdditionalFeatures(parcel);
        }
        // Sets the field even when null, so an absent block comes back as null rather than an
        // empty object.
        CarSummaryOfCharges$$PackageHelper.accessCarSummaryOfCharges$FS$mAdditionalFeatures(charges, additionalFeatures);
        // These fields belong to the hotel SummaryOfCharges superclass, so that package's helper
        // sets them. The int comes first, then the floats.
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mNumberOfNights(charges, parcel .readInt());
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mResortFeeTotal(charges, parcel .readFloat());
        // mStrikeThruPrice is set by reflection through InjectionUtil rather than a package
        // helper. The float is boxed with Float.valueOf to pass it as an Object.
        InjectionUtil.setField(com.fenlario.api.response.hotel.details.SummaryOfCharges.class, charges, "mStrikeThruPrice", Float.valueOf(parcel .readFloat()));
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mDailyRate(charges, parcel .readFloat());
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotalWithFees(charges, parcel .readFloat());
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTaxesAndFees(charges, parcel .readFloat());
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mSubTotal(charges, parcel .readFloat());
        com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FS$mTotal(charges, parcel .readFloat());
    }

    /**
     * Wraps the given instance without copying it. Later changes to it show up in what
     * writeToParcel writes.
     */
    public CarSummaryOfCharges$$Parcelable(CarSummaryOfCharges charges) {
        carSummaryOfCharges = charges;
    }

    /**
     * Writes, in order: -1 if the features block is null, or 1 and then its amount;
     * numberOfNights; then resortFeeTotal, strikeThruPrice, dailyRate, totalWithFees,
     * taxesAndFees, subTotal and total. With no features this gives -1, one int and seven floats.
     * With features it gives 1, one float, one int and seven floats.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (carSummaryOfCharges .mAdditionalFeatures == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeAdditionalFeatures(carSummaryOfCharges .mAdditionalFeatures, parcel);
        }
        parcel .writeInt(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mNumberOfNights(carSummaryOfCharges));
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mResortFeeTotal(carSummaryOfCharges));
        // Read by reflection, matching the reflective set in the Parcel constructor.
        float strikeThruPrice = (InjectionUtil.getField(float.class, com.fenlario.api.response.hotel.details.SummaryOfCharges.class, carSummaryOfCharges, "mStrikeThruPrice"));
        parcel .writeFloat(strikeThruPrice);
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mDailyRate(carSummaryOfCharges));
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotalWithFees(carSummaryOfCharges));
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTaxesAndFees(carSummaryOfCharges));
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mSubTotal(carSummaryOfCharges));
        parcel .writeFloat(com.fenlario.api.response.hotel.details.SummaryOfCharges$$PackageHelper.accessSummaryOfCharges$FG$mTotal(carSummaryOfCharges));
    }

    /**
     * Reads the single float that writeAdditionalFeatures wrote. It is called only after a flag
     * other than -1.
     */
    private CarSummaryOfCharges.AdditionalFeatures readAdditionalFeatures(android.os.Parcel parcel) {
        CarSummaryOfCharges.AdditionalFeatures features;
        features = new CarSummaryOfCharges.AdditionalFeatures();
        features .rentalCarProtectionAmount = parcel .readFloat();
        return features;
    }

    /**
     * Writes only the rental-car protection amount, so the block takes exactly one float in the
     * Parcel.
     */
    private void writeAdditionalFeatures(CarSummaryOfCharges.AdditionalFeatures features, android.os.Parcel parcel) {
        parcel .writeFloat(features .rentalCarProtectionAmount);
    }

    /**
     * Returns 0 because the layout holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CarSummaryOfCharges getParcel() {
        return carSummaryOfCharges;
    }

}
