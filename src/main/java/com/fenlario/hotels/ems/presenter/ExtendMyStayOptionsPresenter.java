/*
 * Drives the screen that offers ways to extend a hotel stay: adding a room, adding nights before,
 * or adding nights after. init stores the view, navigator and itinerary number and starts two
 * independent reads through the data access layer. One read gets trip details, which fill the
 * hotel summary; the other gets extend-stay options, whose terms decide which actions are enabled
 * and which terms text appears. Each successful response is kept in a field and reused on a later
 * init until onDestroy clears it. Option clicks are forwarded to the navigator as an EMS_MODE.
 */
package com.fenlario.hotels.ems.presenter;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails.ExtendMyStayTerms;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayOptionsPresenterSubComponent;
import com.fenlario.hotels.ems.view.IExtendMyStayOptionsView;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.mytrips.model.details.TripDetailsModel;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

public class ExtendMyStayOptionsPresenter implements IExtendMyStayOptionsPresenter {
    public static final String TAG = "EMS_OptionsPresenter";

    /**
     * The three keys are compared by exact string equality against each terms entry's
     * getTermsAndConditionInfo value; entries with any other value are ignored.
     */
    public final static String ADD_ROOM_TERMS_KEY = "ADD_ROOM_KNOW_BEFORE_YOU_GO";
    public final static String NIGHTS_BEFORE_TERMS_KEY = "ADD_BEFORE_KNOW_BEFORE_YOU_GO";
    public final static String NIGHTS_AFTER_TERMS_KEY = "ADD_AFTER_KNOW_BEFORE_YOU_GO";
    /**
     * Only used as the second argument of showAddNightsTerms, next to the nights terms content.
     */
    private final static String TERMS_BOLD_CHECK = "Let the front desk know that you've extended your stay. This may help you avoid having to change rooms.";
    /**
     * Output pattern for the check-in and check-out strings in the hotel summary; API_DATE_FORMAT
     * is the pattern the reservation times are parsed with, and it has no zone or fractional
     * seconds.
     */
    public final static String EMS_DATE_FORMAT = "E, MM/dd/yy";
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Set by the subcomponent injection in the constructor and, when the presenter is built
     * through ExtendMyStayOptionsPresenter_Factory.get(), set again right after.
     */
    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    ICustomerProfile mCustomerProfile;

    @Inject
    IDeviceInfo mDeviceInfo;

    private String mItineraryNumber;
    private IExtendMyStayOptionsView mExtendMyStaySelectionView;
    private IExtendMyStayNavigator mNavigator;
    /**
     * Cached responses: when one is non-null, init shows it again instead of issuing a new read,
     * and onDestroy resets both to null.
     */
    private HotelRetrieveTripDetailsRS mHotelRetrieveTripDetailsRs;
    private ExtendMyStayOptionsRS mExtendMyStayOptionsRs;

    @Inject
    public ExtendMyStayOptionsPresenter(Provider<ExtendMyStayOptionsPresenterSubComponent.Builder> builderProvider) {
        // Building the subcomponent and injecting here fills the @Inject fields before the
        // constructor returns, even when the presenter is created through newInstance without the
        // factory's field assignments.
        ExtendMyStayOptionsPresenterSubComponent subComponent = builderProvider.get().build();
        subComponent.inject(this);
    }

    @Override
    public void handleOptionClick(EMS_MODE mode) {
        // Read into a local so that a null navigator, before init or after onDestroy, turns the
        // click into a no-op.
        IExtendMyStayNavigator navigator = mNavigator;
        if (navigator != null) {
            navigator.launchFragmentForMode(mode);
        }
    }

    @Override
    public void init(IExtendMyStayOptionsView view, IExtendMyStayNavigator navigator, String itineraryNo) {
        mExtendMyStaySelectionView = view;
        mNavigator = navigator;
        mItineraryNumber = itineraryNo;
        // Both requests return early for a null or empty itinerary number, and in that case init
        // only stores its arguments.
        requestTripDetails(mItineraryNumber);
        requestEmsOptions(mItineraryNumber);
    }

    /**
     * Clearing the cached responses means a later init fetches both again. Reads still in flight
     * are not cancelled: if one completes afterwards, its response is stored in the cache field
     * but not displayed, because the view is null, and an options error is not routed, because the
     * navigator is null.
     */
    @Override
    public void onDestroy() {
        mNavigator = null;
        mExtendMyStaySelectionView = null;
        mItineraryNumber = null;
        mHotelRetrieveTripDetailsRs = null;
        mExtendMyStayOptionsRs = null;
    }

