/*
 * Converts a PickupLocation to a flat Parcel record and back with the Parceler runtime, so it can
 * pass between Android components. The static write and read handle the same fields in the same
 * order. Both share an IdentityCollection that maps each instance to an integer key. An instance
 * already handled in the same parcel is written as its key alone and read back as the same object.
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

public class PickupLocation$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.car.api.response.details.PickupLocation> {

    /**
     * Object given to the constructor, returned by getParcel and serialized by writeToParcel.
     */
    private com.fenlario.car.api.response.details.PickupLocation pickupLocation;
    public static final Creator<PickupLocation$$Parcelable> CREATOR = new Creator<PickupLocation$$Parcelable>() {
        public PickupLocation$$Parcelable createFromParcel(Parcel parcel) {
            // Each parcel gets a fresh IdentityCollection, because keys only mean something inside
            // the record that wrote them.
            return new PickupLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PickupLocation$$Parcelable[] newArray(int size) {
            return new PickupLocation$$Parcelable[size];
        }
    };

    public PickupLocation$$Parcelable(com.fenlario.car.api.response.details.PickupLocation pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    @Override
    public com.fenlario.car.api.response.details.PickupLocation getParcel() {
        return pickupLocation;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(pickupLocation, parcel, flags, new IdentityCollection());
    }

    public static com.fenlario.car.api.response.details.PickupLocation read(Parcel parcel, IdentityCollection identityMap) {
        int key = parcel.readInt();
        // A known key means this instance was already read from this parcel, so the shared object
        // is returned instead of a copy.
        if (identityMap.containsKey(key)) {
            // If the key is only reserved, no finished instance exists for it yet, so reading
            // stops with an exception.
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.fenlario.car.api.response.details.PickupLocation) identityMap.get(key);
        }
        com.fenlario.car.api.response.details.PickupLocation pickupLocation1 = new com.fenlario.car.api.response.details.PickupLocation();
        // The new instance is registered before its fields are read, so nested records that refer
        // back to it resolve to this object.
        int id = identityMap.reserve();
        identityMap.put(id, pickupLocation1);
        // Fields must be read in exactly the order write emits them; changing the order on one
        // side only shifts every later value.
        pickupLocation1.mNeighborhood = Neighborhood$$Parcelable.read(parcel, identityMap);
        pickupLocation1.mLocationType = parcel.readString();
        pickupLocation1.mAddress = Address$$Parcelable.read(parcel, identityMap);
        pickupLocation1.mLatLong = LatLong$$Parcelable.read(parcel, identityMap);
        pickupLocation1.mDistanceFromAddress = parcel.readFloat();
        pickupLocation1.mAirportCode = parcel.readString();
        pickupLocation1.mDescription = parcel.readString();
        // Also stores the instance under the key from the parcel, so later references to that key
        // in this parcel return it.
        identityMap.put(key, pickupLocation1);
        return pickupLocation1;
    }

    public static void write(com.fenlario.car.api.response.details.PickupLocation pickupLocation, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written to this parcel; any other value is
        // written alone as a back-reference.
        int key = identityMap.getKey(pickupLocation);
        if (key != -1) {
            parcel.writeInt(key);
        } else {
            // put registers the instance and returns its new key, which is written ahead of the
            // fields.
            parcel.writeInt(identityMap.put(pickupLocation));
            Neighborhood$$Parcelable.write(pickupLocation.mNeighborhood, parcel, flags, identityMap);
            parcel.writeString(pickupLocation.mLocationType);
            Address$$Parcelable.write(pickupLocation.mAddress, parcel, flags, identityMap);
            LatLong$$Parcelable.write(pickupLocation.mLatLong, parcel, flags, identityMap);
            parcel.writeFloat(pickupLocation.mDistanceFromAddress);
            parcel.writeString(pickupLocation.mAirportCode);
            parcel.writeString(pickupLocation.mDescription);
        }
    }

    /**
     * Returns 0 because the record holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
