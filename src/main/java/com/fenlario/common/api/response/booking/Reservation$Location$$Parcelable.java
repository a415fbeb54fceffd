/*
 * Writes a Reservation.Location into an Android Parcel and reads it back. Its three strings go
 * through writeString and readString, while origin and destination are each handed to the
 * DetailedLocation wrapper with the same IdentityCollection. If both fields hold the same
 * DetailedLocation, the second write is just its key and the read yields one shared object again.
 * The sequence originalLocation, origin, destination, destinationLocation, analyticsLocation is
 * fixed and shared by write and read.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reservation$Location$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation.Location>
{

    private Reservation.Location location;
    public final static Creator<Reservation$Location$$Parcelable> CREATOR = new Reservation$Location$$Parcelable.ParcelableCreator();

    public Reservation$Location$$Parcelable(Reservation.Location wrapped) {
        location = wrapped;
    }

    public Reservation.Location getParcel() {
        return location;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$Location$$Parcelable.write(location, parcel, flags, new IdentityCollection());
    }

    /**
     * A Location already in identityMap is written as its key alone; a new one gets a key from put
     * and then its five fields.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation.Location location, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(location);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(location));
            parcel .writeString(location .originalLocation);
            // Origin must stay before destination here and in read, because the DetailedLocation
            // wrapper writes full fields only the first time it meets an object.
            com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.write(location .origin, parcel, flags, identityMap);
            com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.write(location .destination, parcel, flags, identityMap);
            parcel .writeString(location .destinationLocation);
            parcel .writeString(location .analyticsLocation);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * An existing key returns the earlier object unless it is still reserved, which signals a loop
     * and throws.
     */
    public static com.fenlario.common.api.response.booking.Reservation.Location read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation.Location) identityMap .get(identity));
        } else {
            // Registers the empty Location before reading the nested DetailedLocations, then
            // stores it again under the parcel's key.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation.Location location = new com.fenlario.common.api.response.booking.Reservation.Location();
            identityMap .put(reservedIdentity, (location));
            location .originalLocation = parcel .readString();
            location .origin = com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.read(parcel, identityMap);
            location .destination = com.fenlario.common.api.response.booking.Reservation$DetailedLocation$$Parcelable.read(parcel, identityMap);
            location .destinationLocation = parcel .readString();
            location .analyticsLocation = parcel .readString();
            identityMap .put(identity, (location));
            return location;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$Location$$Parcelable>
    {


        public Reservation$Location$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Each top-level read gets its own new IdentityCollection.
            return new Reservation$Location$$Parcelable(com.fenlario.common.api.response.booking.Reservation$Location$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Reservation$Location$$Parcelable[] newArray(int size) {
            return new Reservation$Location$$Parcelable[size] ;
        }

    }

}
