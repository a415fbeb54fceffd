/*
 * Parcels and rebuilds the AdditionalFeatures holder of a car price summary, which carries a
 * single float. It uses the same key-then-fields scheme as the outer summary wrapper. That wrapper
 * calls the static write and read with its own identity map, so the features are embedded at a
 * fixed point in the outer stream. writeToParcel and the CREATOR serve the case where a features
 * object is parceled on its own, each starting a fresh map.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CarSummaryOfCharges$AdditionalFeatures$$Parcelable implements Parcelable, ParcelWrapper<CarSummaryOfCharges.AdditionalFeatures> {
    private CarSummaryOfCharges.AdditionalFeatures additionalFeatures;

    public CarSummaryOfCharges$AdditionalFeatures$$Parcelable(CarSummaryOfCharges.AdditionalFeatures additionalFeatures) {
        this.additionalFeatures = additionalFeatures;
    }

    @Override
    public CarSummaryOfCharges.AdditionalFeatures getParcel() {
        return additionalFeatures;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(additionalFeatures, parcel, flags, new IdentityCollection());
    }

    public static void write(CarSummaryOfCharges.AdditionalFeatures additionalFeatures, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means the object has not been written in this pass; a known key is written alone, and
        // read returns the instance it already rebuilt.
        int identity = identityMap.getKey(additionalFeatures);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(additionalFeatures));
            // The single field follows the key, and read expects exactly one float here.
            parcel.writeFloat(additionalFeatures.rentalCarProtectionAmount);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CarSummaryOfCharges.AdditionalFeatures read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key points back at an unfinished object, so read throws rather than
            // returning it.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (CarSummaryOfCharges.AdditionalFeatures) identityMap.get(identity);
        }
        // The empty instance is registered under a reserved slot before its float is read.
        int index = identityMap.reserve();
        CarSummaryOfCharges.AdditionalFeatures additionalFeatures;
        additionalFeatures = new CarSummaryOfCharges.AdditionalFeatures();
        identityMap.put(index, additionalFeatures);
        additionalFeatures.rentalCarProtectionAmount = parcel.readFloat();
        // Also stored under the stream key, so repeat references resolve to this same object.
        identityMap.put(identity, additionalFeatures);
        return additionalFeatures;
    }

    public static final Parcelable.Creator<CarSummaryOfCharges$AdditionalFeatures$$Parcelable> CREATOR = new Parcelable.Creator<CarSummaryOfCharges$AdditionalFeatures$$Parcelable>() {
        @Override
        public CarSummaryOfCharges$AdditionalFeatures$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new CarSummaryOfCharges$AdditionalFeatures$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CarSummaryOfCharges$AdditionalFeatures$$Parcelable[] newArray(int size) {
            return new CarSummaryOfCharges$AdditionalFeatures$$Parcelable[size];
        }
    };
}
