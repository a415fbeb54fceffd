/*
 * Drives the hotel booking confirmation screen and the trip detail screen from one presenter,
 * choosing between them with the trip-detail flag given to init. init stores the view, navigator
 * and data layer, registers as the data layer's observer and asks it for data. A small loading
 * state machine then orders the shared-element enter transition, the shimmer placeholder, data
 * arrival and the map snapshot, so the shimmer hides only when all of them are finished. When data
 * is ready, updateViewWithApiResponse copies the post-purchase data into the view. Click handlers
 * read the same data and hand off to the navigator, while Extend My Stay options and a cached
 * discount code are read asynchronously through the data access layer. init must run before any
 * other method, and destroy unregisters the observer and stops further loading steps.
 */
package com.fenlario.hotels.confirmation.presenter;

import android.text.TextUtils;

import com.fenlario.api.ILatLong;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.model.PostBookingSurveyModel;
import com.fenlario.common.api.response.billing.BillingInfo;
import com.fenlario.common.api.response.booking.Reservation;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.HotelDetails;
import com.fenlario.common.api.response.details.Photo;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.mytrips.details.TripDetails;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.notification.IHWDefaultSnackBar;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.booking.HotelReservationDetails;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.ems.ExtendMyStayOptionsRS;
import com.fenlario.hotel.confirmation.fragment.R;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModeView;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationNavigator;
import com.fenlario.hotels.confirmation.di.module.HotelConfirmationMixedModePresenterComponent;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.booking.PostPurchaseDataObject;
import com.fenlario.hotels.model.ems.ExtendMyStayOptionsModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationAndTripsDataLayer;
import com.fenlario.hotels.tripdetails.api.IHotelConfirmationDataObserver;
import com.fenlario.hotels.vibes.BadgeTypeKt;
import com.fenlario.hotels.vibes.BadgeVibeTypes;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.transfer.DiscountCodeDTO;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Implements the data observer contract as well as the presenter contract, so once init registers
 * it, the data layer reports results by calling dataUpdate and dataRetrievalError on this object.
 */
public class HotelConfirmationMixedModePresenter implements IHotelConfirmationMixedModePresenter, IHotelConfirmationDataObserver {


    private IHotelConfirmationMixedModeView mView;
    private IHotelConfirmationNavigator mNavController;
    /**
     * Set by init and used by nearly every method, so calls made before init fail on a null field.
     */
    public IHotelConfirmationAndTripsDataLayer mDataLayer;

    @Inject
    public ICustomerProfile mCustomerProfile;

    @Inject
    LocaleUtils mLocaleUtils;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    public static final String TAG = HotelConfirmationMixedModePresenter.class.getName();

    /**
     * Selects the trip detail screen; in that mode the booking and search data objects are treated
     * as absent.
     */
    boolean mIsHotelTripDetail = false;

    /**
     * Becomes true only after a cached discount code read reports success for a positive discount;
     * a later checkCachedDiscountCode call then shows the banner without reading the cache again.
     */
    private boolean mDiscountCodeApplied = false;

    /**
     * Pattern for the API's date-times, parsed with Locale.US so that digit and field parsing does
     * not depend on the device locale.
     */
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    /**
     * Separator placed between the city, state and country parts of a destination string.
     */
    public static final String COMMA = ", ";
    /**
     * Holds the last successful Extend My Stay options response; while it is null, clicking the
     * option hides the button instead of opening the flow.
     */
    private ExtendMyStayOptionsRS mExtendMyStayOptionsRS;
    /**
     * Current loading state; it takes only the STATE_LOADING values and is changed only through
     * updateLoadingState, apart from the direct assignments in init and destroy.
     */
    private int mLoadingState;
    /**
     * Event codes given to updateLoadingState. They are a separate set of numbers from the
     * STATE_LOADING codes below, so equal values in the two sets mean nothing.
     */
    private final int DETAILS_DATA_NOT_AVAILABLE = 0;
    private final int SKIP_LOADING = 1;
    private final int DETAILS_DATA_READY = 2;
    private final int ACTIVITY_TRANSITION_END = 3;
    private final int MAP_UNBLOCKED = 5;
    /**
     * Loading states. Main path: NOT_START, then optionally WAIT_TRANSITION, then WAIT_DATA, then
     * optionally WAIT_MAP_SNAPSHOT, then DONE. DESTROYED is terminal.
     */
    private final int STATE_LOADING_NOT_START = 0;
    private final int STATE_LOADING_DONE = 1;
    private final int STATE_LOADING_WAIT_ENTER_TRANSITION = 2;
    private final int STATE_LOADING_WAIT_MAP_SNAPSHOT = 3;
    private final int STATE_LOADING_WAIT_DATA = 4;
    private final int STATE_LOADING_DESTROYED = 5;
    /**
     * Time at which the view was last filled with valid data; sendPBSReport sends it and does
     * nothing while it is still null.
     */
    private Date mTimeStamp;
    /**
     * Whether the view reports the map as still loading. It is set to true just before the view is
     * filled, so that a synchronous onMapLoading(false) during filling can clear it.
     */
    private boolean mMapLoading = false;
    /**
     * Gates one-time work (woohoo banner, EMS info, notification triggers, analytics) to the first
     * successful fill of the view.
     */
    boolean mIsLoadingDataFirstTime = false;

    @Inject
    public HotelConfirmationMixedModePresenter(Provider<HotelConfirmationMixedModePresenterComponent.Builder> hotelConfirmationMixedModePresenterComponentProvider) {
        // Builds the component from the injected provider and injects the @Inject fields of this
        // instance. Those fields are null until this call returns.
        hotelConfirmationMixedModePresenterComponentProvider.get().build().inject(this);
        // the UI is built from the loaded data only the first time
        mIsLoadingDataFirstTime = true;
    }

