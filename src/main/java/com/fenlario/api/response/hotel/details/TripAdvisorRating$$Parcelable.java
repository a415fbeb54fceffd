/*
 * Moves a TripAdvisorRating through an Android Parcel as two floats, maximum rating first and
 * average rating second. The Parcel constructor reads them back in that order into a new instance,
 * and CREATOR is the entry point Android uses to reach that constructor.
 */
package com.fenlario.api.response.hotel.details;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TripAdvisorRating$$Parcelable implements Parcelable, ParcelWrapper<TripAdvisorRating> {

    /**
     * Must be non-null when writeToParcel runs, because both writes dereference it.
     */
    private TripAdvisorRating tripAdvisorRating;

    public static final TripAdvisorRating$$Parcelable.TripAdvisorRatingParcelCreator CREATOR =
            new TripAdvisorRating$$Parcelable.TripAdvisorRatingParcelCreator();

    @SuppressWarnings("UnusedDeclaration")
    public TripAdvisorRating$$Parcelable(Parcel parcel) {
        TripAdvisorRating rating;
        rating = new TripAdvisorRating();
        rating.mMaximumRating = parcel.readFloat();
        rating.mAverageRating = parcel.readFloat();
        tripAdvisorRating = rating;
    }

    public TripAdvisorRating$$Parcelable(TripAdvisorRating rating) {
        tripAdvisorRating = rating;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Swapping these two writes without swapping the reads would quietly exchange the maximum
        // and the average, since both slots are floats.
        parcel.writeFloat(tripAdvisorRating.mMaximumRating);
        parcel.writeFloat(tripAdvisorRating.mAverageRating);
    }

    @Override
    public TripAdvisorRating getParcel() {
        return tripAdvisorRating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final class TripAdvisorRatingParcelCreator implements Parcelable.Creator {

        @Override
        public TripAdvisorRating$$Parcelable createFromParcel(Parcel in) {
            return new TripAdvisorRating$$Parcelable(in);
        }

        @Override
        public TripAdvisorRating$$Parcelable[] newArray(int size) {
            return new TripAdvisorRating$$Parcelable[size];
        }
    }
}
