/*
 * Moves a HotelReservationSummary.HotelIdentifier, a set of four int and four String codes, into
 * and out of an Android Parcel with the Parceler runtime. The static read and write are also
 * called for the identifier nested in a reservation summary. There they share that summary's
 * IdentityCollection, so repeated instances keep their identity. Write and read must list the
 * eight fields in the same order.
 */
package com.fenlario.common.api.response.mytrips.summary;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelReservationSummary$HotelIdentifier$$Parcelable implements Parcelable, ParcelWrapper<HotelReservationSummary.HotelIdentifier> {

    public static final Creator<HotelReservationSummary$HotelIdentifier$$Parcelable> CREATOR = new Creator<HotelReservationSummary$HotelIdentifier$$Parcelable>() {
        @Override
        public HotelReservationSummary$HotelIdentifier$$Parcelable createFromParcel(Parcel parcel) {
            // Each standalone rebuild starts a fresh IdentityCollection.
            return new HotelReservationSummary$HotelIdentifier$$Parcelable(HotelReservationSummary$HotelIdentifier$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelReservationSummary$HotelIdentifier$$Parcelable[] newArray(int size) {
            return new HotelReservationSummary$HotelIdentifier$$Parcelable[size];
        }
    };
    private HotelReservationSummary.HotelIdentifier hotelIdentifier;

    public HotelReservationSummary$HotelIdentifier$$Parcelable(HotelReservationSummary.HotelIdentifier hotelIdentifier) {
        this.hotelIdentifier = hotelIdentifier;
    }

    @Override
    public HotelReservationSummary.HotelIdentifier getParcel() {
        return hotelIdentifier;
    }

    /**
     * Returns the already-built instance when the collection knows the id, and throws
     * ParcelerRuntimeException if that id is only reserved.
     */
    public static HotelReservationSummary.HotelIdentifier read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel.readInt();
        if (identityCollection.containsKey(id)) {
            if (identityCollection.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelReservationSummary.HotelIdentifier) identityCollection.get(id);
        }

        // The instance goes into the collection before any field is read. It goes in again under
        // the parcel's id once all eight fields are set.
        int key = identityCollection.reserve();
        HotelReservationSummary.HotelIdentifier hotelIdentifier = new HotelReservationSummary.HotelIdentifier();
        identityCollection.put(key, hotelIdentifier);
        // The order mixes types: int, three strings, two ints, a string, an int. Reading any slot
        // with the wrong type or out of order misreads every later value.
        hotelIdentifier.expedia = parcel.readInt();
        hotelIdentifier.worldSpan = parcel.readString();
        hotelIdentifier.condoSavers = parcel.readString();
        hotelIdentifier.sabre = parcel.readString();
        hotelIdentifier.eanCondos = parcel.readInt();
        hotelIdentifier.xnet = parcel.readInt();
        hotelIdentifier.pegasus = parcel.readString();
        hotelIdentifier.eanHotels = parcel.readInt();
        identityCollection.put(id, hotelIdentifier);
        return hotelIdentifier;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh collection per top-level write keeps ids local to this one parcel.
        write(hotelIdentifier, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelReservationSummary.HotelIdentifier hotelIdentifier, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // A known object is written as its id alone. A new one gets a fresh id from put, followed
        // by its fields.
        int id = identityCollection.getKey(hotelIdentifier);
        if (id != -1) {
            parcel.writeInt(id);
        } else {
            parcel.writeInt(identityCollection.put(hotelIdentifier));
            // The ints are primitives, so they are written as they are with no null marker. An
            // identifier never filled from JSON carries zeros.
            parcel.writeInt(hotelIdentifier.expedia);
            parcel.writeString(hotelIdentifier.worldSpan);
            parcel.writeString(hotelIdentifier.condoSavers);
            parcel.writeString(hotelIdentifier.sabre);
            parcel.writeInt(hotelIdentifier.eanCondos);
            parcel.writeInt(hotelIdentifier.xnet);
            parcel.writeString(hotelIdentifier.pegasus);
            parcel.writeInt(hotelIdentifier.eanHotels);
        }
    }
}