    @Override
    public void init(IHotelConfirmationMixedModeView view, IHotelConfirmationNavigator navController, IHotelConfirmationAndTripsDataLayer dataLayer, boolean isHotelTripDetail) {
        // The view must be set before the loading state machine runs, because each state step
        // calls into it.
        mView = view;
        mIsHotelTripDetail = isHotelTripDetail;
        mLoadingState = STATE_LOADING_NOT_START;

        // Runs after mIsHotelTripDetail is set, because the EMS check reads that flag. In the
        // booking flow this always removes the EMS options at once.
        if (!shouldDisplayEmsOptionsButton()) {
            mView.removeEmsOptions();
        }

        mNavController = navController;
        mDataLayer = dataLayer;
        // The observer is registered before requestData, so a dataUpdate sent in reply to that
        // request reaches this presenter.
        mDataLayer.addObserver(this);

        requestData();

        // Trip details have no discount code to check
        if (!isHotelTripDetail) {
            checkCachedDiscountCode();
        }
    }

    /**
     * Records a state change and logs it as old state, event and new state. This overload never
     * runs side effects.
     */
    private void updateLoadingState(int stateEvent, int newState) {
        Logger.v(TAG, "LoadingState: " + getStateName(mLoadingState) + " (" + getEventName(stateEvent) + ") -> " + getStateName(newState));
        mLoadingState = newState;
    }

    /**
     * Advances the loading state machine by one event; events that do not apply to the current
     * state are ignored. Example: a view with an enabled enter transition and data not yet loaded
     * moves NOT_START to WAIT_TRANSITION; transition_end moves it to WAIT_DATA; data_ready fills
     * the view, then waits in WAIT_MAP_SNAPSHOT until map_unlocked reaches DONE and hides the
     * shimmer.
     */
    private void updateLoadingState(int stateEvent) {
        // Keeps the starting state so the log at the end can record events that left the state
        // unchanged.
        int loadingState = mLoadingState;

        switch(mLoadingState) {
            case STATE_LOADING_NOT_START: {
                if (stateEvent == DETAILS_DATA_NOT_AVAILABLE) {
                    // With no shared-element transition, the state moves to WAIT_DATA without
                    // showing the shimmer here. With the transition present but disabled, the
                    // shimmer is shown at once.
                    if(mView.hasActivityTransition()) {
                        if (mView.isActivityTransitionEnabled()) {
                            updateLoadingState(stateEvent, STATE_LOADING_WAIT_ENTER_TRANSITION);
                            mView.hideMapBeforeTransition();
                            mView.startEnterTransition();
                        } else {
                            mView.showShimmerLoadingLayout();
                            updateLoadingState(stateEvent, STATE_LOADING_WAIT_DATA);
                        }
                    } else {
                        updateLoadingState(stateEvent, STATE_LOADING_WAIT_DATA);
                    }

                } else if (stateEvent == SKIP_LOADING) {
                    if (mView.isActivityTransitionEnabled()) {
                        updateLoadingState(stateEvent, STATE_LOADING_WAIT_ENTER_TRANSITION);
                        mView.hideMapBeforeTransition();
                        mView.startEnterTransition();
                    } else {
                        updateLoadingState(stateEvent, STATE_LOADING_WAIT_DATA);
                    }
                } else {
                    Logger.e(TAG, "Error: unexpedted updateLoadingState" + mLoadingState + " event:" + stateEvent);
                }
                break;
            }

            case STATE_LOADING_WAIT_ENTER_TRANSITION: {
                if (stateEvent == ACTIVITY_TRANSITION_END) {
                    // Once the transition ends, it is disabled and the shared image is hidden, so
                    // only the shimmer and the map remain until the view is filled.
                    mView.disableActivityTransition();
                    mView.showShimmerLoadingLayout();
                    mView.showMapAfterTransition();
                    mView.hideSharedImageAfterTransition();

                    updateLoadingState(stateEvent, STATE_LOADING_WAIT_DATA);
                    // Data may have arrived during the transition; in WAIT_TRANSITION that
                    // data_ready event was ignored, so it is replayed here now that the state is
                    // WAIT_DATA.
                    if (mDataLayer.isDataReady()) {
                        updateLoadingState(DETAILS_DATA_READY);
                    }
                }
                break;
            }

            case STATE_LOADING_WAIT_MAP_SNAPSHOT: {
                if (stateEvent == MAP_UNBLOCKED) {
                    updateLoadingState(stateEvent, STATE_LOADING_DONE);
                    mView.hideShimmerLoadingLayout();
                }

                break;
            }

            case STATE_LOADING_WAIT_DATA: {
                if (stateEvent == DETAILS_DATA_READY) {
                    // Set before filling the view; a synchronous onMapLoading(false) during
                    // updateViewWithApiResponse clears it. Its map_unlocked event is ignored while
                    // still in WAIT_DATA, so the check below goes straight to DONE.
                    mMapLoading = true;
                    updateViewWithApiResponse();
                    if (mMapLoading) {
                        updateLoadingState(stateEvent, STATE_LOADING_WAIT_MAP_SNAPSHOT);
                    } else {
                        updateLoadingState(stateEvent, STATE_LOADING_DONE);
                        mView.hideShimmerLoadingLayout();
                    }
                }

                break;
            }

            // Terminal states ignore every event, so callbacks that arrive after destroy change
            // nothing.
            case STATE_LOADING_DONE:
            case STATE_LOADING_DESTROYED:
                break;

            default: {
                Logger.e(TAG, "Error: updateLoadingState" + mLoadingState + " event:" + stateEvent);
                break;
            }
        }

        // Logs events that caused no transition; transitions are already logged by the
        // two-argument overload.
        if (mLoadingState == loadingState) {
            Logger.v(TAG, "LoadingState: " + getStateName(loadingState) + " (" + getEventName(stateEvent) + ") -> " + getStateName(mLoadingState));
        }
    }

