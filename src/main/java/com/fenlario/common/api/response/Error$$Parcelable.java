/*
 * Flattens an Error into an Android Parcel and back. write() records each Error once per
 * IdentityCollection: the first time it writes a fresh key followed by the code and message, and
 * later times it writes only the key. read() undoes this and returns the instance it already built
 * when a key comes back. CREATOR lets Android rebuild the wrapper, and getParcel() hands back the
 * Error inside.
 */
package com.fenlario.common.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Error, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class Error$$Parcelable implements Parcelable, ParcelWrapper<Error> {

    private Error error;

    public Error$$Parcelable(Error error) {
        this.error = error;
    }

    @Override
    public Error getParcel() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call starts a new IdentityCollection, so keys are shared only within this one
        // write.
        write(error, parcel, flags, new IdentityCollection());
    }

    public static void write(Error value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        // Seen before in this collection, so only its key goes out. For example, the same Error
        // written twice gives key, code, message, then the key again.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        parcel.writeString(value.mErrorCode);
        parcel.writeString(value.mErrorMessage);
    }

    public static Error read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Error) identityMap.get(identity);
        }
        // The new Error is registered under a reserved key before any field is read.
        int reservedKey = identityMap.reserve();
        Error result = new Error();
        identityMap.put(reservedKey, result);
        // Must read in write()'s order, code then message; changing the order on one side only
        // would swap the two strings.
        result.mErrorCode = parcel.readString();
        result.mErrorMessage = parcel.readString();
        // Registering under the key taken from the parcel lets a later repeat of that key return
        // this same instance.
        identityMap.put(identity, result);
        return result;
    }

    /**
     * Android looks up this public static field by name to recreate the wrapper from a parcel.
     */
    public static final Parcelable.Creator<Error$$Parcelable> CREATOR = new Parcelable.Creator<Error$$Parcelable>() {
        @Override
        public Error$$Parcelable createFromParcel(Parcel parcel) {
            return new Error$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Error$$Parcelable[] newArray(int size) {
            return new Error$$Parcelable[size];
        }
    };
}
