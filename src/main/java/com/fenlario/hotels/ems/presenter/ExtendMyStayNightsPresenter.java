/*
 * Drives the screen for adding nights before or after a booked hotel stay. init records the view,
 * navigator and mode, then loads the trip details and the extension options for the itinerary.
 * Each response is kept in a field and rendered through the view, and a repeated init before
 * onDestroy replays a kept response instead of reading again. priceCheck runs only once the
 * options response is held, and continueButtonClicked turns the held price result into booking and
 * search objects that go to the navigator in a Bundle. All reads join one CompositeSubscription,
 * which onDestroy unsubscribes before clearing the view and the kept responses.
 */
package com.fenlario.hotels.ems.presenter;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.Photo;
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
import com.fenlario.hotels.ems.EMS_MODE;
import com.fenlario.hotels.ems.api.IExtendMyStayNavigator;
import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayNightsPresenterSubComponent;
import com.fenlario.hotels.ems.view.IExtendMyStayNightsView;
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

/**
 * Presenter for extending a hotel stay by nights before or after the booked dates.
 */
public class ExtendMyStayNightsPresenter implements IExtendMyStayNightsPresenter {
    @SuppressWarnings("unused")
    public static final String TAG = ExtendMyStayNightsPresenter.class.getName();

    /**
     * Matched, ignoring case, against each term's terms-and-condition info to pick the terms for
     * the current mode; init stores one of these two in mMode.
     */
    public static final String ADD_BEFORE = "ADD_BEFORE_KNOW_BEFORE_YOU_GO";
    public static final String ADD_AFTER = "ADD_AFTER_KNOW_BEFORE_YOU_GO";
    /**
     * Compared, ignoring case, with each option's extension type: the before option supplies the
     * earliest start date and the after option the latest end date.
     */
    public static final String EMS_EXTENTION_TYPE_BEFORE = "add_nights_before";
    public static final String EMS_EXTENTION_TYPE_AFTER = "add_nights_after";

    /**
     * Pattern used to parse every date string read from the responses, such as check-in, check-out
     * and the option limits.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Display pattern for the hotel summary: abbreviated weekday, then month/day/two-digit year.
     */
    public static final String EMS_DATE_FORMAT = "E, MM/dd/yy";

    /**
     * Fixed label stored as the resort fee type in the summary of charges built by
     * continueButtonClicked.
     */
    public static final String RESORT_FEE_TYPE = "per room per stay";

    /**
     * Set by the subcomponent injection in the constructor; every read in this class goes through
     * it.
     */
    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Supplies the customer id, device id and currency code for the request models.
     */
    @Inject
    IDeviceInfo mDeviceInfo;

    @SuppressWarnings("unused")
    @Inject
    ICustomerProfile mCustomerProfile;

    @SuppressWarnings("unused")
    @Inject
    LocaleUtils mLocaleUtils;

    /**
     * Holds ADD_BEFORE or ADD_AFTER as set by init, and keeps its old value when the mode is
     * neither. A null value matches no terms, since equalsIgnoreCase(null) returns false.
     */
    private String mMode;
    /**
     * Itinerary from init, sent again in the details model by priceCheck.
     */
    private String mItineraryNumber;
    private IExtendMyStayNightsView mExtendMyStayNightsView;
    /**
     * Created fresh by init, so init must run before priceCheck or requestEmsDetails add to it;
     * onDestroy cancels every read it holds at once.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Kept trip-details response. When it is non-null, requestTripDetails renders it without
     * reading, and continueButtonClicked takes the address and star rating from its first
     * reservation.
     */
    private HotelRetrieveTripDetailsRS mHotelRetrieveTripDetailsRs;
    /**
     * Kept options response; priceCheck does nothing while it is null and otherwise copies its
     * room count and occupancy into the price request.
     */
    private ExtendMyStayOptionsRS mExtendMyStayOptionsRs;
    /**
     * Latest price-check result. continueButtonClicked reads it, so a successful priceCheck must
     * come first.
     */
    private ExtendMyStayDetailsRS mExtendMyStayDetailsRs;
    private IExtendMyStayNavigator mNavigator;
    private Context mContext;

