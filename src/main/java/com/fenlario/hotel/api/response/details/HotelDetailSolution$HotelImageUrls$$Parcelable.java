/*
 * Parcels HotelDetailSolution.HotelImageUrls, which holds one list of image URL strings. write
 * sends an identity key, then the list size (or -1 for null), then each string. read mirrors that
 * exactly and rebuilds the list as an ArrayList. The shared IdentityCollection lets a
 * HotelImageUrls object referenced from several places in one parcel be written once and restored
 * as one instance.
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
 * Lets a HotelImageUrls object travel alone as a Parcelable; getParcel returns the object it
 * wraps.
 */
public class HotelDetailSolution$HotelImageUrls$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.HotelImageUrls> {
    private HotelDetailSolution.HotelImageUrls hotelImageUrls;

    public static final Creator<HotelDetailSolution$HotelImageUrls$$Parcelable> CREATOR = new Creator<HotelDetailSolution$HotelImageUrls$$Parcelable>() {
        @Override
        public HotelDetailSolution$HotelImageUrls$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$HotelImageUrls$$Parcelable(HotelDetailSolution$HotelImageUrls$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$HotelImageUrls$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$HotelImageUrls$$Parcelable[size];
        }
    };

    public HotelDetailSolution$HotelImageUrls$$Parcelable(final HotelDetailSolution.HotelImageUrls hotelImageUrls) {
        this.hotelImageUrls = hotelImageUrls;
    }

    public static HotelDetailSolution.HotelImageUrls read(final Parcel parcel, final IdentityCollection $$collection) {
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.HotelImageUrls) $$collection.get($$key);
        }
        int $$id = $$collection.reserve();
        HotelDetailSolution.HotelImageUrls hotelImageUrls = new HotelDetailSolution.HotelImageUrls();
        // The instance is registered before its list is read, so the collection already knows
        // about it while reading continues.
        $$collection.put($$id, hotelImageUrls);
        int mImageUrlList_Count = parcel.readInt();
        List<String> mImageUrlList_List;
        // For example, -1 leaves mImageUrlList null, 0 gives an empty list, and 3 reads three
        // strings in the order they were written.
        if (mImageUrlList_Count < 0) {
            mImageUrlList_List = null;
        } else {
            mImageUrlList_List = new ArrayList<>();
            for (; mImageUrlList_Count > 0; mImageUrlList_Count--) {
                // Elements are plain strings read without any key, so a null URL written into the
                // list comes back as a null entry.
                mImageUrlList_List.add(parcel.readString());
            }
        }
        hotelImageUrls.mImageUrlList = mImageUrlList_List;
        // Files the completed object under the key from the parcel.
        $$collection.put($$key, hotelImageUrls);
        return hotelImageUrls;
    }

    @Override
    public HotelDetailSolution.HotelImageUrls getParcel() {
        return hotelImageUrls;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        write(hotelImageUrls, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.HotelImageUrls item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        if ($$key != -1) {
            // Already written in this operation, so only the key is emitted and the list is
            // skipped.
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        if (item.mImageUrlList == null) {
            // -1 lets the reading side tell a null list apart from an empty one.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mImageUrlList.size());
            for (String mImageUrlList_item : item.mImageUrlList) {
                parcel.writeString(mImageUrlList_item);
            }
        }
    }

}
