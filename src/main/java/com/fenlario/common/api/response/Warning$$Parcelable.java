/*
 * Writes a single Warning into an Android Parcel and reads it back. The record is an identity
 * number followed by the message string, or only the identity when the same Warning was already
 * written through the shared IdentityCollection. API_RSAdapter$Warnings$$Parcelable calls the
 * static write and read for each list item, passing its own map so shared instances survive the
 * round trip.
 */
package com.fenlario.common.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Warning$$Parcelable implements Parcelable, ParcelWrapper<Warning> {

    private Warning warning$$0;

    public Warning$$Parcelable(Warning warning$$0) {
        this.warning$$0 = warning$$0;
    }

    public static final Creator<Warning$$Parcelable> CREATOR = new Creator<Warning$$Parcelable>() {

        @Override
        public Warning$$Parcelable[] newArray(int size) {
            return new Warning$$Parcelable[size];
        }

        @Override
        public Warning$$Parcelable createFromParcel(Parcel parcel) {
            return new Warning$$Parcelable(read(parcel, new IdentityCollection()));
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(warning$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(Warning warning, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means this Warning has not been written yet; otherwise its identity alone stands in
        // for it.
        int identity = identityMap.getKey(warning);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity goes out before the message because read takes the integer first; a
            // null message is written as a null string.
            parcel.writeInt(identityMap.put(warning));
            parcel.writeString(warning.mWarningMessage);
        }
    }

    public static Warning read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // An identity that was already read returns the earlier instance; a reserved but
        // unfinished one means the object is still being built, and reading stops with an
        // exception.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Warning) identityMap.get(identity);
        }
        // Reserves a slot and stores the new Warning in it before its message is read, then
        // registers it under its written identity for later references.
        int reservation = identityMap.reserve();
        Warning warning = new Warning();
        identityMap.put(reservation, warning);
        warning.mWarningMessage = parcel.readString();
        identityMap.put(identity, warning);
        return warning;
    }

    @Override
    public Warning getParcel() {
        return warning$$0;
    }

}
