/*
 * Parcels and rebuilds a DropoffLocation with the Parceler library. The static write and read
 * share one identity map with the wrappers for the neighborhood, address and lat-long objects.
 * Each nested object is therefore written inline at its place in the stream, or as a key alone if
 * it was already written in the same pass. Field order in write and read must match exactly.
 */
package com.fenlario.car.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.LatLong$$Parcelable;
import com.fenlario.common.api.response.geo.Address$$Parcelable;
import com.fenlario.common.api.response.geo.Neighborhood$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class DropoffLocation$$Parcelable implements Parcelable, ParcelWrapper<DropoffLocation> {
    private DropoffLocation dropoffLocation;

    public DropoffLocation$$Parcelable(DropoffLocation dropoffLocation) {
        this.dropoffLocation = dropoffLocation;
    }

    @Override
    public DropoffLocation getParcel() {
        return dropoffLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(dropoffLocation, parcel, flags, new IdentityCollection());
    }

    public static void write(DropoffLocation dropoffLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 marks a location not yet seen in this pass; otherwise only its key is emitted.
        int identity = identityMap.getKey(dropoffLocation);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(dropoffLocation));
            // Nested objects go through their own wrappers with the shared map, so their bytes sit
            // between the surrounding fields, and read calls the same wrappers at the same points.
            Neighborhood$$Parcelable.write(dropoffLocation.mNeighborhood, parcel, flags, identityMap);
            parcel.writeString(dropoffLocation.mLocationType);
            Address$$Parcelable.write(dropoffLocation.mAddress, parcel, flags, identityMap);
            LatLong$$Parcelable.write(dropoffLocation.mLatLong, parcel, flags, identityMap);
            parcel.writeFloat(dropoffLocation.mDistanceFromAddress);
            parcel.writeString(dropoffLocation.mAirportCode);
            parcel.writeString(dropoffLocation.mDescription);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static DropoffLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key is a back-reference to an object still under construction, and read
            // throws instead of going on.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DropoffLocation) identityMap.get(identity);
        }
        // The empty location is registered before its nested objects are read, so a nested
        // reference back to it can resolve.
        int index = identityMap.reserve();
        DropoffLocation dropoffLocation;
        dropoffLocation = new DropoffLocation();
        identityMap.put(index, dropoffLocation);
        dropoffLocation.mNeighborhood = Neighborhood$$Parcelable.read(parcel, identityMap);
        dropoffLocation.mLocationType = parcel.readString();
        dropoffLocation.mAddress = Address$$Parcelable.read(parcel, identityMap);
        dropoffLocation.mLatLong = LatLong$$Parcelable.read(parcel, identityMap);
        dropoffLocation.mDistanceFromAddress = parcel.readFloat();
        dropoffLocation.mAirportCode = parcel.readString();
        dropoffLocation.mDescription = parcel.readString();
        // Also stored under the stream key for later back-references.
        identityMap.put(identity, dropoffLocation);
        return dropoffLocation;
    }

    public static final Parcelable.Creator<DropoffLocation$$Parcelable> CREATOR = new Parcelable.Creator<DropoffLocation$$Parcelable>() {
        @Override
        public DropoffLocation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // A fresh identity map for each unparcel, matching writeToParcel.
            return new DropoffLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public DropoffLocation$$Parcelable[] newArray(int size) {
            return new DropoffLocation$$Parcelable[size];
        }
    };
}