    @Inject
    public ExtendMyStayNightsPresenter(Context context, Provider<ExtendMyStayNightsPresenterSubComponent.Builder> subComponentBuilderProvider) {

        mContext = context;
        ExtendMyStayNightsPresenterSubComponent subcomponent = subComponentBuilderProvider
                .get()
                .build();
        subcomponent.inject(this);
    }

    /**
     * Finds the selectable date window: the before option's earliest start becomes the minimum and
     * the after option's latest end becomes the maximum. A missing option leaves its bound null,
     * and if a type repeats, the last one wins. Does nothing when the view is gone or the response
     * is null.
     */
    private void handleOptionResponse(ExtendMyStayOptionsRS extendMyStayOptionsRs) {
        if (mExtendMyStayNightsView != null && extendMyStayOptionsRs != null) {
            Date minimumDate = null;
            Date maximumDate = null;
            for (ExtendMyStayOption option : extendMyStayOptionsRs.getExtendMyStayOptionList()) {
                if (option.getExtensionType().equalsIgnoreCase(EMS_EXTENTION_TYPE_BEFORE)) {
                    minimumDate = DateTimeFormatUtils.getDateFromString(option.getEarliestStartDate(), API_DATE_FORMAT);
                } else if (option.getExtensionType().equalsIgnoreCase(EMS_EXTENTION_TYPE_AFTER)) {
                    maximumDate = DateTimeFormatUtils.getDateFromString(option.getLatestEndDate(), API_DATE_FORMAT);
                }
            }

            // Terms come from the hotel details of the options response; only those whose info
            // equals mMode, ignoring case, are joined.
            List<ExtendMyStayHotelDetails.ExtendMyStayTerms> terms = extendMyStayOptionsRs.getHotelSolution().getExtendMyStayHotelDetails().getExtendMyStayTermsList();
            StringBuilder stringBuilder = new StringBuilder();
            int i;
            // Each match is followed by "|" because i is always below terms.size() inside the
            // loop: matches "A" and "B" give "A|B|", and no match leaves the string empty.
            for (i = 0; i < terms.size(); i++) {
                if (terms.get(i).getTermsAndConditionInfo().equalsIgnoreCase(mMode)) {
                    stringBuilder.append(terms.get(i).getContent());
                    if (i < terms.size()) {
                        stringBuilder.append("|");
                    }
                }
            }

            // Check-in and check-out are read from the kept field rather than the parameter; both
            // callers pass or have just set that same field, so the two agree.
            mExtendMyStayNightsView.showExtendMyStayOptionsInformation(
                    DateTimeFormatUtils.getDateFromString(mExtendMyStayOptionsRs.getHotelSolution().getCheckInDate(), API_DATE_FORMAT),
                    DateTimeFormatUtils.getDateFromString(mExtendMyStayOptionsRs.getHotelSolution().getCheckOutDate(), API_DATE_FORMAT), minimumDate, maximumDate, stringBuilder.toString());
        }
    }

    /**
     * Renders the booked stay from the first reservation only. Check-in and check-out are reparsed
     * from API_DATE_FORMAT into EMS_DATE_FORMAT and passed as null when the reservation lacks that
     * time. Does nothing when the view is gone or the response is null.
     */
    private void handleTripDetailsResponse(HotelRetrieveTripDetailsRS hotelRetrieveTripDetailsRS) {
        if (mExtendMyStayNightsView != null && hotelRetrieveTripDetailsRS != null) {
            Reservation reservation = hotelRetrieveTripDetailsRS.getTripDetails().getReservations().get(0);
            HotelReservationDetails hotelReservationDetails = hotelRetrieveTripDetailsRS.getTripDetails().getReservations().get(0).getReservationDetails();

            String propertyName = hotelReservationDetails.getPGoodDetails().getHotelName();
            String checkInDate = null;

            if (reservation.getDuration().getCheckInTime() != null) {
                Calendar checkInCal = Calendar.getInstance();
                checkInCal.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckInTime(), API_DATE_FORMAT));
                checkInDate = DateTimeFormatUtils.getFormattedDate(checkInCal.getTime(), EMS_DATE_FORMAT);
            }

