/*
 * Flattens a Reservation into an Android Parcel and rebuilds it: its duration, information,
 * location, trip details and supplier list go with it. Write and read walk the fields in one fixed
 * order. Each nested object goes to its own wrapper's static write or read, and one
 * IdentityCollection is passed along, so an object already written is later referred to only by
 * its key. writeToParcel and the CREATOR each start a fresh collection, so keys are shared only
 * within one top-level pass.
 */
package com.fenlario.common.api.response.booking;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class Reservation$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenlario.common.api.response.booking.Reservation>
{

    /**
     * The instance this wrapper writes out and that getParcel hands back; the wrapper keeps the
     * reference it was given.
     */
    private com.fenlario.common.api.response.booking.Reservation reservation;
    /**
     * Android looks up this public static field by name to rebuild the wrapper from a Parcel.
     */
    public final static Creator<Reservation$$Parcelable> CREATOR = new Reservation$$Parcelable.ParcelableCreator();

    public Reservation$$Parcelable(com.fenlario.common.api.response.booking.Reservation wrapped) {
        reservation = wrapped;
    }

    public com.fenlario.common.api.response.booking.Reservation getParcel() {
        return reservation;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        com.fenlario.common.api.response.booking.Reservation$$Parcelable.write(reservation, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Writes an identity int first. If the map already knows this Reservation, only that key is
     * written and the fields are skipped; otherwise put assigns a new key, which is written and
     * followed by the fields. The field order here must match read exactly, because a Parcel
     * carries values in sequence with no field names.
     */
    public static void write(com.fenlario.common.api.response.booking.Reservation reservation, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        int identity = identityMap .getKey(reservation);
        if (identity != -1) {
            parcel .writeInt(identity);
        } else {
            parcel .writeInt(identityMap .put(reservation));
            com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.write(reservation .duration, parcel, flags, identityMap);
            parcel .writeString(reservation .confirmationCode);
            // A null list is written as -1 and an empty one as 0, so read can tell them apart; a
            // list of 2 suppliers writes 2 and then two supplier records.
            if (reservation .supplier == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(reservation .supplier.size());
                Iterator<com.fenlario.common.api.response.booking.Supplier> supplierIterator = reservation .supplier.iterator();
                while (supplierIterator .hasNext()) {
                    com.fenlario.common.api.response.booking.Supplier$$Parcelable.write(supplierIterator .next(), parcel, flags, identityMap);
                }
            }
            parcel .writeString(reservation .productVertical);
            com.fenlario.common.api.response.booking.Reservation$Information$$Parcelable.write(reservation .information, parcel, flags, identityMap);
            com.fenlario.common.api.response.booking.Reservation$Location$$Parcelable.write(reservation .location, parcel, flags, identityMap);
            com.fenlario.common.api.response.booking.Reservation$TripSummaryReservationDetails$$Parcelable.write(reservation .tripSummaryReservationDetails, parcel, flags, identityMap);
        }
    }

    public int describeContents() {
        return  0;
    }

    /**
     * Reads the identity int and returns the instance already in the map when it holds that key. A
     * key still marked reserved means that object is still being built higher up in the same read,
     * so the loop is reported as an exception.
     */
    public static com.fenlario.common.api.response.booking.Reservation read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        ArrayList<com.fenlario.common.api.response.booking.Supplier> supplierList;
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((com.fenlario.common.api.response.booking.Reservation) identityMap .get(identity));
        } else {
            // The empty Reservation is placed in the map before its fields are read, so the map
            // already has an entry for it while the nested objects are read; it is stored again
            // under the parcel's key once filled.
            int reservedIdentity = identityMap .reserve();
            com.fenlario.common.api.response.booking.Reservation reservation = new com.fenlario.common.api.response.booking.Reservation();
            identityMap .put(reservedIdentity, (reservation));
            reservation .duration = com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable.read(parcel, identityMap);
            reservation .confirmationCode = parcel .readString();
            int supplierCount = parcel .readInt();
            // A negative count marks a null list
            if (supplierCount < 0) {
                supplierList = null;
            } else {
                // The list read back is always an ArrayList sized to the count, whatever List type
                // was written; a count of 0 gives an empty list, not null.
                supplierList = new ArrayList<com.fenlario.common.api.response.booking.Supplier>(supplierCount);
                for (int index = 0; index < supplierCount; index++) {
                    supplierList .add(com.fenlario.common.api.response.booking.Supplier$$Parcelable.read(parcel, identityMap));
                }
            }
            reservation .supplier = supplierList;
            reservation .productVertical = parcel .readString();
            reservation .information = com.fenlario.common.api.response.booking.Reservation$Information$$Parcelable.read(parcel, identityMap);
            reservation .location = com.fenlario.common.api.response.booking.Reservation$Location$$Parcelable.read(parcel, identityMap);
            reservation .tripSummaryReservationDetails = com.fenlario.common.api.response.booking.Reservation$TripSummaryReservationDetails$$Parcelable.read(parcel, identityMap);
            identityMap .put(identity, (reservation));
            return reservation;
        }
    }

    private static class ParcelableCreator
        implements Creator<Reservation$$Parcelable>
    {


        public Reservation$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new Reservation$$Parcelable(com.fenlario.common.api.response.booking.Reservation$$Parcelable.read(parcel, new org.parceler.IdentityCollection()));
        }

        /**
         * Returns an array of nulls of the requested size, as Parcelable.Creator requires.
         */
        public Reservation$$Parcelable[] newArray(int size) {
            return new Reservation$$Parcelable[size] ;
        }

    }

}
