/*
 * Holds a hotel's guest-review averages, filled by Jackson from the JSON keys named in the
 * annotations, with unknown keys skipped. Overall satisfaction, percentage recommend and total
 * reviews start at -1, so a key the response left out shows as -1; the other five averages start
 * at 0. The parcel wrapper reads and writes these fields directly, so adding or reordering a field
 * means changing its write and read too.
 */
package com.fenlario.hotel.api.response.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FenlarioCustomerRatings
{
	/**
	 * -1 marks a value the response did not send. These are static and not final, so reassigning
	 * one changes the defaults only for objects created after that.
	 */
	protected static float UNITIALIZED_FLOAT = -1;
	protected static int UNITIALIZED_INT = -1;

	@JsonProperty("averageConditionOfHotel")
	protected float mAverageConditionOfHotel;

	@JsonProperty("averageLocationOfHotel")
	protected float mAverageLocationOfHotel;
	
	@JsonProperty("averageOverallSatisfaction")
	protected float mAverageOverallSatisfaction = UNITIALIZED_FLOAT; 
	
	@JsonProperty("averagePercentageRecommend")
	protected int mAveragePercentageRecommend = UNITIALIZED_INT;

	@JsonProperty("averageQualityOfService")
	protected float mAverageQualityOfService;
	
	@JsonProperty("averageRoomCleanliness")
	protected float mAverageRoomCleanliness;
	
	@JsonProperty("averageRoomComfort")
	protected float mAverageRoomComfort;
	
	@JsonProperty("totalReviews")
	protected int mTotalReviews = UNITIALIZED_INT;
	
	public float getAverageConditionOfHotel()
	{
		return mAverageConditionOfHotel;
	}

	public float getAverageLocationOfHotel()
	{
		return mAverageLocationOfHotel;
	}

	public float getAverageOverallSatisfaction()
	{
		return mAverageOverallSatisfaction;
	}

	public int getAveragePercentageRecommend()
	{
		return mAveragePercentageRecommend;
	}

	public float getAverageQualityOfService()
	{
		return mAverageQualityOfService;
	}

	public float getAverageRoomCleanliness()
	{
		return mAverageRoomCleanliness;
	}

	public float getAverageRoomComfort()
	{
		return mAverageRoomComfort;
	}

	public int getTotalReviews()
	{
		return mTotalReviews;
	}

	public void setAverageConditionOfHotel(float averageConditionOfHotel)
	{
		mAverageConditionOfHotel = averageConditionOfHotel;
	}

	public void setAverageLocationOfHotel(float averageLocationOfHotel)
	{
		mAverageLocationOfHotel = averageLocationOfHotel;
	}

	public void setAverageOverallSatisfaction(float averageOverallSatisfaction)
	{
		mAverageOverallSatisfaction = averageOverallSatisfaction;
	}

	public void setAveragePercentageRecommend(int averagePercentageRecommend)
	{
		mAveragePercentageRecommend = averagePercentageRecommend;
	}

	public void setAverageQualityOfService(float averageQualityOfService)
	{
		mAverageQualityOfService = averageQualityOfService;
	}

	public void setAverageRoomCleanliness(float averageRoomCleanliness)
	{
		mAverageRoomCleanliness = averageRoomCleanliness;
	}

	public void setAverageRoomComfort(float averageRoomComfort)
	{
		mAverageRoomComfort = averageRoomComfort;
	}

	public void setTotalReviews(int totalReviews)
	{
		mTotalReviews = totalReviews;
	}
}
