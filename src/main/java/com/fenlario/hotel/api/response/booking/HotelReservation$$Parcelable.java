/*
 * Flattens a HotelReservation into an Android Parcel and rebuilds it, using Parceler's
 * IdentityCollection so an object reached twice in one graph is written once and afterwards
 * referenced by an integer key. write and read are mirror images: reservation details, duration,
 * confirmation code, supplier list, product vertical, information, location and trip-summary
 * details go out and come back in exactly this order, so a change to one method must be matched in
 * the other. Fields declared on the Reservation base class are reached through
 * Reservation$$PackageHelper accessors, while reservationDetails is used directly because it is a
 * protected field in this package.
 */
package com.fenlario.hotel.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.booking.Reservation$$PackageHelper;
import com.fenlario.common.api.response.booking.Reservation$Duration$$Parcelable;
import com.fenlario.common.api.response.booking.Reservation$Information$$Parcelable;
import com.fenlario.common.api.response.booking.Reservation$Location$$Parcelable;
import com.fenlario.common.api.response.booking.Reservation$TripSummaryReservationDetails$$Parcelable;
import com.fenlario.common.api.response.booking.Supplier;
import com.fenlario.common.api.response.booking.Supplier$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelReservation$$Parcelable
    implements Parcelable, ParcelWrapper<HotelReservation>
{

    /**
     * The reservation that writeToParcel serializes and getParcel hands back.
     */
    private HotelReservation hotelReservation;
    /**
     * Android calls createFromParcel for each top-level unparcel, and each call starts a fresh
     * IdentityCollection, so keys only resolve within that one parcel.
     */
    public static final Creator<HotelReservation$$Parcelable> CREATOR = new Creator<HotelReservation$$Parcelable>() {

        @Override
        public HotelReservation$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelReservation$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelReservation$$Parcelable[] newArray(int size)
        {
            return new HotelReservation$$Parcelable[size];
        }

    };

    public HotelReservation$$Parcelable(HotelReservation reservation)
    {
        hotelReservation = reservation;
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // Opens a new identity scope for this top-level write; nested writers receive the same
        // collection.
        write(hotelReservation, parcel, flags, new IdentityCollection());
    }

    /**
     * Emits the reservation's identity key first; a reservation already in the collection gets
     * only its key, otherwise the key is followed by every field. Nested writers share
     * identityCollection so an object referenced from several places is written once.
     */
    public static void write(HotelReservation reservation, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        int key = identityCollection.getKey(reservation);
        // getKey gives -1 for an instance not yet written; any other value means this same object
        // was already written in this graph.
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The key has to come before the fields because read uses it to choose between a
            // back-reference and a full record.
            parcel.writeInt(identityCollection.put(reservation));
            HotelReservationDetails$$Parcelable.write(reservation.reservationDetails, parcel, flags, identityCollection);
            Reservation$Duration$$Parcelable.write(Reservation$$PackageHelper.accessReservation$FG$duration(reservation), parcel, flags, identityCollection);
            parcel.writeString(Reservation$$PackageHelper.accessReservation$FG$confirmationCode(reservation));
            if (Reservation$$PackageHelper.accessReservation$FG$supplier(reservation) == null)
            {
                // -1 marks a null list, unlike an empty list which writes 0; for example two
                // suppliers write 2 followed by two supplier records.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(Reservation$$PackageHelper.accessReservation$FG$supplier(reservation).size());
                for (Supplier supplier : Reservation$$PackageHelper.accessReservation$FG$supplier(reservation))
                {
                    Supplier$$Parcelable.write(supplier, parcel, flags, identityCollection);
                }
            }
            parcel.writeString(Reservation$$PackageHelper.accessReservation$FG$productVertical(reservation));
            Reservation$Information$$Parcelable.write(Reservation$$PackageHelper.accessReservation$FG$information(reservation), parcel, flags, identityCollection);
            Reservation$Location$$Parcelable.write(Reservation$$PackageHelper.accessReservation$FG$location(reservation), parcel, flags, identityCollection);
            Reservation$TripSummaryReservationDetails$$Parcelable.write(Reservation$$PackageHelper.accessReservation$FG$tripSummaryReservationDetails(reservation), parcel, flags, identityCollection);
        }
    }

    @Override
    public HotelReservation getParcel()
    {
        return hotelReservation;
    }

    /**
     * Reads the identity key, then either returns the instance already rebuilt for that key or
     * builds a new one from the fields that follow.
     */
    public static HotelReservation read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (HotelReservation) identityCollection.get(identity);
        } else
        {
            // The empty reservation is registered under a reserved slot before any nested read
            // runs through the same collection; only after all fields are set is it mapped to the
            // parcel's key.
            int reservedIdentity = identityCollection.reserve();
            HotelReservation reservation = new HotelReservation();
            identityCollection.put(reservedIdentity, reservation);
            reservation.reservationDetails = HotelReservationDetails$$Parcelable.read(parcel, identityCollection);
            Reservation$$PackageHelper.accessReservation$FS$duration(reservation, Reservation$Duration$$Parcelable.read(parcel, identityCollection));
            Reservation$$PackageHelper.accessReservation$FS$confirmationCode(reservation, parcel.readString());
            int supplierCount = parcel.readInt();
            ArrayList suppliers;
            // A negative count is the null marker written by write, so the supplier list comes
            // back null rather than empty.
            if (supplierCount < 0)
            {
                suppliers = null;
            } else
            {
                // Items are read one by one in the order they were written, sharing the collection
                // so repeated suppliers resolve to one instance.
                suppliers = new ArrayList<>(supplierCount);
                for (int i = 0; i < supplierCount; i++)
                    suppliers.add(Supplier$$Parcelable.read(parcel, identityCollection));

            }
            Reservation$$PackageHelper.accessReservation$FS$supplier(reservation, suppliers);
            Reservation$$PackageHelper.accessReservation$FS$productVertical(reservation, parcel.readString());
            Reservation$$PackageHelper.accessReservation$FS$information(reservation, Reservation$Information$$Parcelable.read(parcel, identityCollection));
            Reservation$$PackageHelper.accessReservation$FS$location(reservation, Reservation$Location$$Parcelable.read(parcel, identityCollection));
            Reservation$$PackageHelper.accessReservation$FS$tripSummaryReservationDetails(reservation, Reservation$TripSummaryReservationDetails$$Parcelable.read(parcel, identityCollection));
            // After this put, a later reference in the same parcel carrying this key returns this
            // instance instead of reading a new record.
            identityCollection.put(identity, reservation);
            return reservation;
        }
    }

}
