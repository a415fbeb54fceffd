/*
 * Lets an Amenity pass through an Android Parcel by wrapping it and writing or reading its fields
 * in one fixed order: freebie, name, negative, description, accessibility option, code. An
 * IdentityCollection gives each instance an int id. An object met twice in one pass is written as
 * its id alone and is rebuilt only once on read.
 */
package com.fenlario.common.api.response.details;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class Amenity$$Parcelable
        implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.details.Amenity>
{
    private com.fenlario.common.api.response.details.Amenity amenity$$0;

    /**
     * Each parcel is read with a fresh identity map, matching the fresh map that writeToParcel
     * uses.
     */
    public static final android.os.Parcelable.Creator<Amenity$$Parcelable> CREATOR = new android.os.Parcelable.Creator<Amenity$$Parcelable>() {
        @Override
        public Amenity$$Parcelable createFromParcel(
                android.os.Parcel parcel
        ) {
            return new Amenity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public Amenity$$Parcelable[] newArray(
                int size
        ) {
            return new Amenity$$Parcelable[size];
        }
    };

    public Amenity$$Parcelable(com.fenlario.common.api.response.details.Amenity amenity$$2) {
        amenity$$0 = amenity$$2;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(amenity$$0, parcel, flags, new org.parceler.IdentityCollection());
    }

    public static void write(com.fenlario.common.api.response.details.Amenity amenity$$2, android.os.Parcel parcel$$1, int flags$$1, org.parceler.IdentityCollection identityMap$$1) {
        // getKey yields -1 for an instance not yet written. Any other value means the instance was
        // written earlier in this pass, so only that id goes out.
        int identity$$1 = identityMap$$1.getKey(amenity$$2);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            // put assigns the new id, which is written before the fields so that read knows fields
            // follow. Booleans go out as 1 or 0.
            parcel$$1.writeInt(identityMap$$1.put(amenity$$2));
            parcel$$1.writeInt((amenity$$2.mIsFreebie ? 1 : 0));
            parcel$$1.writeString(amenity$$2.mName);
            parcel$$1.writeInt((amenity$$2.mIsNegative ? 1 : 0));
            parcel$$1.writeString(amenity$$2.mDescription);
            parcel$$1.writeInt((amenity$$2.mIsAccessibilityOption ? 1 : 0));
            parcel$$1.writeString(amenity$$2.mCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.fenlario.common.api.response.details.Amenity getParcel() {
        return amenity$$0;
    }

    public static com.fenlario.common.api.response.details.Amenity read(android.os.Parcel parcel$$3, org.parceler.IdentityCollection identityMap$$3) {
        int identity$$3 = parcel$$3.readInt();
        // A known id is either finished, in which case it is returned as is, or only reserved
        // while its fields are still being read higher up. A reserved id signals a reference loop.
        if (identityMap$$3.containsKey(identity$$3)) {
            if (identityMap$$3.isReserved(identity$$3)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.common.api.response.details.Amenity)identityMap$$3.get(identity$$3);
        } else {
            // The object is first held under a reservation, then stored under the parcel's id once
            // it is filled. A boolean reads as true only for exactly 1.
            int reservation$$1 = identityMap$$3.reserve();
            com.fenlario.common.api.response.details.Amenity amenity$$4 = new com.fenlario.common.api.response.details.Amenity();
            identityMap$$3.put(reservation$$1, amenity$$4);
            amenity$$4.mIsFreebie = parcel$$3.readInt() == 1;
            amenity$$4.mName = parcel$$3.readString();
            amenity$$4.mIsNegative = parcel$$3.readInt() == 1;
            amenity$$4.mDescription = parcel$$3.readString();
            amenity$$4.mIsAccessibilityOption = parcel$$3.readInt() == 1;
            amenity$$4.mCode = parcel$$3.readString();
            identityMap$$3.put(identity$$3, amenity$$4);
            return amenity$$4;
        }
    }
}
