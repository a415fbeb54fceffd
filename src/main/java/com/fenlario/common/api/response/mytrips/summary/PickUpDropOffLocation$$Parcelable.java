/*
 * Lets a PickUpDropOffLocation travel through an Android Parcel. writeToParcel and
 * createFromParcel each start a fresh IdentityCollection and pass it to the static write and read.
 * Those two must agree on one field order: identity key, locationCategoryCode, the nested Location
 * through Location$$Parcelable, then locationCode.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PickUpDropOffLocation$$Parcelable
    implements Parcelable, ParcelWrapper<PickUpDropOffLocation>
{

    private PickUpDropOffLocation pickUpDropOffLocation;
    public final static Parcelable.Creator<PickUpDropOffLocation$$Parcelable> CREATOR = new Creator<PickUpDropOffLocation$$Parcelable>() {


        public PickUpDropOffLocation$$Parcelable createFromParcel(Parcel parcel) {
            return new PickUpDropOffLocation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        public PickUpDropOffLocation$$Parcelable[] newArray(int size) {
            return new PickUpDropOffLocation$$Parcelable[size] ;
        }

    }
    ;

    public PickUpDropOffLocation$$Parcelable(PickUpDropOffLocation location) {
        pickUpDropOffLocation = location;
    }

    public int describeContents() {
        return  0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(pickUpDropOffLocation, parcel, flags, new IdentityCollection());
    }

    /**
     * When location is already in identityMap, only its key is written. Otherwise it is registered
     * and the new key is written before its fields, so read can tell a repeat from a fresh object.
     */
    public static void write(PickUpDropOffLocation location, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(location);
        if (identity != (-1)) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(location));
            parcel.writeString(location.locationCategoryCode);
            Location$$Parcelable.write(location.location, parcel, flags, identityMap);
            parcel.writeString(location.locationCode);
        }
    }

    public static PickUpDropOffLocation read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved key means that object is still being built further up the stack, so
            // reading stops with an exception instead of returning an unfinished instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PickUpDropOffLocation) identityMap.get(identity));
        }
        int reservation = identityMap.reserve();
        PickUpDropOffLocation location = new PickUpDropOffLocation();
        // The new object is registered under a reserved slot before its nested Location is read,
        // and put under the written identity once its fields are set. The reads below must stay in
        // write's order.
        identityMap.put(reservation, location);
        location.locationCategoryCode = parcel.readString();
        location.location = Location$$Parcelable.read(parcel, identityMap);
        location.locationCode = parcel.readString();
        identityMap.put(identity, location);
        return location;
    }

    public PickUpDropOffLocation getParcel() {
        return pickUpDropOffLocation;
    }

}
