/*
 * Carries a DirectLaunchActivity.RentalAgenciesMock through an Android Parcel as three strings in
 * a fixed order: code, agency logo URL, name. The reader creates a RentalAgenciesMock and assigns
 * the strings in that order. Because all three are overwritten, whatever was written, nulls
 * included, is what comes back.
 */
package com.fenlario.debug;

import android.os.Parcelable;

import com.fenlario.api.response.car.search.RentalAgencies$$PackageHelper;

import org.parceler.ParcelWrapper;

/**
 * An Android Parcelable and a Parceler ParcelWrapper; getParcel returns the wrapped mock.
 */
public class DirectLaunchActivity$RentalAgenciesMock$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock> {

/**
 * CREATOR must stay public and static under this name for Android unparceling.
 */
public static final com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable.Creator CREATOR = new com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable.Creator();
private com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock rentalAgenciesMock$$0;

    /**
     * Reads three strings at the Parcel's current position.
     */
    @SuppressWarnings("unchecked")
    public DirectLaunchActivity$RentalAgenciesMock$$Parcelable(android.os.Parcel parcel$$3) {
    com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock rentalAgenciesMock$$2;
    {
    rentalAgenciesMock$$2 = readCom_fenlario_debug_DirectLaunchActivity$RentalAgenciesMock(parcel$$3);
    }
    rentalAgenciesMock$$0 = rentalAgenciesMock$$2;
    }

    /**
     * Holds the object by reference for writing.
     */
    public DirectLaunchActivity$RentalAgenciesMock$$Parcelable(com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock rentalAgenciesMock$$4) {
    rentalAgenciesMock$$0 = rentalAgenciesMock$$4;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$5, int flags$$0) {
    {
    writeCom_fenlario_debug_DirectLaunchActivity$RentalAgenciesMock(rentalAgenciesMock$$0, parcel$$5);
    }
    }

    /**
     * All three values are strings, so a swapped order would not fail; it would quietly put, for
     * example, the name into the code field.
     */
    private com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock readCom_fenlario_debug_DirectLaunchActivity$RentalAgenciesMock(android.os.Parcel parcel$$6) {
    com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock rentalAgenciesMock$$1 = new com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock();
    RentalAgencies$$PackageHelper.accessRentalAgencies$FS$mCode(rentalAgenciesMock$$1, parcel$$6.readString());
    RentalAgencies$$PackageHelper.accessRentalAgencies$FS$mAgencyLogoURL(rentalAgenciesMock$$1, parcel$$6.readString());
    RentalAgencies$$PackageHelper.accessRentalAgencies$FS$mName(rentalAgenciesMock$$1, parcel$$6.readString());
    return rentalAgenciesMock$$1;
    }

    /**
     * Parcel.writeString accepts null, so no presence flags are needed.
     */
    private void writeCom_fenlario_debug_DirectLaunchActivity$RentalAgenciesMock(com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock rentalAgenciesMock$$1, android.os.Parcel parcel$$7) {
    parcel$$7.writeString(RentalAgencies$$PackageHelper.accessRentalAgencies$FG$mCode(rentalAgenciesMock$$1));
    parcel$$7.writeString(RentalAgencies$$PackageHelper.accessRentalAgencies$FG$mAgencyLogoURL(rentalAgenciesMock$$1));
    parcel$$7.writeString(RentalAgencies$$PackageHelper.accessRentalAgencies$FG$mName(rentalAgenciesMock$$1));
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
    public com.fenlario.debug.DirectLaunchActivity.RentalAgenciesMock getParcel() {
    return rentalAgenciesMock$$0;
    }

    /**
     * Factory reached through CREATOR; each createFromParcel reads three strings, and newArray
     * returns nulls.
     */
    static private final class Creator implements android.os.Parcelable.Creator {

    @Override
    public com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
    return new com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable(parcel$$1);
    }

    @Override
    public com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable[] newArray(int size$$0) {
    return new com.fenlario.debug.DirectLaunchActivity$RentalAgenciesMock$$Parcelable[size$$0];
    }
}

}
