/*
 * Drives a screen for adding a room to an existing hotel stay. init stores the navigator,
 * itinerary number and view, then starts two data-layer reads. The trip details read shows the
 * current booking, and the extension options read supplies the default dates, guest counts,
 * allowed room count and add-room terms. priceCheck sends a details request for one room with the
 * chosen dates and guests, keeps the response and shows its total. continueButtonClicked builds
 * booking and search objects from that details response and the first trip reservation, then
 * passes them to the navigator, so both responses must have arrived first. All subscriptions go
 * into one CompositeSubscription, which onDestroy unsubscribes.
 */
package com.fenlario.hotels.ems.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.geo.Address;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.hotel.api.response.booking.HotelReservation;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.ems.ExtendMyStayDetailsRS;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelDetails;
import com.fenlario.hotel.api.response.ems.ExtendMyStayHotelSolution;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOption;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotel.api.response.mytrips.details.HotelRetrieveTripDetailsRS;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayRoomsPresenterSubComponent;
import com.fenlario.hotels.ems.view.IExtendMyStayRoomsView;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.ems.ExtendMyStayDetailsModel;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.mytrips.model.details.TripDetailsModel;
import com.fenlario.user.util.UserUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ExtendMyStayRoomsPresenter implements IExtendMyStayRoomsPresenter {

    public static final String TAG = ExtendMyStayRoomsPresenter.class.getName();
    /**
     * Short weekday name, then month/day/two-digit year; used only for the check-in and check-out
     * text passed to showHotelInformation.
     */
    public static final String EMS_DATE_FORMAT = "E, MM/dd/yy";
    /**
     * Pattern, with no zone, for parsing every check-in and check-out string that comes from the
     * responses.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Label stored as the resort fee type on the summary of charges built in
     * continueButtonClicked.
     */
    public static final String RESORT_FEE_TYPE = "per room per stay";

    @Inject
    IDataAccessLayer mDataAccessLayer;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    ICustomerProfile mCustomerProfile;

    @Inject
    LocaleUtils mLocaleUtils;

    private IExtendMyStayNavigator mNavigator;
    private String mItineraryNumber;
    private IExtendMyStayRoomsView mExtendMyStayRoomsView;
    /**
     * Set only by a priceCheck response and read by continueButtonClicked; onDestroy leaves it in
     * place.
     */
    private ExtendMyStayDetailsRS mExtendMyStayDetailsRs;
    /**
     * Kept so a repeat trip details request redraws from memory instead of fetching; onDestroy
     * clears it so the next init fetches again.
     */
    private HotelRetrieveTripDetailsRS mHotelRetrieveTripDetailsRs;
    /**
     * Same caching role as the trip details response, for the options request.
     */
    private ExtendMyStayOptionsRS mExtendMyStayOptionsRs;

    /**
     * Created in init, so init must run before priceCheck or requestEmsDetails, which add to it.
     */
    private CompositeSubscription mCompositeSubscription;
    private Context mContext;
    /**
     * Sent as the extension type in the details request and matched, ignoring case, against each
     * option's extension type.
     */
    public static final String EMS_EXTENTION_TYPE_ROOM = "add_room";
    /**
     * Terms whose info key equals this, ignoring case, are the only ones passed to the options
     * display.
     */
    public static final String ADD_ROOM = "ADD_ROOM_KNOW_BEFORE_YOU_GO";


    @Inject
    public ExtendMyStayRoomsPresenter(Context context, Provider<ExtendMyStayRoomsPresenterSubComponent.Builder> extendMyStayPresenterSubComponentProvider){
        mContext = context;
        extendMyStayPresenterSubComponentProvider.get().build().inject(this);

    }
    @Override
    public void continueButtonClicked() {
        HotelBookingDataObject bookingDataObject = new HotelBookingDataObject();
        bookingDataObject.setSolutionType(HotelSolution.SolutionType.OPAQUE);
        HotelDetailSolution selectedSolution = new HotelDetailSolution();
        selectedSolution.setHotelName(mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getHotelName());

        ExtendMyStayHotelSolution.HotelDisplayAmount hotelDisplayAmounts;
        Address hotelAddress;
        // The first reservation of the trip supplies the address and the star rating.
        HotelReservationDetails hotelReservationDetails = mHotelRetrieveTripDetailsRs.getTripDetails().getReservations().get(0).getReservationDetails();
        hotelAddress = hotelReservationDetails.getPGoodDetails().getAddress();
        hotelAddress.setAddressLine1(hotelAddress.getAddressLine1());
        hotelAddress.setCity(hotelAddress.getCity());
        hotelAddress.setState(hotelAddress.getState());
        selectedSolution.setHotelAddress(hotelAddress);

        // Every charge figure below comes from this first display amount.
        hotelDisplayAmounts = mExtendMyStayDetailsRs.getHotelSolution().getHotelDisplayAmounts().get(0);

        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        summaryOfCharges.setDailyRate(hotelDisplayAmounts.getAveragePricePerNight().getAmount());
        summaryOfCharges.setSubTotal(hotelDisplayAmounts.getHotelPurchaseAmounts().getPrice().getAmount());
        summaryOfCharges.setTaxesAndFees(hotelDisplayAmounts.getHotelPurchaseAmounts().getTaxesAndFees().getAmount());
        summaryOfCharges.setTotal(hotelDisplayAmounts.getHotelPurchaseAmounts().getTotalPurchaseAmount().getAmount());
        // Per-stay resort fees go to the resort fee total, per-night fees to the resort fee, and
        // the total includes resort fees.
        summaryOfCharges.setResortFeeTotal(hotelDisplayAmounts.getSupplierResortFeesPerStay().getAmount());
        summaryOfCharges.setResortFeeType(RESORT_FEE_TYPE);

        summaryOfCharges.setResortFee(hotelDisplayAmounts.getSupplierResortFeesPerNight().getAmount());
        summaryOfCharges.setTotalWithResortFee(hotelDisplayAmounts.getTotalStayAmount().getAmount());
        // The number of nights is taken from the details response's room nights, not from the
        // original reservation.
        summaryOfCharges.setNumberOfNights(mExtendMyStayDetailsRs.getHotelSolution().getRoomNights());

        selectedSolution.setSummaryOfCharges(summaryOfCharges);
        selectedSolution.setResultID(mExtendMyStayDetailsRs.getHotelSolution().getSearchResultCode());

        double ratingValue = hotelReservationDetails.getPGoodDetails().getStarRating();
        selectedSolution.setStarRating((float) ratingValue);

        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setBedType(mExtendMyStayDetailsRs.getHotelSolution().getBedTypeDescription());
        selectedSolution.setRoomInfo(roomInfo);

        StringBuilder builder = new StringBuilder();

        // Each term is preceded by "|", so terms "A" and "B" give "|A|B", and an empty list gives
        // an empty string.
        for (ExtendMyStayHotelDetails.ExtendMyStayTerms terms : mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getExtendMyStayTermsList())
        {
            builder.append("|");
            builder.append(terms.getContent());
        }
        selectedSolution.setmBookingTerms(builder.toString());



        bookingDataObject.setSelectedSolution(selectedSolution);
        // The amenity map is built from the extension hotel details, not from the original
        // reservation.
        bookingDataObject.setAmenityMap(AmenityUtils.createAmenityMap(mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getHotelAmenitiesList()));
        bookingDataObject.setIsEMSBooking(true);

        HotelSearchModelDataObject hotelSearchModelDataObject = new HotelSearchModelDataObject();
        hotelSearchModelDataObject.setRooms(mExtendMyStayDetailsRs.getHotelSolution().getRoomCount());
        hotelSearchModelDataObject.setAdults(mExtendMyStayDetailsRs.getHotelSolution().getRoomOccupancy().getAdultCount());
        hotelSearchModelDataObject.setChildren(mExtendMyStayDetailsRs.getHotelSolution().getRoomOccupancy().getChildCount());
        hotelSearchModelDataObject.setExtensionType(HotelSearchModelDataObject.ExtensionType.room);
        // For a room extension, the extension count is the room count from the details response.
        hotelSearchModelDataObject.setExtensionNightsOrRooms(mExtendMyStayDetailsRs.getHotelSolution().getRoomCount());
        // Check-in and check-out strings are parsed with API_DATE_FORMAT into Dates for the search
        // model.
        hotelSearchModelDataObject.setCheckInDate(DateTimeFormatUtils.getDateFromString(mExtendMyStayDetailsRs.getHotelSolution().getCheckInDate(), API_DATE_FORMAT));
        hotelSearchModelDataObject.setCheckOutDate(DateTimeFormatUtils.getDateFromString(mExtendMyStayDetailsRs.getHotelSolution().getCheckOutDate(), API_DATE_FORMAT));

        // Both objects are wrapped with Parceler under their model keys so the booking view can
        // read them from one Bundle.
        Bundle bookingData = new Bundle();
        bookingData.putParcelable(BookingModel.KEY, Parcels.wrap(bookingDataObject));
        bookingData.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(hotelSearchModelDataObject));
        mNavigator.launchBookingView(bookingData);
    }

    @Override
    public void init(IExtendMyStayNavigator navigator, String itineraryNumber, IExtendMyStayRoomsView extendMyStayRoomsView) {
        mNavigator = navigator;
        mItineraryNumber = itineraryNumber;
        mExtendMyStayRoomsView = extendMyStayRoomsView;
        // A new composite per init collects every subscription of this screen session.
        mCompositeSubscription = new CompositeSubscription();
        requestTripDetails(itineraryNumber);
        requestEmsOptions(itineraryNumber);

    }

    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null){
            mCompositeSubscription.unsubscribe();
        }
        mExtendMyStayRoomsView = null;
        mItineraryNumber = null;
        mHotelRetrieveTripDetailsRs = null;
        mExtendMyStayOptionsRs = null;
    }

    @Override
    public void priceCheck(Location location, Date checkInDate, Date checkOutDate, int adults, int children) {
        ExtendMyStayDetailsModel model = new ExtendMyStayDetailsModel(mDeviceInfo);
        model.setClientId(mDeviceInfo.getDeviceId());
        // The customer ID comes from the user utilities using the stored context, not from the
        // device info used for the options request.
        model.setCustomerId(UserUtils.getCustomerIDForUserDL(mContext));

        if (location != null){
            model.setLatitude(location.getLatitude());
            model.setLongitude(location.getLongitude());
        }
        model.setCurrencyCode(mDeviceInfo.getCurrencyCode());
        model.setItineraryNumber(mItineraryNumber);
        model.setExtentionType(EMS_EXTENTION_TYPE_ROOM);
        model.setCheckInDate(checkInDate);
        model.setCheckOutDate(checkOutDate);
        model.setRooms(1);
        model.setAdults(adults);
        model.setChildren(children);
        requestEmsDetails(model);

    }

    /**
     * A null or empty itinerary does nothing; a non-numeric one throws NumberFormatException at
     * Long.valueOf.
     */
    private void requestTripDetails(final String itineraryNumber) {
        if (itineraryNumber == null || itineraryNumber.isEmpty())
            return;

        if (mHotelRetrieveTripDetailsRs != null) {
            handleTripDetailsResponse(mHotelRetrieveTripDetailsRs);
            return;
        }
        TripDetailsModel model = new TripDetailsModel(mDeviceInfo);
        model.setFenlarioItineraryNumber(Long.valueOf(itineraryNumber));
        DataLayerRequest dataLayerRequest = new DataLayerRequest(model, HotelRetrieveTripDetailsRS.class, DataStoreRequestType.DATABASE_API);

        Subscription tripSubscription = mDataAccessLayer.read(dataLayerRequest).subscribe(new HwSubscriber<HotelRetrieveTripDetailsRS>() {
            @Override
            public void onHwNext(HotelRetrieveTripDetailsRS response) {
                // The response is cached before it is handled, so a later call takes the cached
                // branch.
                mHotelRetrieveTripDetailsRs = response;
                handleTripDetailsResponse(response);
            }

            @Override
            public void onHwCompleted() {
            }

            @Override
            public void onHwError(DataLayerError hwDataLayerError) {
                // Errors go to the navigator under the HOTEL vertical, and they are dropped when
                // no navigator is set.
                if (mNavigator != null) {
                    mNavigator.handleError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(hwDataLayerError, Vertical.HOTEL));
                }
            }
        });
        mCompositeSubscription.add(tripSubscription);
    }


    private void requestEmsOptions(String itineraryNumber){

        if (itineraryNumber == null || itineraryNumber.isEmpty())
            return;

        if (mExtendMyStayOptionsRs != null) {
            handleOptionResponse(mExtendMyStayOptionsRs);
            return;
        }
        // The model carries the itinerary number and the device info's customer ID.
        ExtendMyStayOptionsModel model = new ExtendMyStayOptionsModel(itineraryNumber, mDeviceInfo.getCustomerId());

        DataLayerRequest<?, ExtendMyStayOptionsRS> dataLayerRequest = new DataLayerRequest<>(model, ExtendMyStayOptionsRS.class, DataStoreRequestType.DATABASE_API);
        // Of the three requests, only the options request asks the data layer to cache its result.
        dataLayerRequest.setShouldCacheResult(true);
        Subscription optionsSubscription = mDataAccessLayer.read(dataLayerRequest).subscribe(new HwSubscriber<ExtendMyStayOptionsRS>() {
            @Override
            public void onHwNext(ExtendMyStayOptionsRS response) {
                mExtendMyStayOptionsRs = response;
                handleOptionResponse(response);
            }

            @Override
            public void onHwCompleted() {

            }

            @Override
            public void onHwError(DataLayerError hotelRetriveItineraryError) {
                if (mNavigator != null) {
                    mNavigator.handleError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(hotelRetriveItineraryError, Vertical.HOTEL));
                }

            }
        });
        mCompositeSubscription.add(optionsSubscription);
    }

    /**
     * The view and response null checks come before any field access, so a handler call after
     * onDestroy returns without work.
     */
    private void handleOptionResponse(ExtendMyStayOptionsRS response) {
        String extendMyStayTermsAndConditions = "";
        int maxCount = 0;
        if (mExtendMyStayRoomsView == null || response == null){
            return;
        }
        // When several options match, the last one's max count wins; with none, 0 is shown. For
        // example, matching options with counts 2 then 3 give 3.
        for (ExtendMyStayOption option : response.getExtendMyStayOptionList()){
            if (option.getExtensionType().equalsIgnoreCase(EMS_EXTENTION_TYPE_ROOM)){
                maxCount = option.getMaxCount();
            }
        }


        List<ExtendMyStayHotelDetails.ExtendMyStayTerms> list = response.getHotelSolution().getExtendMyStayHotelDetails().getExtendMyStayTermsList();
        StringBuilder builder = new StringBuilder();
        // Each matching term is followed by "|", so matching contents "A" and "B" give "A|B|".
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).getTermsAndConditionInfo().equalsIgnoreCase(ADD_ROOM)){
                builder.append(list.get(i).getContent());
                if (i < list.size()){
                    builder.append("|");
                }

            }

        }

        extendMyStayTermsAndConditions = builder.toString();

        // This reads the cached field rather than the parameter; both call paths set the field to
        // the same response first. A check-in that fails to parse or is already past is replaced
        // by the current time, so a past stay shows today as its start.
        Date checkIn = DateTimeFormatUtils.getDateFromString(mExtendMyStayOptionsRs.getHotelSolution().getCheckInDate(), API_DATE_FORMAT);
        Date today = new Date();
        if (checkIn == null || today.after(checkIn)) {
            checkIn = today;
        }

        Date checkout = DateTimeFormatUtils.getDateFromString(mExtendMyStayOptionsRs.getHotelSolution().getCheckOutDate(), API_DATE_FORMAT);
        mExtendMyStayRoomsView.showExtendMyStayOptionsInformation(checkIn, checkout, mExtendMyStayOptionsRs.getHotelSolution().getRoomOccupancy().getAdultCount(), mExtendMyStayOptionsRs.getHotelSolution().getRoomOccupancy().getChildCount(),
                maxCount, extendMyStayTermsAndConditions);

    }

    /**
     * Uses request type API, with no caching, so each priceCheck fetches a new price.
     */
    public void requestEmsDetails(ExtendMyStayDetailsModel model) {
        DataLayerRequest<?, ExtendMyStayDetailsRS> request = new DataLayerRequest<>(model, ExtendMyStayDetailsRS.class, DataStoreRequestType.API);

        Subscription subscription = mDataAccessLayer.read(request).subscribe(new HwSubscriber<ExtendMyStayDetailsRS>() {
            @Override
            public void onHwNext(ExtendMyStayDetailsRS response) {
                mExtendMyStayDetailsRs = response;
                // The currency code of the first display amount's total sets the display currency
                // before the amount is shown, so the view formats it in that currency.
                String total = mExtendMyStayDetailsRs.getHotelSolution().getHotelDisplayAmounts().get(0).getTotalStayAmount().getCurrencyCode();
                mLocaleUtils.setDisplayCurrency(total);
                mExtendMyStayRoomsView.showTotal(response.getHotelSolution().getHotelDisplayAmounts().get(0).getTotalStayAmount().getAmount());
            }

            @Override
            public void onHwError(DataLayerError hwDataLayerError) {
                // Errors go to the view as a dialog with a null vertical, unlike the navigator
                // path used by the other two requests.
                mExtendMyStayRoomsView.showErrorDialog(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(hwDataLayerError, null));
            }

            @Override
            public void onHwCompleted() {

            }
        });

        /**
         * add the subscription to the composite subscription so it is
         * unsubscribed in onDestroy
         */
        mCompositeSubscription.add(subscription);
    }

    private void handleTripDetailsResponse(HotelRetrieveTripDetailsRS response) {
        if (mExtendMyStayRoomsView == null || response == null){
            return;
        }

        // Only the first reservation of the trip is shown.
        Reservation reservation = response.getTripDetails().getReservations().get(0);
        HotelReservationDetails hotelReservationDetails = response.getTripDetails().getReservations().get(0).getReservationDetails();
        String name = hotelReservationDetails.getPGoodDetails().getHotelName();

        String checkInDate = null;
        String checkOutDate = null;

        // Each present time is parsed with API_DATE_FORMAT and rendered again with
        // EMS_DATE_FORMAT; a missing time reaches the view as null.
        if (reservation.getDuration().getCheckInTime() != null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckInTime(), API_DATE_FORMAT));
            checkInDate = DateTimeFormatUtils.getFormattedDate(cal.getTime(), EMS_DATE_FORMAT);
        }

        if (reservation.getDuration().getCheckOutTime() != null){
            Calendar cal = Calendar.getInstance();
            cal.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckOutTime(), API_DATE_FORMAT));
            checkOutDate = DateTimeFormatUtils.getFormattedDate(cal.getTime(), EMS_DATE_FORMAT);
        }

        int roomCount = hotelReservationDetails.getNumberOfRooms();
        int nightCount = hotelReservationDetails.getSummaryOfCharges().getNumberOfNights();
        int adultCount = hotelReservationDetails.getAdults();
        int childCount = hotelReservationDetails.getChild();
        float startRating = hotelReservationDetails.getPGoodDetails().getStarRating();

        String roomType = hotelReservationDetails.getRoomInfo().getRoomType();
        String bedType = hotelReservationDetails.getRoomInfo().getBedType();
        String featuredMediumPhotoURL = "";

        // The first hotel photo's URL is used, or an empty string when the list is empty.
        if (!hotelReservationDetails.getPGoodDetails().getHotelPhotos().isEmpty()) {
            featuredMediumPhotoURL = hotelReservationDetails.getPGoodDetails().getHotelPhotos().get(0).getPhotoURL();
        }
        mExtendMyStayRoomsView.showHotelInformation(name, checkInDate, checkOutDate, roomCount, nightCount, adultCount,
                childCount, startRating, roomType, bedType, featuredMediumPhotoURL);

    }

}
