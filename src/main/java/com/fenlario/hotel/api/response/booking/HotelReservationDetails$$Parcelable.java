/*
 * Flattens a HotelReservationDetails into an Android Parcel and rebuilds it, with Parceler's
 * IdentityCollection turning repeat references into integer keys. The hotel fields (hotel details,
 * summary of charges, traveler advisory, saved percentage, opacity code) are written first, then
 * the inherited room info, adults, guest list, number of rooms, logo URL and child count; read
 * consumes them in the same order, so both methods must change together. Inherited fields go
 * through ReservationDetails$$PackageHelper accessors, while the protected fields of
 * HotelReservationDetails are used directly. HotelReservation$$Parcelable calls the static write
 * and read here for its nested details and passes its own collection.
 */
package com.fenlario.hotel.api.response.booking;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.booking.ReservationDetails;
import com.fenlario.common.api.response.booking.ReservationDetails$$PackageHelper;
import com.fenlario.common.api.response.booking.ReservationDetails$Guest$$Parcelable;
import com.fenlario.common.api.response.details.HotelDetails$$Parcelable;
import com.fenlario.common.api.response.details.RoomInfo$$Parcelable;
import com.fenlario.common.api.response.details.SummaryOfCharges$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelReservationDetails$$Parcelable
    implements Parcelable, ParcelWrapper<HotelReservationDetails>
{

    private HotelReservationDetails hotelReservationDetails;
    /**
     * Each createFromParcel starts a fresh IdentityCollection, so keys read here never match
     * objects from another parcel.
     */
    public static final Creator<HotelReservationDetails$$Parcelable> CREATOR = new Creator<HotelReservationDetails$$Parcelable>() {

        @Override
        public HotelReservationDetails$$Parcelable createFromParcel(Parcel parcel)
        {
            return new HotelReservationDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelReservationDetails$$Parcelable[] newArray(int size)
        {
            return new HotelReservationDetails$$Parcelable[size];
        }

    };

    public HotelReservationDetails$$Parcelable(HotelReservationDetails details)
    {
        hotelReservationDetails = details;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A top-level write opens its own identity scope; nested calls from
        // HotelReservation$$Parcelable pass their collection in instead.
        write(hotelReservationDetails, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelReservationDetails details, Parcel parcel, int flags, IdentityCollection identityCollection)
    {
        // getKey gives -1 for an instance not yet written; any other value means the same object
        // was already written in this graph, so only its key is emitted.
        int key = identityCollection.getKey(details);
        if (key != -1)
        {
            parcel.writeInt(key);
        } else
        {
            // The key from put comes before the fields so read can tell a full record from a
            // back-reference.
            parcel.writeInt(identityCollection.put(details));
            HotelDetails$$Parcelable.write(details.hotelDetails, parcel, flags, identityCollection);
            SummaryOfCharges$$Parcelable.write(details.summaryOfCharges, parcel, flags, identityCollection);
            // Delegates to the advisory wrapper with the shared collection, so an advisory
            // referenced elsewhere in the graph is written once.
            HotelTravelerAdvisory$$Parcelable.write(details.travelerAdvisory, parcel, flags, identityCollection);
            parcel.writeString(details.savedPercentage);
            parcel.writeString(details.opacityCode);
            RoomInfo$$Parcelable.write(ReservationDetails$$PackageHelper.accessReservationDetails$FG$mRoomInfo(details), parcel, flags, identityCollection);
            // adults is written between room info and the guest list; read takes it back from that
            // same slot.
            parcel.writeInt(ReservationDetails$$PackageHelper.accessReservationDetails$FG$adults(details));
            if (ReservationDetails$$PackageHelper.accessReservationDetails$FG$guests(details) == null)
            {
                // -1 stands for a null guest list, while an empty list writes 0; for example two
                // guests write 2 followed by two guest records.
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(ReservationDetails$$PackageHelper.accessReservationDetails$FG$guests(details).size());
                for (ReservationDetails.Guest guest : ReservationDetails$$PackageHelper.accessReservationDetails$FG$guests(details))
                {
                    ReservationDetails$Guest$$Parcelable.write(guest, parcel, flags, identityCollection);
                }
            }
            parcel.writeInt(ReservationDetails$$PackageHelper.accessReservationDetails$FG$numberOfRooms(details));
            parcel.writeString(ReservationDetails$$PackageHelper.accessReservationDetails$FG$logoUrl(details));
            parcel.writeInt(ReservationDetails$$PackageHelper.accessReservationDetails$FG$child(details));
        }
    }

    @Override
    public HotelReservationDetails getParcel()
    {
        return hotelReservationDetails;
    }

    /**
     * Returns the cached instance for a known key, otherwise builds a new details object from the
     * fields that follow the key.
     */
    public static HotelReservationDetails read(Parcel parcel, IdentityCollection identityCollection)
    {
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity))
        {
            if (identityCollection.isReserved(identity))
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (HotelReservationDetails) identityCollection.get(identity);
        } else
        {
            // The new object is registered under a reserved slot before any nested read and is
            // mapped to the parcel's key only once every field is set.
            int reservedIdentity = identityCollection.reserve();
            HotelReservationDetails details = new HotelReservationDetails();
            identityCollection.put(reservedIdentity, details);
            details.hotelDetails = HotelDetails$$Parcelable.read(parcel, identityCollection);
            details.summaryOfCharges = SummaryOfCharges$$Parcelable.read(parcel, identityCollection);
            details.travelerAdvisory = HotelTravelerAdvisory$$Parcelable.read(parcel, identityCollection);
            details.savedPercentage = parcel.readString();
            details.opacityCode = parcel.readString();
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$mRoomInfo(details, RoomInfo$$Parcelable.read(parcel, identityCollection));
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$adults(details, parcel.readInt());
            int guestCount = parcel.readInt();
            ArrayList guests;
            // A negative count restores a null guest list, matching the -1 written by write.
            if (guestCount < 0)
            {
                guests = null;
            } else
            {
                guests = new ArrayList<>(guestCount);
                for (int i = 0; i < guestCount; i++)
                    guests.add(ReservationDetails$Guest$$Parcelable.read(parcel, identityCollection));

            }
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$guests(details, guests);
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$numberOfRooms(details, parcel.readInt());
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$logoUrl(details, parcel.readString());
            ReservationDetails$$PackageHelper.accessReservationDetails$FS$child(details, parcel.readInt());
            // After this put, a later reference carrying the same key returns this instance
            // instead of reading a new record.
            identityCollection.put(identity, details);
            return details;
        }
    }

}