    /**
     * Maps an event code to a label used only in log messages.
     */
    private String getEventName(int stateEvent) {
        switch (stateEvent) {
            case SKIP_LOADING:
                return "skip_loading";
            case DETAILS_DATA_NOT_AVAILABLE:
                return "not_available";
            case DETAILS_DATA_READY:
                return "data_ready";
            case ACTIVITY_TRANSITION_END:
                return "transition_end";
            case MAP_UNBLOCKED:
                return "map_unlocked";
            default:
                return "Unknown";
        }
    }

    /**
     * Maps a state code to a label used only in log messages.
     */
    private String getStateName(int state) {
        switch (state) {
            case STATE_LOADING_NOT_START:
                return "NOT_START";
            case STATE_LOADING_DONE:
                return "LOADING_DONE";
            case STATE_LOADING_WAIT_ENTER_TRANSITION:
                return "WAIT_TRANSITION";
            case STATE_LOADING_WAIT_MAP_SNAPSHOT:
                return "WAIT_MAP_SNAPSHOT";
            case STATE_LOADING_WAIT_DATA:
                return "WAIT_DATA";
            case STATE_LOADING_DESTROYED:
                return "DESTROYED";
            default:
                return "UNKNOWN_STATE";
        }
    }

    /**
     * Picks the first state-machine event from whether the data layer already holds data, then
     * asks the data layer for data either way; the result comes back through dataUpdate or
     * dataRetrievalError.
     */
    private void requestData() {
        if (mDataLayer.isDataReady()) {
            updateLoadingState(SKIP_LOADING);
        } else {
            updateLoadingState(DETAILS_DATA_NOT_AVAILABLE);
        }

        mDataLayer.requestData();
    }

    /**
     * Requests Extend My Stay options for an itinerary and customer from the API, with result
     * caching. Success stores the response and shows the button; an error hides the button. Both
     * callbacks do nothing when no view is set.
     */
    private void requestEmsOptionsData(String extensionItineraryNumber, String customerId) {
        ExtendMyStayOptionsModel optionsModel = new ExtendMyStayOptionsModel(extensionItineraryNumber, customerId);

        DataLayerRequest<ExtendMyStayOptionsModel, ExtendMyStayOptionsRS> request
                = new DataLayerRequest<>(optionsModel, ExtendMyStayOptionsRS.class);

        request.setRequestType(DataStoreRequestType.API);
        request.setShouldCacheResult(true);

        mDataAccessLayer.read(request).subscribe(new HwSubscriber<ExtendMyStayOptionsRS>() {
                 @Override
                 public void onHwNext(ExtendMyStayOptionsRS response) {
                     if (mView != null) {
                         mExtendMyStayOptionsRS = response;
                         mView.displayEmsOptionButton();
                     }
                 }

                 @Override
                 public void onHwError(DataLayerError dataLayerError) {
                     if (mView != null) {
                         mView.hideEmsOptionButton();
                     }
                 }

                 @Override
                 public void onHwCompleted() {
                 }
             }
        );
    }

    /**
     * Determine whether or not to display the EMS button: only in trip details and only when
     * the customer profile has a customer id.
     */
    private boolean shouldDisplayEmsOptionsButton() {
        return (mIsHotelTripDetail
            && mCustomerProfile.getCustomerId() != null
            && !mCustomerProfile.getCustomerId().isEmpty());
    }