    private void requestTripDetails(String itineraryNo) {

        if (itineraryNo == null || itineraryNo.isEmpty()) {
            return;
        }
        if (mHotelRetrieveTripDetailsRs != null) {
            handleHotelRetrieveTripDetails(mHotelRetrieveTripDetailsRs);
            return;
        }

        TripDetailsModel model = new TripDetailsModel(mDeviceInfo);
        // Long.valueOf throws NumberFormatException unless the itinerary number is a decimal
        // integer within long range, so callers must pass a numeric itinerary.
        model.setFenlarioItineraryNumber(Long.valueOf(itineraryNo));
        DataLayerRequest<?, HotelRetrieveTripDetailsRS> request =
                new DataLayerRequest<>(model, HotelRetrieveTripDetailsRS.class, DataStoreRequestType.DATABASE_API);

        // Only onHwNext changes anything; the error and completion callbacks are empty, so a
        // failed read leaves the hotel summary unset and reports nothing to the navigator.
        mDataAccessLayer.read(request).subscribe(new HwSubscriber<HotelRetrieveTripDetailsRS>() {
            @Override
            public void onHwNext(HotelRetrieveTripDetailsRS response) {
                mHotelRetrieveTripDetailsRs = response;
                handleHotelRetrieveTripDetails(response);
            }

            @Override
            public void onHwError(DataLayerError error) {

            }

            @Override
            public void onHwCompleted() {

            }
        });
    }

