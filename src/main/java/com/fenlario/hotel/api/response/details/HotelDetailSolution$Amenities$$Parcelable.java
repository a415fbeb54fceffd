/*
 * Parcels HotelDetailSolution.Amenities, whose only state is its amenity list. write emits an
 * identity key and then the list as a count (-1 for null), followed by each Amenity through
 * Amenity$$Parcelable; read consumes the same layout. HotelDetailSolution$$Parcelable calls both
 * sides with its own collection, so an Amenities object shared by two fields is parceled only
 * once.
 */
package com.fenlario.hotel.api.response.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.Amenity$$Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Lets a single Amenities object travel as a standalone Parcelable; its CREATOR and writeToParcel
 * each start their own identity collection.
 */
public class HotelDetailSolution$Amenities$$Parcelable
        implements Parcelable, ParcelWrapper<HotelDetailSolution.Amenities> {
    private HotelDetailSolution.Amenities amenities;

    public static final Creator<HotelDetailSolution$Amenities$$Parcelable> CREATOR = new Creator<HotelDetailSolution$Amenities$$Parcelable>() {
        @Override
        public HotelDetailSolution$Amenities$$Parcelable createFromParcel(final Parcel parcel) {
            return new HotelDetailSolution$Amenities$$Parcelable(HotelDetailSolution$Amenities$$Parcelable.read(parcel,
                    new IdentityCollection()));
        }

        @Override
        public HotelDetailSolution$Amenities$$Parcelable[] newArray(final int size) {
            return new HotelDetailSolution$Amenities$$Parcelable[size];
        }
    };

    public HotelDetailSolution$Amenities$$Parcelable(final HotelDetailSolution.Amenities amenities) {
        this.amenities = amenities;
    }

    public static HotelDetailSolution.Amenities read(final Parcel parcel, final IdentityCollection $$collection) {
        // The identity key comes first; if it is already known, only the key was written and the
        // earlier instance is returned.
        int $$key = parcel.readInt();

        if ($$collection.containsKey($$key)) {
            if ($$collection.isReserved($$key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelDetailSolution.Amenities) $$collection.get($$key);
        }
        // The object is registered before its list is read, so nested Amenity reads that refer
        // back to it can find it.
        int $$id = $$collection.reserve();
        HotelDetailSolution.Amenities amenities = new HotelDetailSolution.Amenities();
        $$collection.put($$id, amenities);
        // For example, a stored count of 2 reads two Amenity records, -1 leaves mAmenityList null,
        // and 0 gives an empty list.
        int mAmenityList_Count = parcel.readInt();
        List<Amenity> mAmenityList_List;
        if (mAmenityList_Count < 0) {
            mAmenityList_List = null;
        } else {
            mAmenityList_List = new ArrayList<>();
            for (; mAmenityList_Count > 0; mAmenityList_Count--) {
                mAmenityList_List.add(Amenity$$Parcelable.read(parcel, $$collection));
            }
        }
        amenities.mAmenityList = mAmenityList_List;
        // Stores the finished object under the parcel's key for later back-references.
        $$collection.put($$key, amenities);
        return amenities;
    }

    @Override
    public HotelDetailSolution.Amenities getParcel() {
        return amenities;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        write(amenities, parcel, i, new IdentityCollection());
    }

    public static void write(final HotelDetailSolution.Amenities item, final Parcel parcel,
                       final int i, final IdentityCollection $$collection) {
        int $$key = $$collection.getKey(item);
        // The item was already seen in this write, so only its key goes out and read returns the
        // earlier instance.
        if ($$key != -1) {
            parcel.writeInt($$key);
            return;
        }
        parcel.writeInt($$collection.put(item));
        // -1 marks a null list, so read restores null instead of an empty list.
        if (item.mAmenityList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(item.mAmenityList.size());
            for (Amenity mAmenityList_item : item.mAmenityList) {
                Amenity$$Parcelable.write(mAmenityList_item, parcel, i, $$collection);
            }
        }
    }

}
