/*
 * Flattens a Supplier into an Android Parcel and back. The first write of an instance to an
 * IdentityCollection puts a fresh key, then the name, then the phone number. A repeat write puts
 * only that key. read() returns the existing instance for a known key. Otherwise it builds a new
 * Supplier and fills both strings in the same order. CREATOR lets Android recreate the wrapper,
 * and getParcel() returns the Supplier it holds.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for Supplier, in the form Parceler gives its companions (the build runs no
 * Parceler processor). read() mirrors write() field by field.
 */
public class Supplier$$Parcelable implements Parcelable, ParcelWrapper<Supplier> {

    private Supplier supplier;

    public Supplier$$Parcelable(Supplier supplier) {
        this.supplier = supplier;
    }

    @Override
    public Supplier getParcel() {
        return supplier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each call uses a new IdentityCollection, so only repeats within this one write are
        // collapsed to a key.
        write(supplier, parcel, flags, new IdentityCollection());
    }

    public static void write(Supplier value, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(value);
        // Already written: only the key goes out, so the same Supplier written twice gives key,
        // name, phone, then the key again.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(value));
        // Name before phone number; read() depends on this order.
        parcel.writeString(value.mName);
        parcel.writeString(value.mPhoneNumber);
    }

    public static Supplier read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key appearing again points back at an object still being built, which is
            // reported as an instance loop.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Supplier) identityMap.get(identity);
        }
        // The empty Supplier is registered under a reserved key before its fields are read.
        int reservedKey = identityMap.reserve();
        Supplier result = new Supplier();
        identityMap.put(reservedKey, result);
        result.mName = parcel.readString();
        result.mPhoneNumber = parcel.readString();
        // Stored under the parcel's own key so later repeats of that key resolve to this instance.
        identityMap.put(identity, result);
        return result;
    }

    /**
     * Android reaches this public static field by its name to rebuild the wrapper.
     */
    public static final Parcelable.Creator<Supplier$$Parcelable> CREATOR = new Parcelable.Creator<Supplier$$Parcelable>() {
        @Override
        public Supplier$$Parcelable createFromParcel(Parcel parcel) {
            return new Supplier$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Supplier$$Parcelable[] newArray(int size) {
            return new Supplier$$Parcelable[size];
        }
    };
}
