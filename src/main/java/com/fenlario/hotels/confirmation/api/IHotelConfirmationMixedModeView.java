/*
 * View contract for the mixed-mode confirmation screen. Setters push hotel, stay, booking, cost,
 * banner and amenity data, and a group of methods draws the map in three forms. Others drive the
 * shared-element transition, shimmer loading and tracking initialization.
 */
package com.fenlario.hotels.confirmation.api;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.api.ILatLong;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotels.vibes.BadgeVibeTypes;

import java.util.Date;
import java.util.List;

public interface IHotelConfirmationMixedModeView {
    /**
     * Holds the fully qualified interface name as a string. As an interface field it is public and
     * static as well as final.
     */
    final String TAG = "com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeView";
    void setCancelReservationButton(String email, String phone, Date checkInDate, Date checkOutDate, float rate, boolean isClosed, boolean isCancelable, String hotelId);

    void setDiscountCodeAppliedBannerAndLabel(float savingsAmount);

    void setHotelInfo(float rating, String name, String address, String city, String phoneNumber, String locationLabel, BadgeVibeTypes badgeType);

    void setStayInfo(Date checkInDate, Date checkOutDate, int jsonObject, int roomNumber, int hotelAdults, int hotelChild, String bedTypes, String roomType, String orderNumber);

    void setBookingInfo(String orderNumber, String card, String email);

    void setReminderText(String reminder, String confirm);

    void setAmenities(List<Amenity> amenities);

    void setHotelImage(List<String> imageUrlList);

    void setCrossSellBanner(String title, String description, Date startDate, Date endDate, String bannerPictureUrl, boolean mIsTwilio);

    void initLayout(int layout);

    void initOmnitureTripDetail();

    void initOmnitureAddToCalendar();

    /**
     * It has the same parameter list as initOmnitureOpaque, so a caller picks the variant by which
     * method it calls, not by its arguments.
     */
    void initOmnitureRetail(HotelSolution.SolutionType type, int totalPro, int resIndex, float value);

    void initOmnitureOpaque(HotelSolution.SolutionType type, int totalPro, int resIndex, float value);

    void setWoohooBannerMessage(float savings, int points, String windtreaderMessage, boolean isWindtreader);

    void setCostSummary(float subTotal, float taxAndFee, float vat, float discount, float total, float savings, String currencyType);

    void setLocalCurrency(String localCurrencyCurrencyCode);

    ViewGroup getRoot();

    void attemptToDisplayMap();

    /**
     * The three map setters differ by input: details plus polygon here, hotel id plus polygon
     * next, and details plus float coordinates for a marker alone.
     */
    void setExactLocationPolygonAndMarkerOnMap(HotelDetailSolution hotelDetailSolution, List<ILatLong> polygon);

    void setPolygonAndMarkerOnMap(long hotelId, List<ILatLong> polygon);

    void setMarkerOnMap(HotelDetailSolution hotelDetailSolution, float latitude, float longitude);

    void setPostBookingSurvey();

    /**
     * Exposes the androidx host activity for callers that need a FragmentActivity rather than this
     * interface.
     */
    FragmentActivity getFragmentActivity();

    void updateEmsInfo(boolean isEmsEnabled);

    void hideEmsOptionButton();

    void displayEmsOptionButton();

    void removeEmsOptions();

    void hideSharedImageAfterTransition();

    /**
     * The navigator declares the same isActivityTransitionEnabled and disableActivityTransition
     * pair, so these transition queries exist on both types.
     */
    boolean isActivityTransitionEnabled();

    boolean hasActivityTransition();

    void disableActivityTransition();

    void hideMapBeforeTransition();

    void showMapAfterTransition();

    void startEnterTransition();

    void showShimmerLoadingLayout();

    void hideShimmerLoadingLayout();

    void updateHotelImagePage();

    /**
     * Returns a Bundle, the type that IHotelConfirmationNavigator.launchAmenitiesView accepts.
     */
    Bundle createAmenitiesBundle();
}
