/*
 * Parcels a HotelSolution.Amenities on its own, with the same layout the HotelSolution wrapper
 * uses for nested amenities. That layout is the list size, or -1 for a null list, then for each
 * entry either 1 followed by its five fields or -1 for a null entry. The Parcel constructor and
 * writeToParcel must stay in step with each other and with the amenity read and write methods of
 * the HotelSolution wrapper.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class HotelSolution$Amenities$$Parcelable
implements Parcelable,
ParcelWrapper<HotelSolution.Amenities> {
    public static final HotelSolutionAmenitiesCreator CREATOR = new HotelSolutionAmenitiesCreator();
    private HotelSolution.Amenities amenities;

    /**
     * With a size of -1 the list stays null and the loop never runs. A size of 0 gives an empty
     * list.
     */
    public HotelSolution$Amenities$$Parcelable(Parcel parcel) {
        this.amenities = new HotelSolution.Amenities();
        int size = parcel.readInt();
        ArrayList<Amenity> arrayList = size < 0 ? null : new ArrayList<Amenity>();
        this.amenities.mAmenityList = arrayList;
        int i = 0;
        while (i < size) {
            arrayList.add(parcel.readInt() == -1 ? null : this.readAmenity(parcel));
            ++i;
        }
    }

    public HotelSolution$Amenities$$Parcelable(HotelSolution.Amenities amenities) {
        this.amenities = amenities;
    }

    /**
     * The slots are code, accessibility flag, freebie flag, name and description, and only a flag
     * int of 1 reads as true.
     */
    private Amenity readAmenity(Parcel parcel) {
        Amenity amenity = new Amenity();
        amenity.mCode = parcel.readString();
        amenity.mIsAccessibilityOption = parcel.readInt() == 1;
        amenity.mIsFreebie = parcel.readInt() == 1;
        amenity.mName = parcel.readString();
        amenity.mDescription = parcel.readString();
        return amenity;
    }

    private void writeAmenity(Amenity amenity, Parcel parcel) {
        parcel.writeString(amenity.mCode);
        parcel.writeInt(amenity.mIsAccessibilityOption ? 1 : 0);
        parcel.writeInt(amenity.mIsFreebie ? 1 : 0);
        parcel.writeString(amenity.mName);
        parcel.writeString(amenity.mDescription);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSolution.Amenities getParcel() {
        return this.amenities;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.amenities.mAmenityList == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(this.amenities.mAmenityList.size());
        Iterator<Amenity> iterator = this.amenities.mAmenityList.iterator();
        while (iterator.hasNext()) {
            Amenity amenity = iterator.next();
            if (amenity == null) {
                parcel.writeInt(-1);
                continue;
            }
            parcel.writeInt(1);
            this.writeAmenity(amenity, parcel);
        }
    }

    private static final class HotelSolutionAmenitiesCreator
    implements Parcelable.Creator {
        private HotelSolutionAmenitiesCreator() {
        }

        public HotelSolution$Amenities$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSolution$Amenities$$Parcelable(parcel);
        }

        public HotelSolution$Amenities$$Parcelable[] newArray(int size) {
            return new HotelSolution$Amenities$$Parcelable[size];
        }
    }

}
