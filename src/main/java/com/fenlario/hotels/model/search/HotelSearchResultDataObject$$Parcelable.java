/*
 * Flattens a HotelSearchResultDataObject into an Android Parcel and rebuilds it, so the search
 * result can be passed between components. The static write and read methods carry the fields in
 * one fixed order. They hand each Neighborhood and HotelSolution to that type's own parcel helper,
 * and pass one shared IdentityCollection through the whole object graph. Each object is first
 * tagged with an integer identity; an object met again is written as that integer alone, and read
 * returns the instance already built for it. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection for a top-level pass.
 */
package com.fenlario.hotels.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.geo.Neighborhood$$Parcelable;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.HotelSolution$$Parcelable;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HotelSearchResultDataObject$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.hotels.model.search.HotelSearchResultDataObject> {

    /**
     * The wrapped object; getParcel hands it back unchanged, and after CREATOR runs it is the
     * instance rebuilt by read.
     */
    private HotelSearchResultDataObject hotelSearchResultDataObject;

    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<HotelSearchResultDataObject$$Parcelable> CREATOR
            = new Creator<HotelSearchResultDataObject$$Parcelable>() {
        @Override
        public HotelSearchResultDataObject$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelSearchResultDataObject$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HotelSearchResultDataObject$$Parcelable[] newArray(int size) {
            return new HotelSearchResultDataObject$$Parcelable[size];
        }
    };

    public HotelSearchResultDataObject$$Parcelable(HotelSearchResultDataObject hotelSearchResultDataObject) {
        this.hotelSearchResultDataObject = hotelSearchResultDataObject;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(hotelSearchResultDataObject, parcel, flags, new IdentityCollection());
    }

    public static void write(HotelSearchResultDataObject object, Parcel parcel, int flags, IdentityCollection identitySet) {
        // -1 means this object has not been written yet in this pass; any other value is its
        // earlier identity, so only that number goes out and the reader links back to the same
        // instance.
        int identity = identitySet.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identitySet.put(object));
            // Lists use a count prefix: -1 marks a null list, otherwise the size is followed by
            // each element, e.g. two neighborhoods write 2 and then two Neighborhood records. read
            // relies on this exact layout.
            if (object.mNeighborhoodList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.mNeighborhoodList.size());
                for (Neighborhood neighborhood: object.mNeighborhoodList) {
                    Neighborhood$$Parcelable.write(neighborhood, parcel, flags, identitySet);
                }
            }
            parcel.writeInt(object.mBoundingBoxVersionTest);
            if (object.mSolutionList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(object.mSolutionList.size());
                for (HotelSolution hotelSolution: object.mSolutionList) {
                    HotelSolution$$Parcelable.write(hotelSolution, parcel, flags, identitySet);
                }
            }
            // The field order here must match read exactly, since the Parcel carries no field
            // names; reordering either side shifts every later field.
            parcel.writeSerializable(object.mStartDate);
            parcel.writeString(object.mAnalyticsLocation);
            parcel.writeSerializable(object.mEndDate);
            parcel.writeSerializable(object.mBoundingBox);
            SearchResultModel.DealStatus dealStatus = object.mDealStatus;
            // The enum is sent as its constant name, and a null status is sent as a null string.
            parcel.writeString(dealStatus == null ? null : dealStatus.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HotelSearchResultDataObject getParcel() {
        return hotelSearchResultDataObject;
    }

    public static HotelSearchResultDataObject read(Parcel parcel, IdentityCollection identitySet) {
        int identity = parcel.readInt();
        // A known identity is a back-reference to an object already read in this pass.
        if (identitySet.containsKey(identity)) {
            // A reserved key that has no finished object yet means the object is still being
            // built, so a reference to it cannot be satisfied.
            if (identitySet.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HotelSearchResultDataObject) identitySet.get(identity);
        } else {
            int key = identitySet.reserve();
            // Needs the no-arg constructor; its default empty lists are replaced below, so a list
            // written as -1 comes back null.
            HotelSearchResultDataObject object = new HotelSearchResultDataObject();
            identitySet.put(key, object);
            List<Neighborhood> neighborhoodList;
            int neighborhoodCount = parcel.readInt();
            if (neighborhoodCount < 0) {
                neighborhoodList = null;
            } else {
                neighborhoodList = new ArrayList<Neighborhood>(neighborhoodCount);
                int i = 0;
                for (; i < neighborhoodCount; i++) {
                    neighborhoodList.add(Neighborhood$$Parcelable.read(parcel, identitySet));
                }
            }
            object.mNeighborhoodList = neighborhoodList;
            object.mBoundingBoxVersionTest = parcel.readInt();
            List<HotelSolution> hotelSolutionList;
            int solutionCount = parcel.readInt();
            if (solutionCount < 0) {
                hotelSolutionList = null;
            } else {
                hotelSolutionList = new ArrayList<HotelSolution>(solutionCount);
                int i = 0;
                for (; i < solutionCount; i++) {
                    hotelSolutionList.add(HotelSolution$$Parcelable.read(parcel, identitySet));
                }
            }
            object.mSolutionList = hotelSolutionList;
            object.mStartDate = (Date) parcel.readSerializable();
            object.mAnalyticsLocation = parcel.readString();
            object.mEndDate = (Date) parcel.readSerializable();
            object.mBoundingBox = (HotelSearchCriteria.BoundingBoxGeoPoints) parcel.readSerializable();
            String dealStatusName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the name matches no DealStatus
            // constant.
            object.mDealStatus = dealStatusName == null ? null : (SearchResultModel.DealStatus) Enum.valueOf(SearchResultModel.DealStatus.class, dealStatusName);
            // Registers the finished object under the identity read from the parcel, so later
            // back-references in the stream resolve to it.
            identitySet.put(identity, object);
            return object;
        }
    }
}
