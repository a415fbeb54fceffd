/*
 * Parcels a HotelDetailSolution.HotelAdditionalInfo as three strings in the fixed order
 * knowBeforeYouGo, resortFee, cancellationPolicy, which the Parcel constructor reads back in that
 * same order.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HotelDetailSolution$HotelAdditionalInfo$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.hotel.details.HotelDetailSolution.HotelAdditionalInfo> {

    private HotelDetailSolution.HotelAdditionalInfo hotelAdditionalInfo;

    public HotelDetailSolution$HotelAdditionalInfo$$Parcelable(HotelDetailSolution.HotelAdditionalInfo info) {
        this.hotelAdditionalInfo = info;
    }

    @Override
    public HotelDetailSolution.HotelAdditionalInfo getParcel() {
        return hotelAdditionalInfo;
    }

    /**
     * No null markers are needed because writeString and readString carry nulls themselves. The
     * wrapped object must not be null, or the first field access throws.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(hotelAdditionalInfo.knowBeforeYouGo);
        parcel.writeString(hotelAdditionalInfo.resortFee);
        parcel.writeString(hotelAdditionalInfo.cancellationPolicy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotelDetailSolution$HotelAdditionalInfo$$Parcelable> CREATOR = new Creator<HotelDetailSolution$HotelAdditionalInfo$$Parcelable>() {

        @Override
        public HotelDetailSolution$HotelAdditionalInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailSolution$HotelAdditionalInfo$$Parcelable(parcel);
        }

        @Override
        public HotelDetailSolution$HotelAdditionalInfo$$Parcelable[] newArray(int size) {
            return new HotelDetailSolution$HotelAdditionalInfo$$Parcelable[size];
        }
    };

    /**
     * All three values are strings, so reading them in any other order would quietly swap texts
     * between fields instead of failing.
     */
    public HotelDetailSolution$HotelAdditionalInfo$$Parcelable(Parcel parcel) {
        HotelDetailSolution.HotelAdditionalInfo info = new HotelDetailSolution.HotelAdditionalInfo();
        info.knowBeforeYouGo = parcel.readString();
        info.resortFee = parcel.readString();
        info.cancellationPolicy = parcel.readString();
        hotelAdditionalInfo = info;
    }
}