    private void requestEmsOptions(String itineraryNo) {

        if (itineraryNo == null || itineraryNo.isEmpty()) {
            return;
        }
        if (mExtendMyStayOptionsRs != null) {
            handleEmsOptions(mExtendMyStayOptionsRs);
            return;
        }

        ExtendMyStayOptionsModel optionsModel = new ExtendMyStayOptionsModel(itineraryNo, mDeviceInfo.getCustomerId());

        DataLayerRequest<?, ExtendMyStayOptionsRS> request = new DataLayerRequest<>(
                optionsModel, ExtendMyStayOptionsRS.class, DataStoreRequestType.DATABASE_API);
        // Only this request asks the data layer to cache its result; the trip-details request does
        // not set this flag.
        request.setShouldCacheResult(true);

        mDataAccessLayer.read(request).subscribe(new HwSubscriber<ExtendMyStayOptionsRS>() {
            @Override
            public void onHwNext(ExtendMyStayOptionsRS response) {
                mExtendMyStayOptionsRs = response;
                handleEmsOptions(response);
            }

            @Override
            public void onHwError(DataLayerError error) {
                // The error is converted to a hotel-vertical result error and passed to the
                // navigator, but only while the presenter has not been destroyed.
                if (mNavigator != null) {
                    mNavigator.handleError(
                            HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL));
                }
            }

            @Override
            public void onHwCompleted() {
                
            }
        });
    }

    private void handleEmsOptions(ExtendMyStayOptionsRS emsOptionsRs) {
        if (mExtendMyStaySelectionView == null || emsOptionsRs == null) {
            return;
        }

        // There are no null checks past the response itself, so the response must carry a hotel
        // solution, hotel details and a terms list; an empty list leaves the map empty and
        // disables all three actions.
        List<ExtendMyStayTerms> termsList = emsOptionsRs.getHotelSolution().getExtendMyStayHotelDetails()
                .getExtendMyStayTermsList();

        //populate the term map
        Map<String, ExtendMyStayTerms> map = new HashMap<>(termsList.size());

        // HashMap.put keeps the last entry for a repeated key, so when terms info values are
        // duplicated, the later entry in the list wins.
        for (ExtendMyStayTerms terms : termsList) {
            map.put(terms.getTermsAndConditionInfo(), terms);
        }

        //see if extend room option available
        ExtendMyStayTerms extendRoomTerms = map.get(ADD_ROOM_TERMS_KEY);
        if (extendRoomTerms != null) {
            mExtendMyStaySelectionView.showAddARoomTerms(extendRoomTerms.getContent());
            mExtendMyStaySelectionView.setupRoomsAction(true);
        } else {
            mExtendMyStaySelectionView.setupRoomsAction(false);
        }

        // At most one nights terms text is shown. Example: with both the before and after keys
        // present, the before content is displayed and both night actions are enabled; with only
        // the after key, the after content is displayed.
        boolean isShowingNightsTerms = false;

        //see if extend nights are available
        ExtendMyStayTerms nightsBeforeTerms = map.get(NIGHTS_BEFORE_TERMS_KEY);
        ExtendMyStayTerms nightsAfterTerms = map.get(NIGHTS_AFTER_TERMS_KEY);

        if (nightsBeforeTerms != null) {
            // The helper returns true whenever the view is still set, which the check at the top
            // of this method already ensured, so the after branch then skips its own terms.
            isShowingNightsTerms = checkForNightsTermsAndDisplay(nightsBeforeTerms.getContent());
            handleNightsBeforeOption();
        } else {
            mExtendMyStaySelectionView.setupNightsBeforeAction(false);
        }
        if (nightsAfterTerms != null) {
            if (!isShowingNightsTerms) {
                checkForNightsTermsAndDisplay(nightsAfterTerms.getContent());
            }
            handleNightsAfterOption();
        } else {
            mExtendMyStaySelectionView.setupNightsAfterAction(false);
        }

    }

    private void handleNightsBeforeOption() {
        IExtendMyStayOptionsView view = mExtendMyStaySelectionView;

        if (view != null) {
            mExtendMyStaySelectionView.setupNightsBeforeAction(true);
        }
    }

    private boolean checkForNightsTermsAndDisplay(String terms) {
        IExtendMyStayOptionsView view = mExtendMyStaySelectionView;
        boolean isTermsDisplayed = false;
        if (view != null) {
            mExtendMyStaySelectionView.showAddNightsTerms(terms, TERMS_BOLD_CHECK);
            isTermsDisplayed = true;
        }
        return isTermsDisplayed;
    }

    private void handleNightsAfterOption() {
        IExtendMyStayOptionsView view = mExtendMyStaySelectionView;

        if (view != null) {
            mExtendMyStaySelectionView.setupNightsAfterAction(true);
        }
    }

    private boolean handleExtendRoomOption(String terms) {
        IExtendMyStayOptionsView view = mExtendMyStaySelectionView;

        boolean isExtendRsposupported = false;
        if (view != null) {
            mExtendMyStaySelectionView.showAddARoomTerms(terms);
            mExtendMyStaySelectionView.setupRoomsAction(true);
            isExtendRsposupported = true;
        }
        return isExtendRsposupported;
    }

    /**
     * Fills the hotel summary from the first reservation of the trip; an empty reservations list
     * makes get(0) throw IndexOutOfBoundsException.
     */
    private void handleHotelRetrieveTripDetails(HotelRetrieveTripDetailsRS response) {
        IExtendMyStayOptionsView view = mExtendMyStaySelectionView;

        if (view == null || response == null) {
            return;
        }
        Reservation reservation = response.getTripDetails().getReservations().get(0);
        // The same first element is read twice, once typed as Reservation for its duration and
        // once as HotelReservation for its details; because both assignments compile, the list's
        // element type is usable as either.
        HotelReservation hotelReservation = response.getTripDetails().getReservations().get(0);
        HotelReservationDetails reservationDetails = hotelReservation.getReservationDetails();
        String hotelName = reservationDetails.getPGoodDetails().getHotelName();

        // Each date stays null when the response has no time for it, and the view then receives
        // null; the photo URL instead defaults to an empty string.
        String checkInDate = null;
        String checkOutDate = null;
        String photoUrl = "";

        if (reservation.getDuration().getCheckInTime() != null) {
            // The Calendar only holds the parsed Date and hands the same instant back through
            // getTime(), so the net effect is to parse with API_DATE_FORMAT and format with
            // EMS_DATE_FORMAT.
            Calendar calCheckInDate = Calendar.getInstance();
            calCheckInDate.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckInTime(),
                    API_DATE_FORMAT));
            checkInDate = DateTimeFormatUtils.getFormattedDate(calCheckInDate.getTime(), EMS_DATE_FORMAT);
        }

        if (reservation.getDuration().getCheckOutTime() != null) {
            Calendar calCheckOutDate = Calendar.getInstance();
            calCheckOutDate.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckOutTime(),
                    API_DATE_FORMAT));
            checkOutDate = DateTimeFormatUtils.getFormattedDate(calCheckOutDate.getTime(), EMS_DATE_FORMAT);
        }

        int rooms = reservationDetails.getNumberOfRooms();
        int nights = reservationDetails.getSummaryOfCharges().getNumberOfNights();
        int adults = reservationDetails.getAdults();
        int child = reservationDetails.getChild();
        float rating = reservationDetails.getPGoodDetails().getStarRating();
        String roomType = reservationDetails.getRoomInfo().getRoomType();
        String bedType = reservationDetails.getRoomInfo().getBedType();

        // Only the first photo is used; with an empty photo list the URL stays an empty string.
        if (!reservationDetails.getPGoodDetails().getHotelPhotos().isEmpty()) {
            photoUrl = reservationDetails.getPGoodDetails().getHotelPhotos().get(0).getPhotoURL();
        }

        mExtendMyStaySelectionView.showHotelInformation(hotelName, checkInDate, checkOutDate,
                rooms, nights, adults, child, rating, roomType, bedType, photoUrl);
    }
}
