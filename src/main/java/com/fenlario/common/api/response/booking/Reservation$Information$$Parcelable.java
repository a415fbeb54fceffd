/*
 * Writes a Reservation.Information, with its confirmation code and booking status, into an Android
 * Parcel and reads it back as one step of the Reservation parcel chain. Both methods share the
 * caller's IdentityCollection, so repeated references collapse to a single key.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Reservation$Information$$Parcelable
    implements Parcelable, ParcelWrapper<Reservation.Information>
{

    private Reservation.Information information;
    public final static Creator<Reservation$Information$$Parcelable> CREATOR = new Reservation$Information$$Parcelable.ParcelableCreator();

    public Reservation$Information$$Parcelable(Reservation.Information wrapped) {
        information = wrapped;
    }

    public Reservation.Information getParcel() {
        return information;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$Information$$Parcelable.write(information, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes only the key when identityMap already knows this object; otherwise it writes the new
     * key from put, then confirmationCode before bookingStatus. Swapping those two lines without
     * changing read would silently swap the values, since both are strings.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation.Information information, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(information);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(information));
            parcel .writeString(information .confirmationCode);
            parcel .writeString(information .bookingStatus);
        }
    }

    /**
     * Returning 0 reports that the written contents hold no file descriptors.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * A key already present returns the earlier object, or throws if that key is still reserved,
     * which means a loop through an object not yet finished.
     */
    public static com.fenlario.common.api.response.booking.Reservation.Information read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation.Information) identityMap .get(identity));
        } else {
            // The empty object is mapped before its strings are read and mapped again under the
            // parcel's key afterwards.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation.Information information = new com.fenlario.common.api.response.booking.Reservation.Information();
            identityMap .put(reservedIdentity, (information));
            information .confirmationCode = parcel .readString();
            information .bookingStatus = parcel .readString();
            identityMap .put(identity, (information));
            return information;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$Information$$Parcelable>
    {


        public Reservation$Information$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Reservation$Information$$Parcelable(com.fenlario.common.api.response.booking.Reservation$Information$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        /**
         * Returns an array of nulls of the given size.
         */
        public Reservation$Information$$Parcelable[] newArray(int size) {
            return new Reservation$Information$$Parcelable[size] ;
        }

    }

}