            String checkOutDate = null;

            if (reservation.getDuration().getCheckOutTime() != null) {
                Calendar checkOutCal = Calendar.getInstance();
                checkOutCal.setTime(DateTimeFormatUtils.getDateFromString(reservation.getDuration().getCheckOutTime(), API_DATE_FORMAT));
                checkOutDate = DateTimeFormatUtils.getFormattedDate(checkOutCal.getTime(), EMS_DATE_FORMAT);
            }

            int numberRooms = hotelReservationDetails.getNumberOfRooms();
            int numberNights = hotelReservationDetails.getSummaryOfCharges().getNumberOfNights();
            int numberAdults = hotelReservationDetails.getAdults();
            int numberChildren = hotelReservationDetails.getChild();
            float starRating = hotelReservationDetails.getPGoodDetails().getStarRating();
            String roomType = hotelReservationDetails.getRoomInfo().getRoomType();
            String bedType = hotelReservationDetails.getRoomInfo().getBedType();

            // Stays empty when the hotel has no photos; otherwise the first photo's URL is sent.
            String imageURL = "";

            if (!hotelReservationDetails.getPGoodDetails().getHotelPhotos().isEmpty()) {
                Photo fenlarioPhoto = hotelReservationDetails.getPGoodDetails().getHotelPhotos().get(0);
                imageURL = fenlarioPhoto.getPhotoURL();
            }

