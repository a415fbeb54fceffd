/*
 * Parcels a HotelDetailSolution.StarRatingHotels as its list of chain strings: the size first, or
 * -1 for a null list, followed by each string. The Parcel constructor reads the count and rebuilds
 * the list, so a null list comes back null and an empty list comes back empty.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.parceler.ParcelWrapper;

public class HotelDetailSolution$StarRatingHotels$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.hotel.details.HotelDetailSolution.StarRatingHotels> {

    private HotelDetailSolution.StarRatingHotels starRatingHotels;

    public HotelDetailSolution$StarRatingHotels$$Parcelable(HotelDetailSolution.StarRatingHotels hotels) {
        this.starRatingHotels = hotels;
    }

    @Override
    public HotelDetailSolution.StarRatingHotels getParcel() {
        return starRatingHotels;
    }

    /**
     * For example, ["X", null] is written as 2, "X", null. writeString keeps the null entry
     * itself, so no per-element marker is written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (starRatingHotels.sampleHotelChainList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(starRatingHotels.sampleHotelChainList.size());
            for (java.lang.String sampleHotelChain : starRatingHotels.sampleHotelChainList) {
                parcel.writeString(sampleHotelChain);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotelDetailSolution$StarRatingHotels$$Parcelable> CREATOR = new Creator<HotelDetailSolution$StarRatingHotels$$Parcelable>() {

        @Override
        public HotelDetailSolution$StarRatingHotels$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailSolution$StarRatingHotels$$Parcelable(parcel);
        }

        @Override
        public HotelDetailSolution$StarRatingHotels$$Parcelable[] newArray(int size) {
            return new HotelDetailSolution$StarRatingHotels$$Parcelable[size];
        }
    };

    /**
     * Any negative count gives a null list. The list is installed through the package-private
     * setSampleHotelChainList, which this class can call because it is in the same package.
     */
    public HotelDetailSolution$StarRatingHotels$$Parcelable(Parcel parcel) {
        List<String> sampleHotelChainList;
        int count = parcel.readInt();
        if (count < 0) {
            sampleHotelChainList = null;
        } else {
            sampleHotelChainList = new java.util.ArrayList<String>();
            for (int i = 0; i < count; i++) {
                java.lang.String sampleHotelChain;
                sampleHotelChain = parcel.readString();
                sampleHotelChainList.add(sampleHotelChain);
            }
        }
        HotelDetailSolution.StarRatingHotels hotels = new HotelDetailSolution.StarRatingHotels();
        hotels.setSampleHotelChainList(sampleHotelChainList);
        starRatingHotels = hotels;
    }
}
