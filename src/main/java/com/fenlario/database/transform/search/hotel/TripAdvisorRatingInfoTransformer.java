/*
 * Converts between the hotel-details TripAdvisorRatingInfo and its database row by copying the
 * count, rating, message, and min and max counts field by field. Either direction returns a new
 * object, even for null input.
 */
package com.fenlario.database.transform.search.hotel;

import com.fenlario.database.objects.search.DBTripAdvisorRatingInfo;
import com.fenlario.database.transform.ITransformer;
import com.fenlario.hotel.api.response.details.TripAdvisorRatingInfo;

public class TripAdvisorRatingInfoTransformer
        implements ITransformer<DBTripAdvisorRatingInfo, TripAdvisorRatingInfo> {

    @Override
    public DBTripAdvisorRatingInfo transformToDb(TripAdvisorRatingInfo tripAdvisorRatingInfo) {
        // transformToDb does not set the hotel solution link. It stays null until the caller sets
        // it through setHotelSolution, and the id stays 0 until insert.
        final DBTripAdvisorRatingInfo tripAdvisorRatingInfoDb = new DBTripAdvisorRatingInfo();

        // For null input, the numeric fields stay 0, the rating stays 0.0 and the message stays
        // null.
        if (tripAdvisorRatingInfo != null) {
            tripAdvisorRatingInfoDb.setTripAdvisorNumOfReview(tripAdvisorRatingInfo.getTripAdvisorNumOfReview());
            tripAdvisorRatingInfoDb.setTripAdvisorRating(tripAdvisorRatingInfo.getTripAdvisorRating());
            tripAdvisorRatingInfoDb.setTripAdvisorNumOfReviewMessage(tripAdvisorRatingInfo.getTripAdvisorNumOfReviewMessage());
            tripAdvisorRatingInfoDb.setMinTripAdvisorNumOfReviews(tripAdvisorRatingInfo.getMinTripAdvisorNumOfReviews());
            tripAdvisorRatingInfoDb.setMaxTripAdvisorNumOfReviews(tripAdvisorRatingInfo.getMaxTripAdvisorNumOfReviews());
        }

        return tripAdvisorRatingInfoDb;
    }

    @Override
    public TripAdvisorRatingInfo transformToRs(DBTripAdvisorRatingInfo tripAdvisorRatingInfoDb) {
        TripAdvisorRatingInfo response = new TripAdvisorRatingInfo();

        // The row's generated id and hotel link are not copied into the response, so a round trip
        // keeps only the five data values.
        if (tripAdvisorRatingInfoDb != null) {
            response.setTripAdvisorNumOfReviewMessage(tripAdvisorRatingInfoDb.getTripAdvisorNumOfReviewMessage());
            response.setTripAdvisorNumOfReview(tripAdvisorRatingInfoDb.getTripAdvisorNumOfReview());
            response.setTripAdvisorRating(tripAdvisorRatingInfoDb.getTripAdvisorRating());
            response.setMinTripAdvisorNumOfReviews(tripAdvisorRatingInfoDb.getMinTripAdvisorNumOfReviews());
            response.setMaxTripAdvisorNumOfReviews(tripAdvisorRatingInfoDb.getMaxTripAdvisorNumOfReviews());
        }

        return response;
    }
}