    private void updateViewWithApiResponse() {
        // Skips all view work once the host is finishing, so a late data update does not touch a
        // view that is going away.
        if (mNavController.isFinishing()) {
            return;
        }

        // mode 0 is the opaque flow, mode 1 the retail flow
        int flowType = mDataLayer.getMode();

        // The layout is set up for the flow type before any content setter runs.
        mView.initLayout(flowType);

        PostPurchaseDataObject postPurchaseDataObject = mDataLayer.getPostPurchaseDataObject();


        // Without post-purchase data or hotel details, nothing can be shown, so the user is sent
        // to the home page and the method stops.
        if (postPurchaseDataObject == null) {
            homePageShouldBeDisplayed();
            return;
        }
        // Stamped only after post-purchase data is present, which is what lets sendPBSReport tell
        // that the screen has shown a booking.
        mTimeStamp = new Date();

        HotelReservationDetails reservationDetails = postPurchaseDataObject.getReservationDetails();
        TripDetails tripDetails = postPurchaseDataObject.getTripDetails();
        HotelDetails hotelDetails = postPurchaseDataObject.getHotelDetails();

        if (hotelDetails == null) {
            homePageShouldBeDisplayed();
            return;
        }

        String localCurrencyCode;

        // Without trip details, the currency comes from the device's current locale rather than
        // from the trip.
        if (tripDetails == null) {
            localCurrencyCode = LocaleUtils.getCurrencyCodeFromLocale(LocaleUtils.getCurrentLocale());
        } else {
            localCurrencyCode = tripDetails.getLocalCurrencyCode();
        }

        mView.setLocalCurrency(localCurrencyCode);


        float rating = hotelDetails.getStarRating();
        String hotelName = hotelDetails.getHotelName();
        // Address parts default to empty strings so the view gets non-null text when the hotel has
        // no address.
        String address1 = "";
        String city = "";
        String state = "";

        if (hotelDetails.getAddress() != null) {
            address1 = hotelDetails.getAddress().getAddressLine1();
            city = hotelDetails.getAddress().getCity();
            state = hotelDetails.getAddress().getState();
        }

        BadgeVibeTypes badgeVibeTypes = null;

        // The first review vibe, when present and non-empty, chooses the hotel badge; in trip
        // detail mode no booking data exists, so no badge is shown.
        if (getBookingDataObject() != null && getBookingDataObject().getHotelReviewVibes() != null && !getBookingDataObject().getHotelReviewVibes().get(0).equals("")) {
            badgeVibeTypes = BadgeTypeKt.getBadgeVibeType(getBookingDataObject().getHotelReviewVibes().get(0));
        }
        String phoneNumber = hotelDetails.getPhoneNumber();
        mView.setHotelInfo(rating, hotelName, address1, city, state, phoneNumber, badgeVibeTypes);

        BillingInfo billingInfo = tripDetails.getBillingInfo();
        mView.setBookingInfo(billingInfo.getName(), billingInfo.getContactEmail(), billingInfo.getChargedTo());

        Date checkInTime = null, checkOutTime = null;
        String itineraryNumber;
        String hotelConfirmationNumber = "";
        // Check-in and check-out come from the reservation. Exact check-in and check-out times are
        // preferred, and the start and end dates are used only when either time is missing. A
        // parse failure is logged and leaves the dates null for the fallback below.
        if (tripDetails.getReservations().size() > 0) {
            DateFormat dateFormat = new SimpleDateFormat(API_DATE_FORMAT, Locale.US);

            try {
                Reservation reservation = postPurchaseDataObject.getReservation();

                if (reservation != null) {
                    hotelConfirmationNumber = reservation.getInformation().getConfirmationCode();

                    if (hotelConfirmationNumber == null) {
                        hotelConfirmationNumber = "";
                    }

                    Reservation.Duration duration = reservation.getDuration();
                    if (duration != null) {
                        if (duration.getCheckInTime() != null && duration.getCheckOutTime() != null) {
                            checkInTime = dateFormat.parse(duration.getCheckInTime());
                            checkOutTime = dateFormat.parse(duration.getCheckOutTime());
                        } else if (duration.getStartDate() != null && duration.getEndDate() != null) {
                            checkInTime = dateFormat.parse(duration.getStartDate());
                            checkOutTime = dateFormat.parse(duration.getEndDate());
                        }
                    }
                }
            } catch (ParseException e) {
                Logger.e(TAG, "Error parsing check in and check out dates from ", e);
            }
        }

        HotelSearchModelDataObject hotelSearchModelDataObject = getHotelSearchModelDataObject();
        // Missing dates fall back to the search model. Trip detail mode has no search model, so
        // there the method returns before stay info, costs, the map and the first-load flag are
        // set.
        if (checkInTime == null || checkOutTime == null) {
            if (hotelSearchModelDataObject == null) {
                return;
            }
            checkInTime = hotelSearchModelDataObject.getCheckInDate();
            checkOutTime = hotelSearchModelDataObject.getCheckOutDate();
        }

        int numRooms = reservationDetails.getNumberOfRooms();
        int numNights;

        // Nights come from the charge summary when it exists. Otherwise they are derived from the
        // millisecond span between check-out and check-in, read as a calendar day of year.
        if (reservationDetails.getSummaryOfCharges() != null) {
            numNights = reservationDetails.getSummaryOfCharges().getNumberOfNights();
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(checkOutTime.getTime() - checkInTime.getTime());
            numNights = cal.get(Calendar.DAY_OF_YEAR);
        }

        int numAdults = reservationDetails.getAdults();
        int numChildren = reservationDetails.getChild();

        itineraryNumber = tripDetails.getItineraryNumber();

        // If checkout date is in the future and the user has a customer id then show the EMS button
        if ((checkOutTime.compareTo(new Date()) > 0) && shouldDisplayEmsOptionsButton()) {
            requestEmsOptionsData(itineraryNumber, mCustomerProfile.getCustomerId());
        } else {
            mView.removeEmsOptions();
        }

        String roomDescription = null;
        if (reservationDetails.getRoomInfo() != null) {
            RoomInfo room = reservationDetails.getRoomInfo();
            // Opaque flow: the room type is used only when the feature flag is on, then the bed
            // type, then a generic localized label. Retail flow shows only the room type, so the
            // description can stay null.
            if (flowType == IHotelConfirmationAndTripsDataLayer.OPAQUE_MODE) {
                if (LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT && room.getRoomType() != null) {
                    roomDescription = room.getRoomType();
                } else if (room.getBedType() != null) {
                    roomDescription = room.getBedType();
                } else {
                    roomDescription = mView.getFragmentActivity().getString(R.string.confirm_opaque_room_type_text);
                }
            } else {
                if (room.getRoomType() != null) {
                    roomDescription = room.getRoomType();
                }
            }
        }

        mView.setStayInfo(checkInTime, checkOutTime, numRooms, numNights, numAdults, numChildren, hotelConfirmationNumber, itineraryNumber, roomDescription);

        SummaryOfCharges summaryOfCharges = reservationDetails.getSummaryOfCharges();

        // Each summary amount defaults to zero when the reservation has no charge summary; the
        // trip total always comes from the trip details.
        float subTotal = summaryOfCharges == null ? 0 : summaryOfCharges.getSubTotal();
        float taxesAndFees = summaryOfCharges == null ? 0 : summaryOfCharges.getTaxesAndFees();
        float discountAmtApplied = summaryOfCharges == null ? 0 : summaryOfCharges.getDiscountAmountApplied();
        float mandatoryFees = 0;
        float resortFeeTotal = summaryOfCharges == null ? 0 : summaryOfCharges.getResortFeeTotal();
        float tripTotal = tripDetails.getTripTotal();

        // The cancel button is set up only for a non-empty itinerary number, with the flow
        // reported as "opaque" or "retail".
        if ((!TextUtils.isEmpty(itineraryNumber))) {
            String reservationType;
            if (flowType == IHotelConfirmationAndTripsDataLayer.OPAQUE_MODE) {
                reservationType = "opaque";
            } else {
                reservationType = "retail";
            }

            mView.setCancelReservationButton(itineraryNumber, hotelName, checkInTime, checkOutTime, tripTotal,mDataLayer.isOrderLineStatusCanceled(), mDataLayer.shouldOpenCancelReservationSheet(), reservationType);
        }
        // With mandatory fees enabled, matching breakdown entries override the summary values, and
        // a later match of the same type wins. Example: entries Taxes and Fees 20 and Mandatory
        // Fees 15 give taxesAndFees 20, replacing the summary value, and mandatoryFees 15.
        if (LeanPlumVariables.isMandatoryFeeEnabled() && summaryOfCharges != null) {
            TaxesAndFeeBreakdown[] taxesAndFeeBreakdown = summaryOfCharges.getTaxesAndFeeBreakdown();
            if (taxesAndFeeBreakdown != null) {
                for (TaxesAndFeeBreakdown feeBreakDw : taxesAndFeeBreakdown) {
                    if (feeBreakDw.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                        mandatoryFees = feeBreakDw.getAmount();
                    }
                    if (feeBreakDw.getFeeType().equalsIgnoreCase("Taxes and Fees")) {
                        taxesAndFees = feeBreakDw.getAmount();
                    }
                }
            }
        }
        mView.setCostSummary(subTotal, taxesAndFees, discountAmtApplied, tripTotal, resortFeeTotal, mandatoryFees, reservationDetails.getSavedPercentage());

        // Reminder text is set only when the reservation carries a traveler advisory.
        if (reservationDetails.getTravelerAdvisory() != null) {
            String bookingRulesString = reservationDetails.getTravelerAdvisory().getBookingRules();
            String knowBeforeYouGo = reservationDetails.getTravelerAdvisory().getKnowBeforeYouGo();
            mView.setReminderText(bookingRulesString, knowBeforeYouGo);
        }

        // Collects markers for features shown on this screen; "|PBS" is appended when the post
        // booking survey appears and is passed to the woohoo banner.
        String tag = "";
        if (!mIsHotelTripDetail) {

            // Display the Post Booking Survey if we are in an Opaque Flow
            if (!mIsHotelTripDetail && flowType == IHotelConfirmationAndTripsDataLayer.OPAQUE_MODE && getBookingDataObject().getSolutionType() == HotelSolution.SolutionType.OPAQUE) {
                mView.setPostBookingSurvey();
                tag += "|PBS";
            }
            // First-load-only work for the booking flow. Notification triggers are scheduled here,
            // so a later data refresh does not schedule them again.
            if (mIsLoadingDataFirstTime) {
                HotelBookingDataObject bookingDataObject = getBookingDataObject();
                HotelDetailSolution selectedSolution = bookingDataObject != null ? bookingDataObject.getSelectedSolution() : null;
                boolean shouldShowBedTypesText = selectedSolution != null && selectedSolution.getBedTypeList().size() > 0;
                // overall satisfaction scaled by ten for use in woohoo banner
                int rangeOf50OverallSatisfaction = (int) (getBookingDataObject().getSelectedSolution().getExpediaAverageOverallSatisfaction() * 10);
                mView.updateEmsInfo(hotelSearchModelDataObject.getExtensionType() != null);
                mView.setWoohooBannerMessage(rating, rangeOf50OverallSatisfaction, tag, shouldShowBedTypesText);
                mNavController.scheduleNotificationTriggers(hotelDetails, checkInTime, checkOutTime, itineraryNumber);
            }
        }
        // Amenities of the two categories are joined, "others" first, into one fresh list for the
        // view.
        List<Amenity> amenitiesList = new ArrayList<>();

        amenitiesList.addAll(postPurchaseDataObject.getAmenitiesByType("AMENITY_OTHERS"));
        amenitiesList.addAll(postPurchaseDataObject.getAmenitiesByType("AMENITY_ACCESSIBLITY"));

        mView.setAmenities(amenitiesList);

        String location = null;
        boolean isUsingLocation = false;

        // The cross-sell location is the analytics location for Gaia searches and the typed
        // destination otherwise; with no search model it stays null and current-location use stays
        // false.
        if (hotelSearchModelDataObject != null) {
            if (hotelSearchModelDataObject.isGaiaSearch()) {
                location = hotelSearchModelDataObject.getAnalyticsLocation();
            } else {
                location = hotelSearchModelDataObject.getDestination();
            }
            isUsingLocation = hotelSearchModelDataObject.isCurrentLocationSearch();
        }

        mView.setCrossSellBanner(city, state, checkInTime, checkOutTime, location, isUsingLocation);
        mView.setHotelImage(getHotelImageUrls());

        // Retail and EMS bookings get an exact marker; other booking-flow cases draw the
        // neighborhood polygon. Without booking data, as in trip detail mode, only a marker at the
        // hotel coordinates is placed.
        if (getBookingDataObject() != null) {
            if (flowType == IHotelConfirmationAndTripsDataLayer.RETAIL_MODE || mIsHotelTripDetail || getBookingDataObject().getIsEMSBooking()) {
                mView.setMarkerOnMap(getBookingDataObject().getSelectedSolution(), hotelDetails.getLatLong().getLatitude(), hotelDetails.getLatLong().getLongitude());
            } else {
                buildPolygonForMap(getBookingDataObject().getSelectedSolution());
            }
        } else {
            mView.setMarkerOnMap(null, hotelDetails.getLatLong().getLatitude(), hotelDetails.getLatLong().getLongitude());
        }

        // Analytics for the screen fire once: trip detail first, otherwise by flow type.
        if (mIsLoadingDataFirstTime) {
            if (mIsHotelTripDetail) {
                mView.initOmnitureTripDetail();
            } else if (flowType == IHotelConfirmationAndTripsDataLayer.RETAIL_MODE) {
                mView.initOmnitureRetail(getBookingDataObject().getSolutionType(), numNights, numRooms, subTotal);
            } else if (flowType == IHotelConfirmationAndTripsDataLayer.OPAQUE_MODE) {
                mView.initOmnitureOpaque(getBookingDataObject().getSolutionType(), numNights, numRooms, subTotal);
            }
        }

        // Cleared after the first fill so later data updates only refresh content.
        mIsLoadingDataFirstTime = false;

        // The map is requested last, after markers or polygons have been given to the view.
        loadMap();
    }

