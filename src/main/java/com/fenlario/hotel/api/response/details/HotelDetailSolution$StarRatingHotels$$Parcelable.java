/*
 * Parcels HotelDetailSolution.StarRatingHotels, which holds two lists: hotel chain items and
 * sample chain names. write emits an identity key, then the chain item list through the
 * HotelChainItem helper, then the string list. Each list is a count (-1 for null) followed by its
 * elements. read takes the two lists back in that same order, so swapping them on one side would
 * parse chain item records as strings. The IdentityCollection goes to every chain item, so an item
 * that repeats is written in full once.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a StarRatingHotels object travel alone as a Parcelable; getParcel returns the wrapped
 * object.
 */
public class HotelDetailSolution$StarRatingHotels$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.StarRatingHotels> {
    private HotelDetailSolution.StarRatingHotels starRatingHotels;

    public static final Creator<HotelDetailSolution$StarRatingHotels$$Parcelable> CREATOR = new Creator<HotelDetailSolution$StarRatingHotels$$Parcelable>() {
        @Override
        public HotelDetailSolution$StarRatingHotels$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$StarRatingHotels$$Parcelable(HotelDetailSolution$StarRatingHotels$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$StarRatingHotels$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$StarRatingHotels$$Parcelable[size];
        }
    };

    public HotelDetailSolution$StarRatingHotels$$Parcelable(final HotelDetailSolution.StarRatingHotels starRatingHotels) {
        this.starRatingHotels = starRatingHotels;
    }

    /**
     * Returns the object for the key at the current position, building it and reading both lists
     * only when the key is new.
     */
    public static HotelDetailSolution.StarRatingHotels read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.StarRatingHotels) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.StarRatingHotels starRatingHotels = new HotelDetailSolution.StarRatingHotels();
        // Registered before either list is read, so nested chain item reads can refer back to it.
        $$collection.put($$id, starRatingHotels);
        // First list: HotelChainItem records, each read by its helper, and each may be a key
        // pointing at an item already built.
        int hotelChainItems_Count = parcel.readInt();
        List<HotelDetailSolution.StarRatingHotels.HotelChainItem> hotelChainItems_List;
        if (hotelChainItems_Count < 0) {
            hotelChainItems_List = null;
        } else {
            hotelChainItems_List = new ArrayList<>();
            for (; hotelChainItems_Count > 0; hotelChainItems_Count--) {
                hotelChainItems_List.add(HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable.read(parcel, $$collection));
            }
        }
        starRatingHotels.hotelChainItems = hotelChainItems_List;
        // Second list: plain strings. For example, stored counts of 1 and then 2 mean one chain
        // item followed by two names.
        int sampleChainList_Count = parcel.readInt();
        List<String> sampleChainList_List;
        if (sampleChainList_Count < 0) {
            sampleChainList_List = null;
        } else {
            sampleChainList_List = new ArrayList<>();
            for (; sampleChainList_Count > 0; sampleChainList_Count--) {
                sampleChainList_List.add(parcel.readString());
            }
        }
        // Stored into sampleHotelChainList, the field that write emits second.
        starRatingHotels.sampleHotelChainList = sampleChainList_List;
        // Files the finished object under the key read at the start.
        $$collection.put($$key, starRatingHotels);
        return starRatingHotels;
    }

    @Override
    public HotelDetailSolution.StarRatingHotels getParcel() {
        return starRatingHotels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        write(starRatingHotels, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.StarRatingHotels item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // Already written, so only its key goes out and both lists are skipped.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        // Written before the sample names to match read's order; -1 marks a null list.
        if (item.hotelChainItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.hotelChainItems.size());
            for (HotelDetailSolution.StarRatingHotels.HotelChainItem hotelChainItems_item : item.hotelChainItems) {
                HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable.write(hotelChainItems_item, parcel, i, $$collection);
            }
        }
        // The second list is written directly as strings, with no key for each element.
        if (item.sampleHotelChainList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.sampleHotelChainList.size());
            for (String sampleChainList_item : item.sampleHotelChainList) {
                parcel.writeString(sampleChainList_item);
            }
        }
    }

}
