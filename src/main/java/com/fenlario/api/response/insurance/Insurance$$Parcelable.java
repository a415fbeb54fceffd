/*
 * Moves an Insurance object through Android Parcels for the Parceler library. writeToParcel
 * flattens the thirteen fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, rebuilds a new Insurance by reading them back in that same order. getParcel hands the
 * wrapped object back.
 */
package com.fenlario.api.response.insurance;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Insurance$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.insurance.Insurance> {

    private com.fenlario.api.response.insurance.Insurance insurance;

    /**
     * Android calls this to rebuild wrappers from a Parcel; newArray only sizes an array of empty
     * slots.
     */
    public static final Creator CREATOR = new Creator() {
        public Insurance$$Parcelable createFromParcel(Parcel parcel) {
            return new Insurance$$Parcelable(parcel);
        }

        public Insurance$$Parcelable[] newArray(int size) {
            return new Insurance$$Parcelable[size];
        }
    };

    /**
     * Reads must follow the write order exactly, because a Parcel holds bare values without names.
     * Swapping two string reads would silently swap their contents, and moving a float read among
     * the strings would misread the rest of the stream.
     */
    public Insurance$$Parcelable(Parcel parcel) {
        com.fenlario.api.response.insurance.Insurance insurance = new com.fenlario.api.response.insurance.Insurance();
        insurance.mType = parcel.readString();
        insurance.mPolicyDetailsCopy = parcel.readString();
        insurance.mAddProtectionCopy = parcel.readString();
        insurance.mLegalCopy = parcel.readString();
        insurance.mTotalCost = parcel.readFloat();
        insurance.mCurrencyCode = parcel.readString();
        insurance.mPolicyLinkCopy = parcel.readString();
        insurance.mCostPerDay = parcel.readFloat();
        insurance.mOptOutCopy = parcel.readString();
        insurance.mPolicyDetailsLink = parcel.readString();
        insurance.mOptionsCopy = parcel.readString();
        insurance.mDescriptionCopy = parcel.readString();
        insurance.mOptInCopy = parcel.readString();
        this.insurance = insurance;
    }

    public Insurance$$Parcelable(com.fenlario.api.response.insurance.Insurance insurance) {
        this.insurance = insurance;
    }

    /**
     * Any change to this sequence must be copied into the Parcel constructor. A wrapper built
     * around null throws NullPointerException here.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(insurance.mType);
        parcel.writeString(insurance.mPolicyDetailsCopy);
        parcel.writeString(insurance.mAddProtectionCopy);
        parcel.writeString(insurance.mLegalCopy);
        parcel.writeFloat(insurance.mTotalCost);
        parcel.writeString(insurance.mCurrencyCode);
        parcel.writeString(insurance.mPolicyLinkCopy);
        parcel.writeFloat(insurance.mCostPerDay);
        parcel.writeString(insurance.mOptOutCopy);
        parcel.writeString(insurance.mPolicyDetailsLink);
        parcel.writeString(insurance.mOptionsCopy);
        parcel.writeString(insurance.mDescriptionCopy);
        parcel.writeString(insurance.mOptInCopy);
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public com.fenlario.api.response.insurance.Insurance getParcel() {
        return insurance;
    }

}
