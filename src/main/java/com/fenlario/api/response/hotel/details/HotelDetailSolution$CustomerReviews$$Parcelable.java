/*
 * Parcels a standalone HotelDetailSolution.CustomerReviews using the same layout the full-solution
 * wrapper uses for its reviews block. writeToParcel emits a -1/1 marker for each of the two rating
 * objects, followed by that object's fields. The Parcel constructor reads them back in the same
 * order into a new CustomerReviews. The customer ratings layout has two constant placeholder
 * slots, which the reader stores into UNITIALIZED_FLOAT and UNITIALIZED_INT by field name.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;

public class HotelDetailSolution$CustomerReviews$$Parcelable implements Parcelable, ParcelWrapper<com.fenlario.api.response.hotel.details.HotelDetailSolution.CustomerReviews> {

    private HotelDetailSolution.CustomerReviews customerReviews;

    public HotelDetailSolution$CustomerReviews$$Parcelable(HotelDetailSolution.CustomerReviews reviews) {
        this.customerReviews = reviews;
    }

    @Override
    public HotelDetailSolution.CustomerReviews getParcel() {
        return customerReviews;
    }

    /**
     * Writes the trip advisor rating before the customer ratings, each behind an int that is -1
     * for null or 1 for present. The Parcel constructor must read them in that order. If the
     * wrapper holds null, the first field access throws NullPointerException.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TripAdvisorRating tripAdvisorRating = customerReviews.tripAdvisorRating;
        if (tripAdvisorRating == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeTripAdvisorRating(tripAdvisorRating, parcel, flags);
        }
        FenlarioCustomerRatings fenlarioCustomerRatings = customerReviews.fenlarioCustomerRatings;
        if (fenlarioCustomerRatings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeFenlarioCustomerRatings(fenlarioCustomerRatings, parcel, flags);
        }
    }

    /**
     * Writes the maximum rating, then the average, as two floats with no marker of their own.
     */
    private void writeTripAdvisorRating(TripAdvisorRating tripAdvisorRating, Parcel parcel, int flags) {
        parcel.writeFloat(tripAdvisorRating.mMaximumRating);
        parcel.writeFloat(tripAdvisorRating.mAverageRating);
    }

    /**
     * The -1.0F and -1 are fixed placeholders standing in for the UNITIALIZED_FLOAT and
     * UNITIALIZED_INT slots. Every other value comes from the object, ten values in all, and
     * readFenlarioCustomerRatings relies on this exact sequence.
     */
    private void writeFenlarioCustomerRatings(FenlarioCustomerRatings fenlarioCustomerRatings, Parcel parcel, int flags) {
        parcel.writeFloat(fenlarioCustomerRatings.mAverageQualityOfService);
        parcel.writeInt(fenlarioCustomerRatings.mTotalReviews);
        // slot for UNITIALIZED_FLOAT
        parcel.writeFloat(-1.0F);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomCleanliness);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageRoomComfort);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageConditionOfHotel);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageOverallSatisfaction);
        parcel.writeFloat(fenlarioCustomerRatings.mAverageLocationOfHotel);
        parcel.writeInt(fenlarioCustomerRatings.mAveragePercentageRecommend);
        // slot for UNITIALIZED_INT
        parcel.writeInt(-1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<HotelDetailSolution$CustomerReviews$$Parcelable> CREATOR = new Creator<HotelDetailSolution$CustomerReviews$$Parcelable>() {

        @Override
        public HotelDetailSolution$CustomerReviews$$Parcelable createFromParcel(Parcel parcel) {
            return new HotelDetailSolution$CustomerReviews$$Parcelable(parcel);
        }

        @Override
        public HotelDetailSolution$CustomerReviews$$Parcelable[] newArray(int size) {
            return new HotelDetailSolution$CustomerReviews$$Parcelable[size];
        }
    };

    /**
     * Fills a local CustomerReviews completely before assigning it, so getParcel sees a finished
     * instance. A marker of -1 gives null; any other int means the object's fields follow.
     */
    public HotelDetailSolution$CustomerReviews$$Parcelable(Parcel parcel) {
        HotelDetailSolution.CustomerReviews reviews = new HotelDetailSolution.CustomerReviews();
        TripAdvisorRating tripAdvisorRating;
        if (parcel.readInt() == -1) {
            tripAdvisorRating = null;
        } else {
            tripAdvisorRating = readTripAdvisorRating(parcel);
        }
        reviews.tripAdvisorRating = tripAdvisorRating;
        FenlarioCustomerRatings fenlarioCustomerRatings;
        if (parcel.readInt() == -1) {
            fenlarioCustomerRatings = null;
        } else {
            fenlarioCustomerRatings = readFenlarioCustomerRatings(parcel);
        }
        reviews.fenlarioCustomerRatings = fenlarioCustomerRatings;
        customerReviews = reviews;
    }

    /**
     * Reads directly into the new object's fields in the order writeTripAdvisorRating wrote them.
     */
    private TripAdvisorRating readTripAdvisorRating(Parcel parcel) {
        TripAdvisorRating tripAdvisorRating = new TripAdvisorRating();
        tripAdvisorRating.mMaximumRating = parcel.readFloat();
        tripAdvisorRating.mAverageRating = parcel.readFloat();
        return tripAdvisorRating;
    }

    /**
     * Reads all ten values into locals in stream order before creating the object. The two
     * placeholder slots are assigned by field name via InjectionUtil.setField, so renaming those
     * fields fails only at run time.
     */
    private FenlarioCustomerRatings readFenlarioCustomerRatings(Parcel parcel) {
        float averageQualityOfService;
        int totalReviews;
        float uninitializedFloat;
        float averageRoomCleanliness;
        float averageRoomComfort;
        float averageConditionOfHotel;
        float averageOverallSatisfaction;
        float averageLocationOfHotel;
        int averagePercentageRecommend;
        int uninitializedInt;
        averageQualityOfService = parcel.readFloat();
        totalReviews = parcel.readInt();
        uninitializedFloat = parcel.readFloat();
        averageRoomCleanliness = parcel.readFloat();
        averageRoomComfort = parcel.readFloat();
        averageConditionOfHotel = parcel.readFloat();
        averageOverallSatisfaction = parcel.readFloat();
        averageLocationOfHotel = parcel.readFloat();
        averagePercentageRecommend = parcel.readInt();
        uninitializedInt = parcel.readInt();
        FenlarioCustomerRatings fenlarioCustomerRatings = new FenlarioCustomerRatings();
        fenlarioCustomerRatings.mAverageQualityOfService = averageQualityOfService;
        fenlarioCustomerRatings.mTotalReviews = totalReviews;
        InjectionUtil.setField(FenlarioCustomerRatings.class, fenlarioCustomerRatings, "UNITIALIZED_FLOAT", uninitializedFloat);
        fenlarioCustomerRatings.mAverageRoomCleanliness = averageRoomCleanliness;
        fenlarioCustomerRatings.mAverageRoomComfort = averageRoomComfort;
        fenlarioCustomerRatings.mAverageConditionOfHotel = averageConditionOfHotel;
        fenlarioCustomerRatings.mAverageOverallSatisfaction = averageOverallSatisfaction;
        fenlarioCustomerRatings.mAverageLocationOfHotel = averageLocationOfHotel;
        fenlarioCustomerRatings.mAveragePercentageRecommend = averagePercentageRecommend;
        InjectionUtil.setField(FenlarioCustomerRatings.class, fenlarioCustomerRatings, "UNITIALIZED_INT", uninitializedInt);
        return fenlarioCustomerRatings;
    }
}
