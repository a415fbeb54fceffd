/*
 * Declares the screen side of hotel details. A caller pushes prepared values into it, such as
 * headers, prices, bed and room info, amenities, reviews, banners, badges and map state. The
 * caller can also read back its Activity and map container. Layout setup comes through initLayout
 * and initFirstVisibleLayout, with separate initOmnitureOpaque and initOmnitureRetail setup for
 * the two hotel kinds.
 */
package com.fenlario.hotels.details.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.HotelAdditionalInfo;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotels.vibes.BadgeVibeTypes;

import java.util.List;

/**
 * This interface defines the public behaviors for the Details view in the Mixed Mode flow.
 */
public interface IHotelDetailsMixedModeView {
    /**
     * Holds the interface's fully qualified name as a string literal, usable as a tag or lookup
     * key.
     */
    static final String TAG = "com.fenlario.hotels.details.api.IHotelDetailsMixedModeView";

    void initLayout();

    void initFirstVisibleLayout(int layoutTypeId);

    /**
     * The opaque variant takes hotel number, tag info, guest rating, map image urls and comparable
     * hotels, which the retail variant below lacks.
     */
    void initOmnitureOpaque(int hotelNumber, List<Amenity> amenityList,
                            float starRating, String hotelLocation, TagInfo tagInfo, int guestRating, String neighborhoodName,
                            List<String> hotelMapImageUrl, List<ComparableHotel> comparableHotelList, boolean guaranteedHotels);

    /**
     * The retail variant takes a list position, solution type and brand name instead.
     */
    void initOmnitureRetail(int position, List<Amenity> amenityList,
                            float starRating, String hotelLocation, HotelSolution.SolutionType solutionType, String brandName);

    void solutionDetailsUpdated();

    void setNumberOfBedChoices(int numChoices);

    void setHotelChoosesBedType(SummaryOfCharges summaryOfCharges, BedType bedType, RoomInfo roomInfo, int roomCount);

    void setBedInfo(BedType bedType);

    void setRoomInfo(RoomInfo roomInfo, boolean updateUI);

    void updateTotalPriceOnSelectedBedRoomType(SummaryOfCharges summaryOfCharges);

    void setRetailHotelHeader(String hotelName, String rating);

    void setOpaqueHotelHeader(String title, String subtitle);

    void setRetailHotelImage(List<String> hotelMapImageUrl);

    void setOpaqueLastHotelBooked(HotelDetailSolution hotelDetailSolution, Bundle hotelBookedUrls);

    void setStarRating(float starRating);

    void setHotelImageForStarRating(int starUrl);

    void setPriceInfo(float basePrice, float roomCount, float totalPrice);

    void setDistanceInfo(String hotelDistance, boolean visible);

    void setExactDistanceToHotel(float distanceValue, boolean showDistance);

    void setTotalPricePerNight(float totalPricePerNight, SummaryOfCharges summaryOfCharges, int nights, String currency);

    void setExtraFee(float extraFeeAmount, String currency, float nights);

    void setAmenities(List<Amenity> amenities, boolean isShowMore);

    void trackGuaranteedHotelsOmniture();

    // The bottom View
    void showNumberOfBookingsIn24Hours(int numberOfBookings);

    /**
     * percentageDiff is an int, as in the navigation controller's priceChanged; the new nightly
     * and total prices come as floats.
     */
    void showPriceChangeMessage(int percentageDiff, float newBasePricePerNight, float newTotalPricePerNight, boolean showMessage);

    // map view
    void setMapMessage(String message);

    void attemptToDisplayMap();

    //Discount code banner
    void showDiscountCodeSuccessBanner(DiscountCodeHelper discountCodeHelper);

    /**
     * Takes the same DiscountCodeHelper type as the success banner, so one helper can serve both
     * banner kinds.
     */
    void showDiscountCodeWarningBanner(DiscountCodeHelper discountCodeHelper);

    // setup the vibe badges
    void showBadges(boolean showBadge1, boolean showBadge2, boolean showBadge3, boolean showPrivateLikeGroup);

    void setPropertyDescription(String propertyDescriptionText, boolean isPropertyDescriptionTruncated);

    void setOpaqueHotelDetailReview(int rating, float reviewString);

    /**
     * Receives the overall star count, review total and four category scores as separate numbers.
     */
    void setOverallExpediaGuestRatingModuleView(float starCount, int totalReviews, float cleanliness, float location, float service, float rooms);

    /**
     * Receives the HotelReviewsRS type that the data layer's fetchFirstReview subscriber is typed
     * to.
     */
    void onReviewsReceived(HotelReviewsRS reviewsRS);

    void setReminderText(HotelAdditionalInfo hotelAdditionalInfo, String reminderText);

    void setOpaqueHotelNeighborhoodTags(TagInfo tagInfo);

    void setOpaqueHotelChains(float rating, List<String> chainsName, List<String> chainsLogo);

    /**
     * Takes the same ComparableHotel list type that the data layer's getGuaranteedHotelsList
     * returns.
     */
    void setupComparableHotelsView(List<ComparableHotel> mComparableHotels);

    void showSavingsBanner(int percentage);

    void setupOpaqueContent(String reviewUrl, ReviewSentimentData reviewSentimentData);

    void onLoadingDone();

    void showVibeBadge(BadgeVibeTypes badgeType);

    void showHealthSafetyCard(List<Amenity> amenityList);

    void showNoBedChoide();

    /**
     * Exposes the hosting Android Activity and, below, a ViewGroup for the map, for callers that
     * need these framework objects directly.
     */
    Activity getHotelDetailsActivity();

    ViewGroup getMapContainer();
}
