/*
 * Parcels HotelDetailSolution.LastHotelBookedInfo, which is a flag plus a hotel name. write sends
 * an identity key, then the flag as 1 or 0, then the name string. read takes them back in that
 * order after registering the new object in the IdentityCollection.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a LastHotelBookedInfo travel alone as a Parcelable; HotelDetailSolution$$Parcelable instead
 * calls the static read and write directly with its shared collection.
 */
public class HotelDetailSolution$LastHotelBookedInfo$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.LastHotelBookedInfo> {
    private HotelDetailSolution.LastHotelBookedInfo lastHotelBookedInfo;

    public static final Creator<HotelDetailSolution$LastHotelBookedInfo$$Parcelable> CREATOR = new Creator<HotelDetailSolution$LastHotelBookedInfo$$Parcelable>() {
        @Override
        public HotelDetailSolution$LastHotelBookedInfo$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$LastHotelBookedInfo$$Parcelable(HotelDetailSolution$LastHotelBookedInfo$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$LastHotelBookedInfo$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$LastHotelBookedInfo$$Parcelable[size];
        }
    };

    public HotelDetailSolution$LastHotelBookedInfo$$Parcelable(final HotelDetailSolution.LastHotelBookedInfo lastHotelBookedInfo) {
        this.lastHotelBookedInfo = lastHotelBookedInfo;
    }

    public static HotelDetailSolution.LastHotelBookedInfo read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.LastHotelBookedInfo) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.LastHotelBookedInfo lastHotelBookedInfo = new HotelDetailSolution.LastHotelBookedInfo();
        // Registered under the reserved id before its two values are read.
        $$collection.put($$id, lastHotelBookedInfo);
        // The flag comes back true only when the stored int is 1; write emits 1 or 0, so any other
        // value reads as false.
        lastHotelBookedInfo.eligileFlag = parcel.readInt() == 1 ? true : false;
        // The name is read second because write emits it after the flag, and a null name comes
        // back as null.
        lastHotelBookedInfo.hotelName = parcel
                .readString();
        // Binds the finished object to the parcel's key so later back-references return it.
        $$collection.put($$key, lastHotelBookedInfo);
        return lastHotelBookedInfo;
    }

    @Override
    public HotelDetailSolution.LastHotelBookedInfo getParcel() {
        return lastHotelBookedInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // A fresh collection is used for each top-level write, matching the one in
        // createFromParcel.
        write(lastHotelBookedInfo, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.LastHotelBookedInfo item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // Seen earlier in this write, so only its key is emitted and neither value is repeated.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        parcel.writeInt(item.eligileFlag ? 1 : 0);
        parcel.writeString(item.hotelName);
    }

}
