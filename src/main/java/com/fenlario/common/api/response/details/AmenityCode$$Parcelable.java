/*
 * Lets an AmenityCode pass through an Android Parcel by wrapping it, using the same identity
 * scheme as the Amenity wrapper. Each instance gets an int id from an IdentityCollection, repeats
 * are written as that id alone, and read rebuilds each id once. Only the code string is written,
 * so write and read must stay in step.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AmenityCode$$Parcelable
        implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.AmenityCode>
{
    private com.fenlario.common.api.response.details.AmenityCode amenityCode$$4;

    public static final android.os.Parcelable.Creator<AmenityCode$$Parcelable> CREATOR = new android.os.Parcelable.Creator<AmenityCode$$Parcelable>() {
        @Override
        public AmenityCode$$Parcelable createFromParcel(
                android.os.Parcel parcel
        ) {
            return new AmenityCode$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public AmenityCode$$Parcelable[] newArray(
                int size
        ) {
            return new AmenityCode$$Parcelable[size];
        }
    };

    public AmenityCode$$Parcelable(com.fenlario.common.api.response.details.AmenityCode amenityCode$$5) {
        amenityCode$$4 = amenityCode$$5;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(amenityCode$$4, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.details.AmenityCode amenityCode$$5, android.os.Parcel parcel$$5, int flags$$3, org.parceler.IdentityCollection identityMap$$3) {
        // A result other than -1 means this instance was already written in this pass, so only its
        // id goes out.
        int identity$$3 = identityMap$$3.getKey(amenityCode$$5);
        if (identity$$3 != -1) {
            parcel$$5.writeInt(identity$$3);
        } else {
            // Writing the id before the code lets read tell whether a field follows.
            parcel$$5.writeInt(identityMap$$3.put(amenityCode$$5));
            parcel$$5.writeString(amenityCode$$5.mCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenlario.common.api.response.details.AmenityCode getParcel() {
        return amenityCode$$4;
    }

    public static com.fenlario.common.api.response.details.AmenityCode read(android.os.Parcel parcel$$7, org.parceler.IdentityCollection identityMap$$7) {
        int identity$$7 = parcel$$7.readInt();
        if (identityMap$$7.containsKey(identity$$7)) {
            // A reserved id means the object is still being built further up this same read.
            // Returning it would hand back a half-filled instance, so Parceler throws instead.
            if (identityMap$$7.isReserved(identity$$7)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.common.api.response.details.AmenityCode)identityMap$$7.get(identity$$7);
        } else {
            // Reserving a slot before reading the field marks the object as in progress. After the
            // code is read, the object is stored under the parcel's id, so later references to
            // that id return it.
            int reservation$$3 = identityMap$$7.reserve();
            com.fenlario.common.api.response.details.AmenityCode amenityCode$$7 = new com.fenlario.common.api.response.details.AmenityCode();
            identityMap$$7.put(reservation$$3, amenityCode$$7);
            amenityCode$$7.mCode = parcel$$7.readString();
            identityMap$$7.put(identity$$7, amenityCode$$7);
            return amenityCode$$7;
        }
    }
}