            mExtendMyStayNightsView.showHotelInformation(propertyName, checkInDate, checkOutDate, numberRooms, numberNights, numberAdults, numberChildren, starRating, roomType, bedType, imageURL);
        }
    }

    /**
     * Skips a null or empty itinerary. Replays the kept options response when there is one;
     * otherwise it reads with the DATABASE_API store type and asks for the result to be cached.
     */
    private void requestEmsOptions(String itineraryNumber) {
        if (itineraryNumber != null && !itineraryNumber.isEmpty()) {
            if (mExtendMyStayOptionsRs != null) {
                handleOptionResponse(mExtendMyStayOptionsRs);
            } else {
                ExtendMyStayOptionsModel model = new ExtendMyStayOptionsModel(itineraryNumber, mDeviceInfo.getCustomerId());
                DataLayerRequest<?, ExtendMyStayOptionsRS> request = new DataLayerRequest<>(model, ExtendMyStayOptionsRS.class,
                        DataStoreRequestType.DATABASE_API);
                request.setShouldCacheResult(true);

                mCompositeSubscription.add(mDataAccessLayer.read(request).subscribe(new HwSubscriber<ExtendMyStayOptionsRS>() {
                    @Override
                    public void onHwNext(ExtendMyStayOptionsRS response) {
                        // The field is set before handling because handleOptionResponse reads
                        // check-in and check-out from the field, not from its argument.
                        ExtendMyStayNightsPresenter.this.mExtendMyStayOptionsRs = response;
                        handleOptionResponse(response);
                    }

                    @Override
                    public void onHwCompleted() {

                    }

                    @Override
                    public void onHwError(DataLayerError error) {
                        // Load failures go to the navigator as hotel errors; the view is not told.
                        if (mNavigator != null) {
                            mNavigator.handleError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL));
                        }
                    }
                }));
            }
        }
    }

    /**
     * Follows the same replay-or-read pattern as requestEmsOptions, without the caching flag.
     * Long.valueOf throws NumberFormatException for a non-numeric itinerary before any read
     * starts.
     */
    private void requestTripDetails(String itineraryNumber) {
        if (itineraryNumber != null && !itineraryNumber.isEmpty()) {
            if (mHotelRetrieveTripDetailsRs != null) {
                handleTripDetailsResponse(mHotelRetrieveTripDetailsRs);
            } else {
                TripDetailsModel model = new TripDetailsModel(mDeviceInfo);
                model.setFenlarioItineraryNumber(Long.valueOf(itineraryNumber));

                DataLayerRequest<?, HotelRetrieveTripDetailsRS> request = new DataLayerRequest<>(model, HotelRetrieveTripDetailsRS.class,
                        DataStoreRequestType.DATABASE_API);

                mCompositeSubscription.add(mDataAccessLayer.read(request).subscribe(new HwSubscriber<HotelRetrieveTripDetailsRS>() {
                    @Override
                    public void onHwNext(HotelRetrieveTripDetailsRS response) {
                        // Kept for continueButtonClicked and for replay by a later
                        // requestTripDetails.
                        ExtendMyStayNightsPresenter.this.mHotelRetrieveTripDetailsRs = response;
                        handleTripDetailsResponse(response);
                    }

                    @Override
                    public void onHwCompleted() {

                    }

                    @Override
                    public void onHwError(DataLayerError error) {
                        if (mNavigator != null) {
                            mNavigator.handleError(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL));
                        }
                    }
                }));
            }
        }
    }

    /**
     * Builds the booking hand-off for the chosen extension from the price-check result, adding the
     * address and star rating from the original first reservation. Requires both the details and
     * trip-details responses to be held. The result is marked as an opaque solution and as an EMS
     * booking.
     */
    @Override
    public void continueButtonClicked() {
        HotelBookingDataObject hotelBookingDataObject = new HotelBookingDataObject();
        hotelBookingDataObject.setSolutionType(HotelSolution.SolutionType.OPAQUE);
        HotelDetailSolution hotelDetailSolution = new HotelDetailSolution();
        hotelDetailSolution.setHotelName(mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getHotelName());

        com.fenlario.hotel.api.response.booking.HotelReservationDetails reservationDetails = mHotelRetrieveTripDetailsRs.getTripDetails().getReservations().get(0).getReservationDetails();
        Address address = reservationDetails.getPGoodDetails().getAddress();
        address.setAddressLine1(address.getAddressLine1());
        address.setCity(address.getCity());
        address.setState(address.getState());
        hotelDetailSolution.setHotelAddress(address);

        // Prices come from the first display amount only. The daily rate is the average per night;
        // subtotal, taxes and total come from the purchase amounts. Resort fees are taken per stay
        // and per night, and the total with resort fees is the total stay amount.
        ExtendMyStayHotelSolution.HotelDisplayAmount hotelDisplayAmount = mExtendMyStayDetailsRs.getHotelSolution().getHotelDisplayAmounts().get(0);
        SummaryOfCharges summaryOfCharges = new SummaryOfCharges();
        summaryOfCharges.setDailyRate(hotelDisplayAmount.getAveragePricePerNight().getAmount());
        summaryOfCharges.setSubTotal(hotelDisplayAmount.getHotelPurchaseAmounts().getPrice().getAmount());
        summaryOfCharges.setTaxesAndFees(hotelDisplayAmount.getHotelPurchaseAmounts().getTaxesAndFees().getAmount());
        summaryOfCharges.setTotal(hotelDisplayAmount.getHotelPurchaseAmounts().getTotalPurchaseAmount().getAmount());
        summaryOfCharges.setResortFeeTotal(hotelDisplayAmount.getSupplierResortFeesPerStay().getAmount());
        summaryOfCharges.setResortFeeType(RESORT_FEE_TYPE);
        summaryOfCharges.setResortFee(hotelDisplayAmount.getSupplierResortFeesPerNight().getAmount());
        summaryOfCharges.setTotalWithResortFee(hotelDisplayAmount.getTotalStayAmount().getAmount());
        // The night count is the extension's room nights, not the original booking's.
        summaryOfCharges.setNumberOfNights(mExtendMyStayDetailsRs.getHotelSolution().getRoomNights());
        hotelDetailSolution.setSummaryOfCharges(summaryOfCharges);

        hotelDetailSolution.setResultID(mExtendMyStayDetailsRs.getHotelSolution().getSearchResultCode());
        hotelDetailSolution.setStarRating(reservationDetails.getPGoodDetails().getStarRating());
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setBedType(mExtendMyStayDetailsRs.getHotelSolution().getBedTypeDescription());
        hotelDetailSolution.setRoomInfo(roomInfo);


        // Every term is joined with "|" placed before it, so "A" and "B" give "|A|B". Unlike
        // handleOptionResponse, no mode filter applies here.
        StringBuilder stringBuilder = new StringBuilder();
        for (ExtendMyStayHotelDetails.ExtendMyStayTerms terms : mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getExtendMyStayTermsList()) {
            stringBuilder.append("|");
            stringBuilder.append(terms.getContent());
        }
        hotelDetailSolution.setmBookingTerms(stringBuilder.toString());


        hotelBookingDataObject.setSelectedSolution(hotelDetailSolution);
        hotelBookingDataObject.setAmenityMap(AmenityUtils.createAmenityMap(mExtendMyStayDetailsRs.getHotelSolution().getExtendMyStayHotelDetails().getHotelAmenitiesList()));
        hotelBookingDataObject.setIsEMSBooking(true);

        // The search object describes the extension: rooms and occupancy from the details
        // response, a night extension type with the room-night count, and check-in and check-out
        // parsed with API_DATE_FORMAT.
        HotelSearchModelDataObject searchModelDataObject = new HotelSearchModelDataObject();
        searchModelDataObject.setRooms(mExtendMyStayDetailsRs.getHotelSolution().getRoomCount());
        searchModelDataObject.setAdults(mExtendMyStayDetailsRs.getHotelSolution().getRoomOccupancy().getAdultCount());
        searchModelDataObject.setChildren(mExtendMyStayDetailsRs.getHotelSolution().getRoomOccupancy().getChildCount());
        searchModelDataObject.setExtensionType(HotelSearchModelDataObject.ExtensionType.night);
        searchModelDataObject.setExtensionNightsOrRooms(mExtendMyStayDetailsRs.getHotelSolution().getRoomNights());
        searchModelDataObject.setCheckInDate(DateTimeFormatUtils.getDateFromString(mExtendMyStayDetailsRs.getHotelSolution().getCheckInDate(), API_DATE_FORMAT));
        searchModelDataObject.setCheckOutDate(DateTimeFormatUtils.getDateFromString(mExtendMyStayDetailsRs.getHotelSolution().getCheckOutDate(), API_DATE_FORMAT));

        // Both objects travel as Parceler wrappers, each under its own class's KEY constant.
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(hotelBookingDataObject));
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(searchModelDataObject));

        mNavigator.launchBookingView(bundle);
    }

    /**
     * Maps the mode to its terms key and recreates the subscription holder. It then requests trip
     * details and options in that order; each renders on its own when its read returns.
     */
    @Override
    public void init(String itineraryNumber, IExtendMyStayNightsView iExtendMyStayNightsView, IExtendMyStayNavigator iExtendMyStayNavigator, EMS_MODE mode) {
        mNavigator = iExtendMyStayNavigator;

        if (mode == EMS_MODE.NIGHTS_BEFORE) {
            mMode = ADD_BEFORE;
        } else if (mode == EMS_MODE.NIGHTS_AFTER) {
            mMode = ADD_AFTER;
        }

        mItineraryNumber = itineraryNumber;
        mExtendMyStayNightsView = iExtendMyStayNightsView;

        mCompositeSubscription = new CompositeSubscription();
        requestTripDetails(itineraryNumber);
        requestEmsOptions(itineraryNumber);
    }

    /**
     * Cancels pending reads so their callbacks stop, then drops the view and the kept trip and
     * options responses.
     */
    @Override
    public void onDestroy() {
        // unhook our subscribers
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }

        // With the responses cleared, priceCheck stays a no-op until options load again, and a new
        // init reads both responses afresh instead of replaying them.
        mExtendMyStayNightsView = null;
        mItineraryNumber = null;
        mHotelRetrieveTripDetailsRs = null;
        mExtendMyStayOptionsRs = null;
    }

    /**
     * Builds the price request only once the options response is held, and does nothing before
     * that. Location is optional, and coordinates are sent only when it is given. The dates and
     * extension type come from the caller; rooms and occupancy come from the options hotel
     * solution.
     */
    @Override
    public void priceCheck(Location location, Date startDate, Date endDate, String emsExtentionType) {
        if (mExtendMyStayOptionsRs != null) {
            ExtendMyStayDetailsModel model = new ExtendMyStayDetailsModel(mDeviceInfo);
            // The client id is the device id. The customer id comes from UserUtils with the
            // context, not from the device info used for the options request.
            model.setClientId(mDeviceInfo.getDeviceId());
            model.setCustomerId(UserUtils.getCustomerIDForUserDL(mContext));
            if (location != null) {
                model.setLatitude(location.getLatitude());
                model.setLongitude(location.getLongitude());
            }
            model.setCurrencyCode(mDeviceInfo.getCurrencyCode());
            model.setItineraryNumber(mItineraryNumber);
            model.setExtentionType(emsExtentionType);
            model.setCheckInDate(startDate);
            model.setCheckOutDate(endDate);
            model.setRooms(mExtendMyStayOptionsRs.getHotelSolution().getRoomCount());
            model.setAdults(mExtendMyStayOptionsRs.getHotelSolution().getRoomOccupancy().getAdultCount());
            model.setChildren(mExtendMyStayOptionsRs.getHotelSolution().getRoomOccupancy().getChildCount());
            requestEmsDetails(model);
        }
    }

    /**
     * Called by priceCheck. It reads with the API store type and no caching flag, and adds its
     * subscription to the shared holder, so init must have run.
     */
    public void requestEmsDetails(ExtendMyStayDetailsModel model) {
        DataLayerRequest<?, ExtendMyStayDetailsRS> request = new DataLayerRequest<>(model, ExtendMyStayDetailsRS.class,
                DataStoreRequestType.API);

        Subscription subscription;
        subscription = mDataAccessLayer.read(request).subscribe(new HwSubscriber<ExtendMyStayDetailsRS>() {
            @Override
            public void onHwNext(ExtendMyStayDetailsRS response) {
                ExtendMyStayNightsPresenter.this.mExtendMyStayDetailsRs = response;

                // The currency of the first display amount's total is set as the display currency
                // before the total and room nights are shown.
                String currencyCode = response.getHotelSolution().getHotelDisplayAmounts().get(0).getTotalStayAmount().getCurrencyCode();
                LocaleUtils.setDisplayCurrency(currencyCode);

                mExtendMyStayNightsView.showTotal(
                        response.getHotelSolution().getHotelDisplayAmounts().get(0).getTotalStayAmount().getAmount(),
                        response.getHotelSolution().getRoomNights());
            }

            @Override
            public void onHwCompleted() {

            }

            @Override
            public void onHwError(DataLayerError error) {
                // Price-check failures appear as a dialog on the view, converted with no vertical,
                // unlike load errors, which go to the navigator.
                mExtendMyStayNightsView.showErrorDialog(HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, null));

            }
        });

        // Added after subscribing, so onDestroy cancels this read along with the others.
        mCompositeSubscription.add(subscription);
    }
}
