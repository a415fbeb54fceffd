/*
 * Writes a Reservation.TripSummaryReservationDetails into an Android Parcel and reads it back. The
 * object has no plain values of its own, only a HotelDetails and a CarType. Both are handed, in
 * that order, to their wrappers' static write and read with the caller's IdentityCollection. The
 * identity int written first lets a repeated reference be stored once and restored as the same
 * instance.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reservation$TripSummaryReservationDetails$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation.TripSummaryReservationDetails>
{

    /**
     * The instance this wrapper writes and getParcel returns.
     */
    private Reservation.TripSummaryReservationDetails tripSummaryReservationDetails;
    public final static Creator<Reservation$TripSummaryReservationDetails$$Parcelable> CREATOR = new Reservation$TripSummaryReservationDetails$$Parcelable.ParcelableCreator();

    public Reservation$TripSummaryReservationDetails$$Parcelable(Reservation.TripSummaryReservationDetails wrapped) {
        tripSummaryReservationDetails = wrapped;
    }

    public Reservation.TripSummaryReservationDetails getParcel() {
        return tripSummaryReservationDetails;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$TripSummaryReservationDetails$$Parcelable.write(tripSummaryReservationDetails, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the existing key and stops when identityMap knows the object; otherwise it writes the
     * key from put, then hotelDetails, then carType. The hotel-then-car order must match read,
     * since each nested read consumes exactly what its write produced.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation.TripSummaryReservationDetails tripSummaryReservationDetails, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(tripSummaryReservationDetails);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(tripSummaryReservationDetails));
            com.fenlario.common.api.response.details.HotelDetails$$Parcelable.write(tripSummaryReservationDetails .hotelDetails, parcel, flags, identityMap);
            com.fenlario.common.api.response.details.CarType$$Parcelable.write(tripSummaryReservationDetails .carType, parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Returns the instance already read under this key, or throws ParcelerRuntimeException if the
     * key is still reserved because that object is only half built.
     */
    public static com.fenlario.common.api.response.booking.Reservation.TripSummaryReservationDetails read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation.TripSummaryReservationDetails) identityMap .get(identity));
        } else {
            // Reserves a key and registers the empty object before the nested reads, so the map
            // has an entry for it while they run; the final put stores it under the parcel's key.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation.TripSummaryReservationDetails tripSummaryReservationDetails = new com.fenlario.common.api.response.booking.Reservation.TripSummaryReservationDetails();
            identityMap .put(reservedIdentity, (tripSummaryReservationDetails));
            tripSummaryReservationDetails .hotelDetails = com.fenlario.common.api.response.details.HotelDetails$$Parcelable.read(parcel, identityMap);
            tripSummaryReservationDetails .carType = com.fenlario.common.api.response.details.CarType$$Parcelable.read(parcel, identityMap);
            identityMap .put(identity, (tripSummaryReservationDetails));
            return tripSummaryReservationDetails;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$TripSummaryReservationDetails$$Parcelable>
    {


        /**
         * Uses its own new IdentityCollection, so this top-level read shares no keys with any
         * other.
         */
        public Reservation$TripSummaryReservationDetails$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Reservation$TripSummaryReservationDetails$$Parcelable(com.fenlario.common.api.response.booking.Reservation$TripSummaryReservationDetails$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Reservation$TripSummaryReservationDetails$$Parcelable[] newArray(int size) {
            return new Reservation$TripSummaryReservationDetails$$Parcelable[size] ;
        }

    }

}
