/*
 * Carries a FenlarioCustomerRatings object across an Android Parcel. writeToParcel flattens it
 * into ten sequential slots. The Parcel constructor, reached through CREATOR, builds a new
 * instance by reading those slots back in the same order, and callers unwrap the result with
 * getParcel.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

/**
 * Wraps a FenlarioCustomerRatings so it can travel in a Parcel. writeToParcel and the Parcel
 * constructor must stay in step, slot by slot and type by type.
 */
public class FenlarioCustomerRatings$$Parcelable implements Parcelable, ParcelWrapper<FenlarioCustomerRatings> {

    /**
     * Set by one of the two constructors. It must be non-null before writeToParcel runs, because
     * every write there dereferences it.
     */
    private FenlarioCustomerRatings fenlarioCustomerRatings;

    /**
     * Android looks up this public static field by name when it unmarshals the wrapper, so
     * renaming or hiding it stops the object from being read back.
     */
    public static final FenlarioCustomerRatings$$Parcelable.RatingsParcelCreator CREATOR =
            new FenlarioCustomerRatings$$Parcelable.RatingsParcelCreator();

    @SuppressWarnings("UnusedDeclaration")
    public FenlarioCustomerRatings$$Parcelable(Parcel parcel) {
        // Reads follow the layout float, int, float, five floats, int, int. A Parcel has no field
        // tags, so a slot read as the wrong type is reinterpreted, and an extra or missing read
        // shifts every later value.
        FenlarioCustomerRatings ratings;
        ratings = new FenlarioCustomerRatings();
        ratings.mAverageQualityOfService = parcel.readFloat();
        ratings.mTotalReviews = parcel.readInt();
        InjectionUtil.setField(FenlarioCustomerRatings.class, ratings, "UNITIALIZED_FLOAT",
                Float.valueOf(parcel.readFloat()));
        ratings.mAverageRoomCleanliness = parcel.readFloat();
        ratings.mAverageRoomComfort = parcel.readFloat();
        ratings.mAverageConditionOfHotel = parcel.readFloat();
        ratings.mAverageOverallSatisfaction = parcel.readFloat();
        ratings.mAverageLocationOfHotel = parcel.readFloat();
        ratings.mAveragePercentageRecommend = parcel.readInt();
        InjectionUtil.setField(FenlarioCustomerRatings.class, ratings, "UNITIALIZED_INT",
                Integer.valueOf(parcel.readInt()));
        fenlarioCustomerRatings = ratings;
    }

    public FenlarioCustomerRatings$$Parcelable(FenlarioCustomerRatings ratings) {
        fenlarioCustomerRatings = ratings;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The third and tenth slots are filled from the class constants rather than from the
        // instance. They still occupy positions that the constructor consumes, so they cannot be
        // removed on one side only.
        parcel.writeFloat(fenlarioCustomerRatings.mAverageQualityOfService);
        parcel.writeInt(fenlarioCustomerRatings.mTotalReviews);
        parcel.writeFloat(FenlarioCustomerRatings.UNITIALIZED_FLOAT);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomCleanliness);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomComfort);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageConditionOfHotel);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageOverallSatisfaction);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageLocationOfHotel);
        parcel.writeInt(fenlarioCustomerRatings.mAveragePercentageRecommend);
        parcel.writeInt(FenlarioCustomerRatings.UNITIALIZED_INT);
    }

    @Override
    public FenlarioCustomerRatings getParcel() {
        return fenlarioCustomerRatings;
    }

    @Override
    public int describeContents() {
        // Zero because nothing written here holds a file descriptor.
        return 0;
    }

    /**
     * Stateless factory behind CREATOR. newArray only allocates an array of null entries for
     * Android to fill.
     */
    private static final class RatingsParcelCreator implements Parcelable.Creator {

        @Override
        public FenlarioCustomerRatings$$Parcelable createFromParcel(Parcel in) {
            return new FenlarioCustomerRatings$$Parcelable(in);
        }

        @Override
        public FenlarioCustomerRatings$$Parcelable[] newArray(int size) {
            return new FenlarioCustomerRatings$$Parcelable[size];
        }
    }
}
