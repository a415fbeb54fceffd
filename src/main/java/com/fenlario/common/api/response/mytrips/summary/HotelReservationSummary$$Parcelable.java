/*
 * Moves a HotelReservationSummary into and out of an Android Parcel with the Parceler runtime. The
 * instance wrapper serves Android's Parcelable contract. The static read and write do the work,
 * and other wrappers also call them for nested values. They hand the nested identifier,
 * confirmation, links and location to those types' own read and write methods, all sharing one
 * IdentityCollection. Write and read must visit the fields in exactly the same order, because the
 * parcel holds only values and no names.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelReservationSummary$$Parcelable implements Parcelable, ParcelWrapper<HotelReservationSummary> {

    /**
     * Android uses this to rebuild the wrapper. Each rebuild starts a fresh IdentityCollection, so
     * back-references resolve only inside the one parcel they were written to.
     */
    public static final Creator<HotelReservationSummary$$Parcelable> CREATOR = new Creator<HotelReservationSummary$$Parcelable>() {
        @Override
        public HotelReservationSummary$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelReservationSummary$$Parcelable(HotelReservationSummary$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelReservationSummary$$Parcelable[] newArray(int size) {
            return new HotelReservationSummary$$Parcelable[size];
        }
    };
    private HotelReservationSummary reservationSummary;

    public HotelReservationSummary$$Parcelable(HotelReservationSummary reservationSummary) {
        this.reservationSummary = reservationSummary;
    }

    @Override
    public HotelReservationSummary getParcel() {
        return reservationSummary;
    }

    /**
     * Reads an id first. If the collection already holds that id, the object was written earlier
     * in this parcel, so the same instance is returned instead of a copy.
     */
    public static HotelReservationSummary read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            // A reserved id marks an object still being built, and reading stops with
            // ParcelerRuntimeException instead of returning it.
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelReservationSummary) identityCollection.get(id);
        }

        // The new instance is registered under a reserved key before any field is read, so nested
        // readers that refer back to it can find it. At the end it is also stored under the id
        // read from the parcel.
        int key = identityCollection.reserve();
        HotelReservationSummary hotelReservationSummary = new HotelReservationSummary();
        identityCollection.put(key, hotelReservationSummary);

        hotelReservationSummary.hotelIdentifier = HotelReservationSummary$HotelIdentifier$$Parcelable.read(parcel, identityCollection);
        hotelReservationSummary.hotelPhoneNumber = parcel.readString();
        hotelReservationSummary.hotelConfirmation = HotelReservationSummary$HotelConfirmation$$Parcelable.read(parcel, identityCollection);
        // A count of -1 stands for a null list and leaves links null. A count of 0 gives an empty
        // list, and a count of 2 reads two Link records in turn.
        int size = parcel.readInt();
        List<Link> linkList = null;
        if (size >= 0) {
            linkList = new ArrayList<Link>(size);
            for (int sizeI = 0; sizeI < size; sizeI++) {
                linkList.add(Link$$Parcelable.read(parcel, identityCollection));
            }
        }
        hotelReservationSummary.links = linkList;
        hotelReservationSummary.location = Location$$Parcelable.read(parcel, identityCollection);
        hotelReservationSummary.hotelName = parcel.readString();
        identityCollection.put(id, hotelReservationSummary);
        return hotelReservationSummary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new collection per top-level write means ids are numbered from scratch for each
        // parcel.
        write(reservationSummary, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelReservationSummary hotelReservationSummary, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written. Any other value means the object went out
        // earlier, so only its id is written and read returns the shared instance.
        int id = identityCollection.getKey(hotelReservationSummary);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            // put assigns the id written here, and the six fields follow in the order read
            // expects.
            parcel.writeInt(identityCollection.put(hotelReservationSummary));
            HotelReservationSummary$HotelIdentifier$$Parcelable.write(hotelReservationSummary.hotelIdentifier, parcel, flags, identityCollection);
            parcel.writeString(hotelReservationSummary.hotelPhoneNumber);
            HotelReservationSummary$HotelConfirmation$$Parcelable.write(hotelReservationSummary.hotelConfirmation, parcel, flags, identityCollection);
            // Writes -1 for a null list so read can tell null apart from empty.
            if (hotelReservationSummary.links == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(hotelReservationSummary.links.size());
                for (Link link : hotelReservationSummary.links) {
                    Link$$Parcelable.write(link, parcel, flags, identityCollection);
                }
            }
            Location$$Parcelable.write(hotelReservationSummary.location, parcel, flags, identityCollection);
            parcel.writeString(hotelReservationSummary.hotelName);
        }
    }
}
