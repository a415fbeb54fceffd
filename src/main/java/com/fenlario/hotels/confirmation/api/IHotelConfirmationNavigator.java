/*
 * Navigation and host-side contract for the confirmation screen. It launches dialogs, other
 * activities and views, reports errors and schedules notification triggers. It also holds small
 * pieces of state, such as the survey selection and a captured map bitmap.
 */
package com.fenlario.hotels.confirmation.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.errors.ResultError;

import java.util.Date;
import java.util.List;

public interface IHotelConfirmationNavigator {
    void handleError(ResultError err);
    void launchResortFeeDialog(String resortFeeAndTaxes);
    void launchMapActivity(Address mAddress, LatLong mHotelMapLatLong, String hotelAddress);
    void launchEmsActivity(String orderNumber);
    void launchDialerApp();
    void launchRateThisAppDialog();
    void launchHomePage();
    void finishWithTransition(boolean finish);
    boolean isEnterPostponed();
    boolean isFinishing();
    boolean isActivityTransitionEnabled();
    void disableActivityTransition();

    void onSelectHotelGallery(List<String> imageUrl, int position);

    void launchAmenitiesView(Bundle paramsBundle);

    void launchConfirmationView(boolean hasBeenPolled);

    /**
     * Boolean gate that a caller can check before reacting to a click.
     */
    boolean shouldAllowClickEvent();

    void launchPhoneNumberDialog(String hotelPhoneNumber);

    void launchCarsResultsView(String pickUpLocation, String dropOffLocation, Date pickUpDate, Date dropOffDate);

    void scheduleNotificationTriggers(HotelDetails mHotelDetails, Date checkInDate, Date checkOutDate, String timeZoneID);

    /**
     * This setter and getter pair keep the post-booking survey choice as a String between calls.
     */
    void setPostBookingSurveySelectedState(String selectedOption);

    String getPostBookingSurveySelectedState();

    /**
     * Stores a Bitmap of the map so that it can be read back later through getCapturedMap.
     */
    void setCapturedMap(Bitmap capturedMap);

    Bitmap getCapturedMap();
}
