/*
 * Jackson-bound hotel reviews response, inheriting its error handling from API_RSAdapter. It holds
 * a HotelReviews group and a minimum app version string. Unknown keys are skipped at both levels.
 */
package com.fenlario.hotel.api.response.reviews;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.common.api.response.API_RSAdapter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HotelReviewsRS extends API_RSAdapter
{

    /**
     * Groups the review list with a separately reported review count.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class HotelReviews
    {
        @JsonProperty("HotelReview")
        protected List<HotelReview> mHotelReviews;

        /**
         * Read straight from NumberOfReviews. It is neither derived from nor checked against the
         * size of the HotelReview list, and it defaults to 0 when the key is absent.
         */
        @JsonProperty("NumberOfReviews")
        protected int mNumberOfReviews;

        public List<HotelReview> getHotelReviews()
        {
            return mHotelReviews;
        }

        public int getNumberOfReviews()
        {
            return mNumberOfReviews;
        }

        public void setHotelReviews(List<HotelReview> mHotelReviews)
        {
            this.mHotelReviews = mHotelReviews;
        }

        public void setNumberOfReviews(int mNumberOfHotelReviews)
        {
            this.mNumberOfReviews = mNumberOfHotelReviews;
        }

    }

    @JsonProperty("HotelReviews")
    protected HotelReviews mHotelReviews;

    /**
     * Kept as an unparsed string. No version comparison happens in this class.
     */
    @JsonProperty("minAppVersion")
    protected String mMinAppVersion;

    public HotelReviews getHotelReviews()
    {
        return mHotelReviews;
    }

    public String getMinAppVersion()
    {
        return mMinAppVersion;
    }

    public void setHotelReviews(HotelReviews mHotelReviews)
    {
        this.mHotelReviews = mHotelReviews;
    }

    public void setMinAppVersion(String mMinAppVersion)
    {
        this.mMinAppVersion = mMinAppVersion;
    }

}
