/*
 * Declares the data source behind the hotel details screen. It is set up from a Bundle through
 * initData, accepts IHotelDetailsDataObserver listeners, and starts detail, guaranteed-hotel,
 * content, discount and review requests. It also exposes results through getters and writes state
 * back into a Bundle with save. Mode and status are plain ints, with named values in the two
 * constant groups below.
 */
package com.fenlario.hotels.details.api;

import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.contentHotel.ContentHotel;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.transfer.DiscountCodeDTO;

import java.util.List;

/*
 * Data layer interface that defines all the behavior of a data layer for the Hotel Details Mixed Mode View.
 */
public interface IHotelDetailsMixedModeDataLayer {
    // details mode
    public final static int OPAQUE_DETAILS_MODE = 0x0;
    public final static int RETAIL_DETAILS_MODE = 0x1;
    public final static int MIXED_DETAILS_MODE = 0x2;

    // details status
    public final static int DATA_NOT_READY = 0x0;
    /**
     * Status values reuse 0x0 to 0x2 from the mode group above, e.g. DATA_FETCHING equals
     * RETAIL_DETAILS_MODE, so compare a value only with its own group.
     */
    public final static int DATA_FETCHING = 0x1;
    public final static int DATA_READY = 0x2;

    /**
     * Takes its input as an Android Bundle, the same type save writes into and
     * getLastHotelBookedUrls returns.
     */
    void initData(Bundle hotel);

    void destroy();

    /* Data Observer Management. */

    void addObserver(IHotelDetailsDataObserver detailsDataObserver);

    /**
     * Takes the same observer type as addObserver, the IHotelDetailsDataObserver that receives
     * update kinds and error codes.
     */
    void removeObserver(IHotelDetailsDataObserver detailsDataObserver);

    /* Retrieve Data. */

    void requestHotelDetailsData();

    void requestGuaranteedHotelDetails();

    void requestOpaqueHotelContent();

    /**
     * Unlike the other request methods, this one takes its target explicitly, including an
     * HwSubscriber typed to HotelReviewsRS for the review result.
     */
    void fetchFirstReview(HotelSolution hotel, IDeviceInfo info, String screenType, int numReview, HwSubscriber<HotelReviewsRS> hwSubscriber);

    /* Getters. */

    int getDetailsMode();

    int getStatus();

    HotelSolution getHotelSolution();

    HotelDetailSolution getHotelDetailSolution();

    List<ComparableHotel> getGuaranteedHotelsList();

    List<AmenityCode> getAmenityCodeList();

    boolean isRoomTypeSelected();

    boolean isBedTypeSelected();

    List<ContentHotel.Resolution> getExactRoomPhotos();

    int getSelectedHotel();

    TagInfo getTagInfo();

    HotelSearchModelDataObject getHotelSearchModelDataObject();

    ReviewSentimentData getReviewSentimentData();

    /* Save State. */

    void save(Bundle savedInstanceState);

    /* Guaranteed hotels. */

    boolean isParticipatingInGuaranteedHotels();

    boolean isGuaranteedHotelsAvailable();

    boolean isGuaranteedHotelsShown();

    /**
     * The only setter among the guaranteed-hotels methods; the other three are boolean queries.
     */
    void setGuaranteedHotelsShown(boolean isGuaranteedHotelsShown);

    /* Booking Data Object */

    void setBookingDataObject(HotelBookingDataObject bookingDataObject);

    HotelBookingDataObject getBookingDataObject();

    Bundle getLastHotelBookedUrls();

    /* Discount Code Information */

    boolean isEligibleToApplyDiscountCode();

    void updateDiscountCodeDataObject(DiscountCodeDTO discountCodeDTO);

    DiscountCodeDTO getDiscountCodeDTO();

    void requestDiscountCodeObjectAndHotelDetails();

    void deleteDiscountCode();

    void setRoomTypeSelected();

    void setBedTypeSelected();

    void setBedTypeUnselected();

    void setNoBedChoiceForResult();

    boolean shallNotifyResultNoBedChoice();
}
