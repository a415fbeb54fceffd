/*
 * Parcels HotelDetailSolution.StarRatingHotels.HotelChainItem, whose only value is an image URL
 * string. write emits an identity key followed by the URL, and read registers a new item and fills
 * in its URL. StarRatingHotels$$Parcelable calls these once for each list element with its own
 * IdentityCollection, so the same item listed twice is written in full only once.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a single chain item travel alone as a Parcelable; getParcel returns the wrapped item.
 */
public class HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.StarRatingHotels.HotelChainItem> {
    private HotelDetailSolution.StarRatingHotels.HotelChainItem hotelChainItem;

    public static final Creator<HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable> CREATOR = new Creator<HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable>() {
        @Override
        public HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable(HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable[size];
        }
    };

    public HotelDetailSolution$StarRatingHotels$HotelChainItem$$Parcelable(final HotelDetailSolution.StarRatingHotels.HotelChainItem hotelChainItem) {
        this.hotelChainItem = hotelChainItem;
    }

    /**
     * Returns either an item already built for this key or a newly read one.
     */
    public static HotelDetailSolution.StarRatingHotels.HotelChainItem read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                // A known key that is still reserved has no finished item behind it, so reading
                // stops with an exception.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.StarRatingHotels.HotelChainItem) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.StarRatingHotels.HotelChainItem hotelChainItem = new HotelDetailSolution.StarRatingHotels.HotelChainItem();
        // Registered under the reserved id before its URL is read.
        $$collection.put($$id, hotelChainItem);
        // The only field; a null URL comes back as null, and getHotelChainImageUrls later passes
        // it on unchanged.
        hotelChainItem.imageUrl = parcel
                .readString();
        // Binds the item to the parcel's key so repeated list entries resolve to it.
        $$collection.put($$key, hotelChainItem);
        return hotelChainItem;
    }

    @Override
    public HotelDetailSolution.StarRatingHotels.HotelChainItem getParcel() {
        return hotelChainItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        // A fresh collection is used for each top-level write, matching the one in
        // createFromParcel.
        write(hotelChainItem, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.StarRatingHotels.HotelChainItem item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // Already written in this operation, so only the key is emitted and the URL is not
        // repeated.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        parcel.writeString(item.imageUrl);
    }

}
