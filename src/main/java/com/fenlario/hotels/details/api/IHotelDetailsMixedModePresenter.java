/*
 * Declares the presenter for the hotel details screen. init hands it the view and navigation
 * controller it works with, and resume, pause and destroy are its lifecycle-named calls. The
 * remaining methods take user actions such as clicks and answer boolean questions about guaranteed
 * hotels, room and bed selection and search type.
 */
package com.fenlario.hotels.details.api;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.hotel.api.response.details.HotelSolution;

import java.util.List;

/*
 * Presentation interface that defines all the presentation behavior for the Hotel Details Mixed Mode View.
 */
public interface IHotelDetailsMixedModePresenter {
    /**
     * Both arguments are interfaces from this package, so any view and controller implementing
     * them can be passed.
     */
    void init(IHotelDetailsMixedModeView hotelDetailsView, IHotelDetailsMixedModeNavController hotelDetailsNavController);

    void resume();

    void pause();

    void destroy();

    /**
     * Needs only the hotel and device info, unlike the data layer's fetchFirstReview, which also
     * takes screen type, review count and subscriber.
     */
    void fetchFirstReview(HotelSolution hotel, IDeviceInfo info);

    void fetchOpaqueHotelContent();

    void continueButtonClicked();

    void amenitiesClicked();

    void healthAmenitiesClicked(List<Amenity> amenityList);

    void reviewsClicked(int numberOfReviews);

    void imageClicked();

    void loadMap();

    void onMapLoading(boolean isLoaded);

    void showingMaxLines(boolean isMaxLines);

    boolean isParticipatingInGuaranteedHotels();

    boolean isGuaranteedHotelsAvailable();

    boolean isGuaranteedHotelsShown();

    boolean isSelectARoomClicked();

    void setGuaranteedHotelsShown(boolean isGuaranteedHotelsShown);

    void selectRoomTypeClicked(boolean shouldReRoute);

    void selectBedTypeClicked();

    void setBedTypeClicked();

    void discountCodeIsExpired();

    void discountCodeBannerIsDismissed();

    boolean isOpaqueBedDone();

    boolean isCurrentLocationSearch();
}
