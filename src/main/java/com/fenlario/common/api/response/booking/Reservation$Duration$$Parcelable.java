/*
 * Writes a Reservation.Duration into an Android Parcel and reads it back. Its six string fields go
 * through writeString and readString in one fixed order: checkOutTime, endDate, checkInTime,
 * startDateWithTimezone, endDateWithTimezone, startDate. Read must follow that order because the
 * parcel holds only values in sequence. An IdentityCollection passed down from the enclosing
 * Reservation lets a Duration reached twice be written once and restored as one instance.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reservation$Duration$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation.Duration>
{

    private Reservation.Duration duration;
    public final static Creator<Reservation$Duration$$Parcelable> CREATOR = new Reservation$Duration$$Parcelable.ParcelableCreator();

    public Reservation$Duration$$Parcelable(Reservation.Duration wrapped) {
        duration = wrapped;
    }

    public Reservation.Duration getParcel() {
        return duration;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.write(duration, parcel, flags, new IdentityCollection());
    }

    /**
     * A Duration already known costs one int, its key; a new one gets a key from put, then its
     * strings. Null strings pass through writeString and come back null from readString.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation.Duration duration, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(duration);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(duration));
            parcel .writeString(duration .checkOutTime);
            parcel .writeString(duration .endDate);
            parcel .writeString(duration .checkInTime);
            parcel .writeString(duration .startDateWithTimezone);
            parcel .writeString(duration .endDateWithTimezone);
            parcel .writeString(duration .startDate);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Throws ParcelerRuntimeException when the key is in the map but still reserved, meaning this
     * Duration is still being built; otherwise a known key returns the earlier instance.
     */
    public static com.fenlario.common.api.response.booking.Reservation.Duration read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation.Duration) identityMap .get(identity));
        } else {
            // Reserves a key and registers the empty Duration first; it is filled in place and
            // then stored under the key read from the parcel.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation.Duration duration = new com.fenlario.common.api.response.booking.Reservation.Duration();
            identityMap .put(reservedIdentity, (duration));
            duration .checkOutTime = parcel .readString();
            duration .endDate = parcel .readString();
            duration .checkInTime = parcel .readString();
            duration .startDateWithTimezone = parcel .readString();
            duration .endDateWithTimezone = parcel .readString();
            duration .startDate = parcel .readString();
            identityMap .put(identity, (duration));
            return duration;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$Duration$$Parcelable>
    {


        public Reservation$Duration$$Parcelable createFromParcel(android.os.Parcel parcel) {
            // Starts a new IdentityCollection for this top-level read, matching the fresh one used
            // by writeToParcel.
            return new Reservation$Duration$$Parcelable(com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        public Reservation$Duration$$Parcelable[] newArray(int size) {
            return new Reservation$Duration$$Parcelable[size] ;
        }

    }

}