    @Override
    public boolean isWaitingEnterTransition() {
        return (mLoadingState == STATE_LOADING_WAIT_ENTER_TRANSITION);
    }
    @Override
    public void onMapLoading(boolean isMapLoading) {
        mMapLoading = isMapLoading;
        if (!mMapLoading) {
            updateLoadingState(MAP_UNBLOCKED);
        }
    }

    @Override
    public void onActivitySharedTransitionDone() {
        if (mView.hasActivityTransition()) {
            updateLoadingState(ACTIVITY_TRANSITION_END);
        }
    }

    @Override
    public void destroy() {
        // Unregisters the observer so the data layer stops calling back. The DESTROYED state also
        // turns any later state events into no-ops.
        if (mDataLayer != null) {
            mDataLayer.removeObserver(this);
        }

        mLoadingState = STATE_LOADING_DESTROYED;
    }

    @Override
    public void loadMap() {
        mView.attemptToDisplayMap();
    }

    /**
     * Draws a polygon only when the solution has neighborhood bound vertices. The granular flag
     * picks an exact-location polygon built from the given solution; otherwise the neighborhood
     * polygon comes from the booking's selected solution.
     */
    public void buildPolygonForMap(HotelDetailSolution solution) {
        if (solution != null && solution.getNeighborhood() != null && solution.getNeighborhood().getBounds() != null && solution.getNeighborhood().getBounds().getVertices() != null) {
            if (LeanPlumVariables.shouldShowGranularNeighborhood(solution)) {
                mView.setExactLocationPolygonAndMarkerOnMap(solution, convertLatLongList(solution.getNeighborhood().getBounds().getVertices()));
            } else {
                Neighborhood neighborhood = getBookingDataObject().getSelectedSolution().getNeighborhood();
                mView.setPolygonAndMarkerOnMap(neighborhood.getId(), convertLatLongList(neighborhood.getBounds().getVertices()));
            }
        }
    }

