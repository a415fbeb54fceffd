/*
 * Carries a Supplier through an Android Parcel for Parceler. writeToParcel writes the phone number
 * and then the name. The Parcel constructor, reached through CREATOR, reads them back in that
 * order into a new Supplier.
 */
package com.fenlario.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Supplier$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.mytrips.summary.Supplier> {

    private com.fenlario.api.response.mytrips.summary.Supplier supplier;

    public static final Parcelable.Creator<Supplier$$Parcelable> CREATOR = new Parcelable.Creator<Supplier$$Parcelable>() {


        @Override
        public Supplier$$Parcelable createFromParcel(Parcel parcel) {
            return new Supplier$$Parcelable(parcel);
        }

        @Override
        public Supplier$$Parcelable[] newArray(int size) {
            return new Supplier$$Parcelable[size];
        }

    }
    ;

    /**
     * The phone number is read before the name to mirror writeToParcel. Changing the order on only
     * one side would swap the two fields.
     */
    public Supplier$$Parcelable(Parcel parcel) {
        com.fenlario.api.response.mytrips.summary.Supplier readSupplier;
        readSupplier = new com.fenlario.api.response.mytrips.summary.Supplier();
        readSupplier.mPhoneNumber = parcel .readString();
        readSupplier.mName = parcel .readString();
        supplier = readSupplier;
    }

    /**
     * Keeps the given reference without copying it.
     */
    public Supplier$$Parcelable(com.fenlario.api.response.mytrips.summary.Supplier wrappedSupplier) {
        supplier = wrappedSupplier;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel .writeString(supplier .mPhoneNumber);
        parcel .writeString(supplier .mName);
    }

    /**
     * Returns 0 because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenlario.api.response.mytrips.summary.Supplier getParcel() {
        return supplier;
    }

}
