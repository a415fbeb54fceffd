/*
 * Writes a Reservation.DetailedLocation into an Android Parcel and reads it back; the Location
 * wrapper calls it for both origin and destination. Its two fields, address and latLong, are
 * handed to their own wrappers' static write and read with the caller's IdentityCollection. If
 * origin and destination hold the same DetailedLocation, it is written once and restored as one
 * shared object.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reservation$DetailedLocation$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation.DetailedLocation>
{

    private Reservation.DetailedLocation detailedLocation;
    public final static Creator<Reservation$DetailedLocation$$Parcelable> CREATOR = new Reservation$DetailedLocation$$Parcelable.ParcelableCreator();

    public Reservation$DetailedLocation$$Parcelable(Reservation.DetailedLocation wrapped) {
        detailedLocation = wrapped;
    }

    public Reservation.DetailedLocation getParcel() {
        return detailedLocation;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.write(detailedLocation, parcel, flags, new IdentityCollection());
    }

    /**
     * If identityMap already has a key for this object, only that key goes into the parcel.
     * Otherwise a new key from put is written, followed by address and then latLong, the same
     * order that read expects.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation.DetailedLocation detailedLocation, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(detailedLocation);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(detailedLocation));
            com.fenlario.common.api.response.geo.Address$$Parcelable.write(detailedLocation .address, parcel, flags, identityMap);
            com.fenlario.common.api.LatLong$$Parcelable.write(detailedLocation .latLong, parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * A key already in the map returns the object read earlier in this pass, or throws if that key
     * is still reserved because the object is not yet filled. An unseen key builds a new
     * DetailedLocation.
     */
    public static com.fenlario.common.api.response.booking.Reservation.DetailedLocation read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation.DetailedLocation) identityMap .get(identity));
        } else {
            // The object enters the map before address and latLong are read, so nested reads
            // running under it already see an entry for it.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation.DetailedLocation detailedLocation = new com.fenlario.common.api.response.booking.Reservation.DetailedLocation();
            identityMap .put(reservedIdentity, (detailedLocation));
            detailedLocation .address = com.fenlario.common.api.response.geo.Address$$Parcelable.read(parcel, identityMap);
            detailedLocation .latLong = com.fenlario.common.api.LatLong$$Parcelable.read(parcel, identityMap);
            identityMap .put(identity, (detailedLocation));
            return detailedLocation;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$DetailedLocation$$Parcelable>
    {


        public Reservation$DetailedLocation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Uses a fresh IdentityCollection, so keys from any other top-level read never match
            // here.
            return new Reservation$DetailedLocation$$Parcelable(com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Reservation$DetailedLocation$$Parcelable[] newArray(int size) {
            return new Reservation$DetailedLocation$$Parcelable[size] ;
        }

    }

}
