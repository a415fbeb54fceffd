/*
 * Parcels a standalone CarSummaryOfCharges.AdditionalFeatures as a single float, its rental-car
 * protection amount. CREATOR rebuilds a wrapper from a Parcel, the object constructor wraps an
 * existing instance for writing, and getParcel hands back the wrapped object.
 */
package com.fenlario.api.response.car.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CarSummaryOfCharges$AdditionalFeatures$$Parcelable
    implements Parcelable, ParcelWrapper<CarSummaryOfCharges.AdditionalFeatures>
{
    private CarSummaryOfCharges.AdditionalFeatures additionalFeatures;

    public static final ParcelCreator CREATOR = new ParcelCreator();

    private static final class ParcelCreator
        implements Creator<CarSummaryOfCharges$AdditionalFeatures$$Parcelable>
    {

        @Override
        public CarSummaryOfCharges$AdditionalFeatures$$Parcelable createFromParcel(Parcel parcel) {
            return new CarSummaryOfCharges$AdditionalFeatures$$Parcelable(parcel);
        }

        @Override
        public CarSummaryOfCharges$AdditionalFeatures$$Parcelable[] newArray(int size) {
            return new CarSummaryOfCharges$AdditionalFeatures$$Parcelable[size] ;
        }

    }
;

    /**
     * Reads exactly the one float that writeToParcel writes. This layout has no null flag, unlike
     * the one used inside CarSummaryOfCharges$$Parcelable.
     */
    public CarSummaryOfCharges$AdditionalFeatures$$Parcelable(android.os.Parcel parcel) {
        CarSummaryOfCharges.AdditionalFeatures features;
        features = new CarSummaryOfCharges.AdditionalFeatures();
        additionalFeatures = features;
        CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FS$rentalCarProtectionAmount(features, parcel .readFloat());
    }

    /**
     * Wraps the instance without copying it. The instance must not be null when writeToParcel
     * runs, because the helper reads its field directly.
     */
    public CarSummaryOfCharges$AdditionalFeatures$$Parcelable(CarSummaryOfCharges.AdditionalFeatures features) {
        additionalFeatures = features;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // Only one float is written, so a reader must consume exactly one float for this object.
        parcel .writeFloat(CarSummaryOfCharges$AdditionalFeatures$$PackageHelper.accessCarSummaryOfCharges$AdditionalFeatures$FG$rentalCarProtectionAmount(additionalFeatures));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CarSummaryOfCharges.AdditionalFeatures getParcel() {
        return additionalFeatures;
    }

}
