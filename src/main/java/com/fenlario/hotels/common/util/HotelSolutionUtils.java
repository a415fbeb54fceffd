/*
 * Helpers that turn a hotel solution into display decisions: a savings percentage, whether a list
 * holds a hotel with both required sanitation codes, a colour and a text label for a guest rating,
 * and flags for prices, badges and bed choices. The methods keep no state and mostly read the
 * solution's charges or flags directly. showStrikethruPrice builds on getPercentageOfSavings, and
 * each rating overload that takes a solution passes its average satisfaction to the float version.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;

import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.customview.R;

import java.util.List;

public class HotelSolutionUtils {

	/**
	 * Callback that lets the caller decide, for each solution, whether its sanitation amenities
	 * count; hasHealthSafetyHotel calls it once for each amenity it checks.
	 */
	public interface VerifySanitationAmenity {
		
		public boolean showSanitationAmenity(HotelSolution solution);
	}
	
	/**
	 * Returns the percentage stored in the charges if there is one, otherwise derives it from the
	 * strike-through and nightly prices; a null solution or null charges gives 0.
	 */
	public static int getPercentageOfSavings(HotelSolution solution) {
		if (solution != null && solution.getCharges() != null) {
        	Integer percentageSavings = solution.getCharges().getPercentageSavings();
        	if (percentageSavings == null) {
        		float strikeThruPrice = solution.getCharges().getStrikeThruPrice();
        		float averagePricePerNight = solution.getCharges().getAveragePricePerNight();        		
        		// For example, a strike-through price of 200 and an average of 150 give 1 - 0.75 =
        		// 0.25, stored as 25. A non-positive strike-through price gives 0, an average
        		// above the strike-through price gives a negative value, and the int cast
        		// truncates toward zero.
        		float savingsPerc = strikeThruPrice > 0 ? 1.0f - averagePricePerNight / strikeThruPrice : 0.0f;
        		percentageSavings = (int) (savingsPerc * 100);
        	}
        	return percentageSavings;
        } else {
            return 0;
        }		
	}
	
	/**
	 * Returns true as soon as one hotel that the callback accepts lists both sanitation codes,
	 * matched case-insensitively; a null list, or no such hotel, gives false.
	 */
	public static boolean hasHealthSafetyHotel(List<HotelSolution> hotels, VerifySanitationAmenity verificationClass) {
		if (hotels != null) {
        	for (HotelSolution solution : hotels) {
        		// Both flags are reset for each hotel, so the two codes must come from the same
        		// hotel's list.
        		boolean foundSanitationAmenityM = false;
                boolean foundSanitationAmenityZ = false;
                for (AmenityCode amenity : solution.getSanitationAmenityCodeList()) {
                	if (verificationClass.showSanitationAmenity(solution)) {
                		if (amenity.getCode().equalsIgnoreCase(HotelSolution.SANITATION_AMENITY_CODE_AM)) {
                			foundSanitationAmenityM = true;
                        }
                		if (amenity.getCode().equalsIgnoreCase(HotelSolution.SANITATION_AMENITY_CODE_AZ)) {
                			foundSanitationAmenityZ = true;
                        }
                        if(foundSanitationAmenityM && foundSanitationAmenityZ) {
                            return true;
                        }
                	}                	
                }
            }
        }
		return false;
	}
	
	public static int getExpediaGuestRatingColor(Context context, float rating) {
        // Bands are checked from the top, so 4.6 gets the 800 colour. Anything at or above 4.7
        // gets the 900 colour, and anything under 3.5, including negatives, gets the 100 colour.
        if (rating >= 4.7f) {
        	return context.getResources().getColor(R.color.ratings__color__900);
        } else if (rating >= 4.5f && rating < 4.7f) {
        	return context.getResources().getColor(R.color.ratings__color__800);
        } else if (rating >= 4.3f && rating < 4.5f) {
        	return context.getResources().getColor(R.color.ratings__color__700);
        } else if (rating >= 4.0f && rating < 4.3f) {
        	return context.getResources().getColor(R.color.ratings__color__600);
        } else if (rating >= 3.5f && rating < 4.0f) {
        	return context.getResources().getColor(R.color.ratings__color__500);
        } else {
        	return context.getResources().getColor(R.color.ratings__color__100);
        }
    }
    
	public static int getExpediaGuestRatingColor(Context context, HotelSolution hotelSolution) {
        return getExpediaGuestRatingColor(context, hotelSolution.getExpediaAverageOverallSatisfaction());
    }
    
    public static String getExpediaGuestRatingDescText(Context context, float rating) {
        String desc = "";
        // Unlike the colour bands, the top band stops at 5.0, so ratings above 5.0 or below 3.5
        // return the empty string.
        if (rating >= 4.7f && rating <= 5.0f) {
        	desc = context.getString(R.string.hotel_results_expedia_guest_rating_desc_exceptional_text);
        } else if (rating >= 4.5f && rating < 4.7f) {
        	desc = context.getString(R.string.hotel_results_expedia_guest_rating_desc_wonderful_text);
        } else if (rating >= 4.3f && rating < 4.5f) {
        	desc = context.getString(R.string.hotel_results_expedia_guest_rating_desc_excellent_text);
        } else if (rating >= 4.0f && rating < 4.3f) {
        	desc = context.getString(R.string.hotel_results_expedia_guest_rating_desc_very_good_text);
        } else if (rating >= 3.5f && rating < 4.0f) {
        	desc = context.getString(R.string.hotel_results_expedia_guest_rating_desc_good_text);
        }
        return desc;
    }
    
    public static String getExpediaGuestRatingDescText(Context context, HotelSolution hotelSolution) {
        return getExpediaGuestRatingDescText(context, hotelSolution.getExpediaAverageOverallSatisfaction());
    }
    
	/**
	 * The solution must be non-null because isOpaqueSolution is called on it. A price is struck
	 * through only for opaque solutions with a positive savings percentage.
	 */
	public static boolean showStrikethruPrice(HotelSolution solution) {
		int percentageOfSavings = getPercentageOfSavings(solution);
		boolean isOpaque = solution.isOpaqueSolution();
    	return percentageOfSavings > 0 && isOpaque; 
    }
	
	public static boolean showMobileRate(HotelSolution solution) {
		return solution.isExpediaMobileRateSolution();
	}
	
	public static boolean showTopHotel(HotelSolution solution) {
		return solution.isTopHotel();
	}
	
	public static boolean showNightFallDeal(HotelSolution solution) {
		return solution.isNightFallDeal();
	}
	
	public static boolean showBedChoiceInResults(HotelSolution solution) {
		return solution.isOpaqueSolution() && solution.hasBedTypes();
	}
}