    /**
     * Copies the API vertices into a new list typed by the interface. A null or empty input gives
     * an empty list.
     */
    private List<ILatLong> convertLatLongList(List<LatLong> apiLatLongList) {
        List<ILatLong> list = new ArrayList<>();

        if (apiLatLongList != null && apiLatLongList.size() > 0) {
            for (LatLong latLong : apiLatLongList) {
                list.add(latLong);
            }
        }

        return list;
    }

    @Override
    public void amenitiesClicked() {
        // The view builds the bundle that the navigator passes to the amenities screen.
        mNavController.launchAmenitiesView(mView.createAmenitiesBundle());
    }

    @Override
    public void mapDirectionsClicked() {
        // Assumes post-purchase data and hotel details exist, which holds once the view has been
        // filled.
        HotelDetails hotelDetails = mDataLayer.getPostPurchaseDataObject().getHotelDetails();
        mNavController.launchMapActivity(hotelDetails.getAddress(), hotelDetails.getLatLong(), hotelDetails.getHotelName());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void requestCanceled() {
    }

    @Override
    public void addToCalendarClicked() {
        String title = mView.getFragmentActivity().getString(R.string.hotel_calendar_title);
        PostPurchaseDataObject postPurchaseDataObject = mDataLayer.getPostPurchaseDataObject();
        if (postPurchaseDataObject == null) {
            return;
        }

        if (postPurchaseDataObject.getHotelDetails() == null) {
            return;
        }
        if (postPurchaseDataObject.getHotelDetails().getAddress() == null) {
            return;
        }
        String description = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getHotelName() + " (" + mDataLayer.getPostPurchaseDataObject().getHotelDetails().getPhoneNumber() + ")";
        String location = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getAddressLine1() + ", " + mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getCity() + ", " + mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getState();

        if (mDataLayer.getPostPurchaseDataObject().getReservation().getDuration() == null)
            return;

        Date beginTimeDate = HwViewUtils.getDateFromString(mDataLayer.getPostPurchaseDataObject().getReservation().getDuration().getStartDate(), API_DATE_FORMAT);
        Date endTimeDate = HwViewUtils.getDateFromString(mDataLayer.getPostPurchaseDataObject().getReservation().getDuration().getEndDate(), API_DATE_FORMAT);

        // Any exception from opening the calendar is turned into an error snack bar on the view's
        // root instead of escaping the click handler. The add-to-calendar analytics event is sent
        // only when the launch succeeds.
        try {
            HwViewUtils.launch(mView.getFragmentActivity(), title, location, description, beginTimeDate, endTimeDate);
            mView.initOmnitureAddToCalendar();
        } catch (Exception e) {
            IHWDefaultSnackBar snackBar = mNotificationManager.createSnackBarNotification(mView.getRoot().getContext(), IHWDefaultSnackBar.SnackBarType.DEFAULT, IHWDefaultSnackBar.AlertType.ERROR);
            snackBar.setContainer(mView.getRoot());
            snackBar.setDescription(mView.getFragmentActivity().getString(R.string.calendar_not_available));
            mNotificationManager.showNotification(snackBar);
            e.printStackTrace();
        }
    }

    @Override
    public void addressTextClicked() {
        // Opens the same map screen as the directions button.
        HotelDetails hotelDetails = mDataLayer.getPostPurchaseDataObject().getHotelDetails();
        mNavController.launchMapActivity(hotelDetails.getAddress(), hotelDetails.getLatLong(), hotelDetails.getHotelName());
    }

    @Override
    public void phoneNumberClicked() {
        HotelDetails hotelDetails = mDataLayer.getPostPurchaseDataObject().getHotelDetails();
        mNavController.launchPhoneNumberDialog(hotelDetails.getPhoneNumber());
    }

    /**
     * Accessors that let the view and navigator be replaced outside init.
     */
    public IHotelConfirmationMixedModeView getView() {
        return mView;
    }

    public void setView(IHotelConfirmationMixedModeView view) {
        mView = view;
    }

    public IHotelConfirmationNavigator getNavController() {
        return mNavController;
    }

    public void setNavController(IHotelConfirmationNavigator navController) {
        mNavController = navController;
    }

    @Override
    public void resortFeeLabelClicked() {
        // Reads the resort fee note from the traveler advisory, which must exist when this label
        // is shown.
        String resortFeeNote = mDataLayer.getPostPurchaseDataObject().getReservationDetails().getTravelerAdvisory().getResortFeeNote();
        mNavController.launchResortFeeDialog(resortFeeNote);
    }

    @Override
    public void cancelPhoneCallClicked() {
        mNavController.launchDialerApp();
    }

    @Override
    public void onEmsOptionClicked() {
        if (mExtendMyStayOptionsRS != null) {
            String itineraryNumber = mDataLayer.getPostPurchaseDataObject().getTripDetails().getItineraryNumber();
            mNavController.launchEmsActivity(itineraryNumber);
        } else {
            mView.hideEmsOptionButton();
        }
    }

    @Override
    public void dataUpdate(ResultError error) {
        if (mNavController.isFinishing()) {
            return;
        }

        updateLoadingState(DETAILS_DATA_READY);
    }

    @Override
    public void dataRetrievalError(ResultError error) {
        mNavController.handleError(error);
    }

    @Override
    public void homePageShouldBeDisplayed() {
        mNavController.launchHomePage();
    }

    @Override
    public void rateThisAppDialogShouldBeDisplayed() {
        if (!mIsHotelTripDetail) {
            mNavController.launchRateThisAppDialog();
        }
    }

    /**
     * Collects photo URLs in the order of the hotel's photos, and returns an empty list when there
     * are none.
     */
    public List<String> getHotelImageUrls() {
        List<Photo> hotelPhotoList = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getHotelPhotos();
        List<String> imageUrlList = new ArrayList<>();

        if (hotelPhotoList.size() > 0) {
            for (Photo photo : hotelPhotoList) {
                imageUrlList.add(photo.getPhotoURL());
            }
        }
        return imageUrlList;
    }

    /**
     * Returns null in trip detail mode, so every caller must handle a missing search model there.
     */
    private HotelSearchModelDataObject getHotelSearchModelDataObject() {
        if (!mIsHotelTripDetail) {
            return mDataLayer.getHotelSearchModelDataObject();
        } else {
            return null;
        }
    }

    /**
     * Returns null in trip detail mode, like the search model accessor above.
     */
    private HotelBookingDataObject getBookingDataObject() {
        if (!mIsHotelTripDetail) {
            return mDataLayer.getBookingDataObject();
        } else {
            return null;
        }
    }

    /**
     * Deletes the cached discount code from the local database and ignores the result.
     */
    private void deleteDiscountCode() {
        DataLayerRequest request = new DataLayerRequest<>(null,
            DiscountCodeDTO.class, DataStoreRequestType.DATABASE);

        mDataAccessLayer.delete(request).subscribe(new HwSimpleSubscriber());
    }

    /**
     * When a discount was applied earlier and the trip still shows a positive discount, only the
     * banner is shown. Otherwise the cached code is read; a SUCCESS status with a positive amount
     * marks it applied, shows the banner and deletes the cache, and other statuses are only
     * logged.
     */
    public void checkCachedDiscountCode() {
        TripDetails tripDetails = mDataLayer.getPostPurchaseDataObject().getTripDetails();
        if (tripDetails == null) {
            mDiscountCodeApplied = false;
            return;
        }
        // Captured as final so the asynchronous callback sees the amount as it was when the read
        // started.
        final float discountAmount = tripDetails.getDiscountAmountApplied();

        if (!mDiscountCodeApplied || !(discountAmount > 0)) {
            DataLayerRequest request = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
            mDataAccessLayer.read(request).subscribe(new HwSimpleSubscriber<DiscountCodeDTO>() {
                @Override
                public void onHwNext(DiscountCodeDTO response) {
                    String responseStatusCodeCategory = response.getStatusCodeCategory();
                    if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(responseStatusCodeCategory)) {
                        Logger.d(TAG, "success for dccid");

                        if (discountAmount > 0) {
                            mDiscountCodeApplied = true;
                            mView.setDiscountCodeAppliedBannerAndLabel(discountAmount);

                            // Delete the cached discount code once it has been applied
                            deleteDiscountCode();
                        }
                    } else if (DiscountStatus.Category.BUSINESS_ERROR.toString().equalsIgnoreCase(responseStatusCodeCategory)) {
                        Logger.d(TAG, "business error for dccid");
                    } else if (DiscountStatus.Category.INVALID_INPUT.toString().equalsIgnoreCase(responseStatusCodeCategory)) {
                        Logger.d(TAG, "invalid input for dccid");
                    }
                }
            });
        } else {
            mView.setDiscountCodeAppliedBannerAndLabel(discountAmount);
        }
    }

