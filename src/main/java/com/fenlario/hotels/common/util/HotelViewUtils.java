/*
 * Android view helpers for hotel screens: working out when a check-in reminder should fire,
 * picking rating drawables by built name or by fixed resource for a star value, and a float
 * near-zero test used by the name-based lookup. The methods keep no state. They handle failure by
 * returning null, hiding the image, logging, or leaving the image as it was.
 */
package com.fenlario.hotels.common.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.fenlario.common.logging.Logger;
import com.fenlario.hotels.customview.R;

import androidx.core.content.ContextCompat;

import java.util.Calendar;
import java.util.Date;

public class HotelViewUtils {
	
	/**
	 * Get notification/reminder time
	 * @param checkinDate check-in date
	 * @param suggestedTimeBeforeCI hours before check-in for the reminder
	 * @param checkinTime hour used when the check-in date has no time
	 * @return reminder time, or null if there is no date or the time has already passed
	 */
	public static Date getReminderNotificationTime(Date checkinDate, int suggestedTimeBeforeCI, int checkinTime) {
		Calendar now = Calendar.getInstance();
		if (checkinDate == null) {
			return null;
		}
		// Only the hour is changed below, so the reminder keeps the check-in's date, minutes and
		// seconds.
		Calendar checkinCalendar = Calendar.getInstance();
		checkinCalendar.setTime(checkinDate);
        if (checkinCalendar.get(Calendar.HOUR_OF_DAY) == 0) { // No checkin time specified
        	checkinCalendar.set(Calendar.HOUR_OF_DAY, checkinTime);
        } else {
        	// For example, a 15:00 check-in with 3 hours before gives a 12:00 reminder, and a
        	// 02:00 check-in with 3 hours gives midnight of the same day. When the default hour is
        	// used instead, no offset is subtracted.
        	if (checkinCalendar.get(Calendar.HOUR_OF_DAY) > suggestedTimeBeforeCI) {
        		checkinCalendar.set(Calendar.HOUR_OF_DAY,
                        checkinCalendar.get(Calendar.HOUR_OF_DAY)
                                - suggestedTimeBeforeCI);
        	} else {
                // check-in is too early in the day, so make reminder at midnight.
        		checkinCalendar.set(Calendar.HOUR_OF_DAY, 0);
        	}
        }
        // Moving now back one minute means a reminder that fell due within the last minute is
        // still returned instead of null.
        now.add(Calendar.MINUTE, -1);
        if(now.after(checkinCalendar)) {
        	return null;
        }
        return checkinCalendar.getTime();
	}
	
	public static void setRatingRelatedImageView(Context context, ImageView ivImage, float rating, String imageNameBase) {
		if (context == null || ivImage == null || imageNameBase == null) {
			return;
		}
		
		// Any non-zero fraction maps to the half image: 3.2 and 3.5 both give base3_5, while 4.0
		// gives base4_0.
		int ratingInteger = (int) rating;
        float ratingDecimal = rating - (float) ratingInteger;

        boolean isDecimalPartZero = isFPApproxZero(ratingDecimal);

        String imageName = imageNameBase + String.valueOf(ratingInteger) + "_" + (isDecimalPartZero ? "0" : "5");
        // getIdentifier returns 0 when no drawable has the built name. If setting the image
        // throws, the view is hidden instead.
        int drawable_id = context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        try {
            ivImage.setImageResource(drawable_id);
        } catch (Exception ex) {
            ivImage.setVisibility(View.GONE);
        }
	}

    public static void setStarRatingForView(View view, int starId, float starValue) {

        if (view == null) {
            Logger.e("ViewUtils", "Error: setStarRatingForView: view is null");
            return;
        }

        ImageView starImageView = (ImageView) view.findViewById(starId);
        if (starImageView == null) {
            Logger.e("ViewUtils", "Error: setStarRatingForView: starImageView is null");
            return;
        }

        // Only whole and half star values have a drawable
        int starRatingInt = (int) (starValue * 10);
        starImageView.setContentDescription(String.valueOf((double)starRatingInt / 10));
        switch (starRatingInt) {
            case 10:
                //1.0 star
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating1_0));
                break;
            case 15:
                //1.5 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating1_5));
                break;
            case 20:
                //2.0 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating2_0));
                break;
            case 25:
                //2.5 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating2_5));
                break;
            case 30:
                //3.0 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating3_0));
                break;
            case 35:
                //3.5 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating3_5));
                break;
            case 40:
                //4.0 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating4_0));
                break;
            case 45:
                //4.5 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating4_5));
                break;
            case 50:
                //5.0 stars
                starImageView.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.drawable.star_rating5_0));
                break;
            // Values below 1.0, above 5.0 or between half steps end up here and leave the drawable
            // untouched.
            default:
                break;
        }
    }

    /**
     * Uses an absolute tolerance of 1e-05, so tiny positive or negative remainders from float
     * subtraction count as zero.
     */
    public static boolean isFPApproxZero(float f) {
        return Math.abs(f) < 1e-05;
    }
}
