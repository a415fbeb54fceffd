/*
 * Maps the "tripAdvisorRatingInfo" table through ORMLite annotations. Each row holds a review
 * count, a review message, a rating and a min and max review count, and links to its owning
 * DBHotelSolution by foreign key. TripAdvisorRatingInfoTransformer copies the five data values to
 * and from the API response object. The id and the hotel link are set only by the database or by
 * the caller.
 */
package com.fenlario.database.objects.search;

import com.fenlario.database.objects.search.hotel.DBHotelSolution;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * POJO for the TripAdvisorRatingInfo database objects.
 */
@DatabaseTable(tableName = "tripAdvisorRatingInfo")
public class DBTripAdvisorRatingInfo {

    /**
     * Column-name constants; they are public so that queries can refer to the same names the
     * annotations use.
     */
    public static final String TRIP_ADVISOR_NUMBER_OF_REVIEWS_FIELD_NAME = "trip_advisor_number_of_reviews";
    public static final String TRIP_ADVISOR_NUMBER_OF_REVIEW_MESSAGES_FIELD_NAME = "trip_advisor_number_of_review_messages";
    public static final String TRIP_ADVISOR_RATING_FIELD_NAME = "trip_advisor_rating";
    /**
     * Despite lacking the _FIELD_NAME suffix, this and the next constant are also column names.
     */
    public static final String TRIP_ADVISOR_MIN_NUMBER_OF_REVIEWS = "trip_advisor_min_number_of_reviews";
    public static final String TRIP_ADVISOR_MAX_NUMBER_OF_REVIEWS = "trip_advisor_max_number_of_reviews";

    /**
     * ORMLite assigns this key on insert; there is no setter, so it reads 0 until the row is
     * created or loaded.
     */
    @DatabaseField(generatedId = true)
    protected int id;

    /**
     * As a foreign field, only the hotel solution's id is stored in hotel_solution_id. A loaded
     * object has just that id filled in unless it is refreshed, since auto-refresh is not enabled
     * here.
     */
    @DatabaseField(foreign = true, columnName = "hotel_solution_id")
    protected DBHotelSolution hotelSolution;

    /**
     * A primitive int, so a missing count reads as 0 rather than null.
     */
    @DatabaseField(columnName = TRIP_ADVISOR_NUMBER_OF_REVIEWS_FIELD_NAME)
    protected int tripAdvisorNumOfReview;

    @DatabaseField(columnName = TRIP_ADVISOR_NUMBER_OF_REVIEW_MESSAGES_FIELD_NAME)
    protected String tripAdvisorNumOfReviewMessage;

    /**
     * Stored as a float. An unset rating is 0.0, which cannot be told apart from a real zero
     * rating.
     */
    @DatabaseField(columnName = TRIP_ADVISOR_RATING_FIELD_NAME)
    protected float tripAdvisorRating;

    /**
     * The min and max counts are stored as given; nothing here checks that min is no greater than
     * max.
     */
    @DatabaseField(columnName = TRIP_ADVISOR_MIN_NUMBER_OF_REVIEWS)
    protected int minTripAdvisorNumOfReviews;

    @DatabaseField(columnName = TRIP_ADVISOR_MAX_NUMBER_OF_REVIEWS)
    protected int maxTripAdvisorNumOfReviews;

    public int getId() {
        return id;
    }

    public DBHotelSolution getHotelSolution() {
        return hotelSolution;
    }

    public void setHotelSolution(DBHotelSolution hotelSolution) {
        this.hotelSolution = hotelSolution;
    }

    public float getTripAdvisorRating() {
        return tripAdvisorRating;
    }

    public void setTripAdvisorRating(float tripAdvisorRating) {
        this.tripAdvisorRating = tripAdvisorRating;
    }

    public String getTripAdvisorNumOfReviewMessage() {
        return tripAdvisorNumOfReviewMessage;
    }

    public void setTripAdvisorNumOfReviewMessage(String tripAdvisorNumOfReviewMessage) {
        this.tripAdvisorNumOfReviewMessage = tripAdvisorNumOfReviewMessage;
    }

    public int getTripAdvisorNumOfReview() {
        return tripAdvisorNumOfReview;
    }

    public void setTripAdvisorNumOfReview(int tripAdvisorNumOfReview) {
        this.tripAdvisorNumOfReview = tripAdvisorNumOfReview;
    }

    public int getMinTripAdvisorNumOfReviews() {
        return minTripAdvisorNumOfReviews;
    }

    public void setMinTripAdvisorNumOfReviews(int minTripAdvisorNumOfReviews) {
        this.minTripAdvisorNumOfReviews = minTripAdvisorNumOfReviews;
    }

    public int getMaxTripAdvisorNumOfReviews() {
        return maxTripAdvisorNumOfReviews;
    }

    public void setMaxTripAdvisorNumOfReviews(int maxTripAdvisorNumOfReviews) {
        this.maxTripAdvisorNumOfReviews = maxTripAdvisorNumOfReviews;
    }
}