    /**
     * Builds "city, state" from the hotel address and appends a country for non-US hotels. A
     * three-letter code is replaced by the two-letter code the conversion returns, or kept as is
     * when the conversion returns empty. Example: city Austin, state TX, country USA gives
     * "Austin, TX". Without post-purchase data, the result is empty.
     */
    private String buildDestinationFromHotelDetails() {
        StringBuilder sb = new StringBuilder();
        if(mDataLayer.getPostPurchaseDataObject() != null) {
            String city = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getCity();
            String state = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getState();
            String country = mDataLayer.getPostPurchaseDataObject().getHotelDetails().getAddress().getCountry();

            sb.append(city)
              .append(COMMA)
              .append(state);

            if (country != null && !country.equalsIgnoreCase("USA") && !country.equalsIgnoreCase("US")) {
                String countryCode = LocaleUtils.convertAlpha3toAlpha2CountryCode(country);
                if (!countryCode.isEmpty()) {
                    sb.append(COMMA)
                      .append(countryCode);
                } else {
                    sb.append(COMMA)
                      .append(country);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void crossSellBannerClicked() {
        String destinationName;
        String resolvedLocationName;
        Date checkInDate;
        Date checkOutDate;
        // The booking flow takes destination and dates from the search model, and an empty Gaia
        // analytics location falls back to the hotel address. Trip detail mode uses the hotel
        // address and the reservation's start and end dates.
        if (!mIsHotelTripDetail) {
            HotelSearchModelDataObject hotelSearchModelDataObject = getHotelSearchModelDataObject();

            if (hotelSearchModelDataObject.isGaiaSearch()) {
                destinationName = hotelSearchModelDataObject.getAnalyticsLocation();
                if (TextUtils.isEmpty(destinationName)) {
                    destinationName = buildDestinationFromHotelDetails();
                }
                resolvedLocationName = destinationName;
            } else {
                destinationName = hotelSearchModelDataObject.getDestination();
                resolvedLocationName = hotelSearchModelDataObject.getResolvedDestination();
            }
            checkInDate = hotelSearchModelDataObject.getCheckInDate();
            checkOutDate = hotelSearchModelDataObject.getCheckOutDate();
        } else {
            destinationName = buildDestinationFromHotelDetails();
            resolvedLocationName = destinationName;

            checkInDate = HwViewUtils.getDateFromString(mDataLayer.getPostPurchaseDataObject().getReservation().getDuration().getStartDate(), API_DATE_FORMAT);
            checkOutDate = HwViewUtils.getDateFromString(mDataLayer.getPostPurchaseDataObject().getReservation().getDuration().getEndDate(), API_DATE_FORMAT);
        }
        mNavController.launchCarsResultsView(destinationName, resolvedLocationName, checkInDate, checkOutDate);
    }


    @Override
    public boolean isDiscountCode() {
        return mDataLayer.getPostPurchaseDataObject() != null && mDataLayer.getPostPurchaseDataObject().getTripDetails() != null && mDataLayer.getPostPurchaseDataObject().getTripDetails().getDiscountAmountApplied() > 0;
    }

    @Override
    public void sendPBSReport(boolean didYouLikeThisHotelForBooking) {
        PostPurchaseDataObject postPurchaseDataObject = mDataLayer.getPostPurchaseDataObject();
        if (postPurchaseDataObject == null) {
            return;
        }
        TripDetails tripDetails = postPurchaseDataObject.getTripDetails();
        if (tripDetails == null) {
            return;
        }
        HotelReservationDetails reservationDetails = postPurchaseDataObject.getReservationDetails();
        if (reservationDetails == null) {
            return;
        }

        Reservation reservation = postPurchaseDataObject.getReservation();
        if (reservation == null || mTimeStamp == null) {
            return;
        }

        String opacityCode = reservationDetails.getOpacityCode();
        PostBookingSurveyModel model = new PostBookingSurveyModel(mDeviceInfo.getDeviceId(), mCustomerProfile.getCustomerId(), tripDetails.getItineraryNumber(),
            mTimeStamp.getTime(), reservation.getProductVertical(), opacityCode, didYouLikeThisHotelForBooking);

        mDataLayer.sendPostPurchaseSurvey(model);
    }

    protected HotelConfirmationMixedModePresenter(){
        mIsLoadingDataFirstTime = true;
    }
}
