/*
 * Parcels a HotelDetailSolution.RoomInfo, which declares no fields, so writeToParcel emits no data
 * and the Parcel constructor just creates an empty RoomInfo.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelDetailSolution$RoomInfo$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.hotel.details.HotelDetailSolution.RoomInfo> {

    private HotelDetailSolution.RoomInfo roomInfo;

    public HotelDetailSolution$RoomInfo$$Parcelable(HotelDetailSolution.RoomInfo info) {
        this.roomInfo = info;
    }

    @Override
    public HotelDetailSolution.RoomInfo getParcel() {
        return roomInfo;
    }

    /**
     * Writes nothing because RoomInfo has no fields. Any field added to it must be written here
     * and read in the Parcel constructor in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotelDetailSolution$RoomInfo$$Parcelable> CREATOR = new Creator<HotelDetailSolution$RoomInfo$$Parcelable>() {

        @Override
        public HotelDetailSolution$RoomInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailSolution$RoomInfo$$Parcelable(parcel);
        }

        @Override
        public HotelDetailSolution$RoomInfo$$Parcelable[] newArray(int size) {
            return new HotelDetailSolution$RoomInfo$$Parcelable[size];
        }
    };

    /**
     * Consumes no data from the parcel, so anything written after this wrapper stays in place for
     * the next reader.
     */
    public HotelDetailSolution$RoomInfo$$Parcelable(Parcel parcel) {
        HotelDetailSolution.RoomInfo info = new HotelDetailSolution.RoomInfo();
        roomInfo = info;
    }
}
