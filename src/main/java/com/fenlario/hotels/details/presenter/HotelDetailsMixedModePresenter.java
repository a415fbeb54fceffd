/*
 * Drives a hotel details screen in two modes, retail and opaque, between a data layer, a view and
 * a navigation controller. init stores the view and controller, registers as a data-layer observer
 * and starts a small loading state machine. That machine renders a first layout from the search
 * result, then waits for the details data and, if a map snapshot is still loading, for the map
 * before rendering the full details. Click handlers wrap the shared booking data object in
 * Parceler bundles and hand them to the controller. destroy clears the view and controller and
 * parks the machine in a state that ignores further events.
 */
package com.fenlario.hotels.details.presenter;

import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.Charges;
import com.fenlario.common.api.response.details.RoomInfo;
import com.fenlario.common.api.response.details.SummaryOfCharges;
import com.fenlario.common.api.response.details.TaxesAndFeeBreakdown;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.fragment.HwFragment;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.BedType;
import com.fenlario.hotel.api.response.details.ExpediaCustomerRatings;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.details.FenlarioCustomerRatings;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.details.api.IHotelDetailsDataObserver;
import com.fenlario.hotels.details.api.IHotelDetailsMapPresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeNavController;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeView;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModePresenterSubComponent;
import com.fenlario.hotels.details.fragment.R;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.vibes.BadgeTypeKt;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

public class HotelDetailsMixedModePresenter
        implements IHotelDetailsMixedModePresenter, IHotelDetailsDataObserver {

    /**
     * Bed-choice codes passed to the opaque analytics call as bedTypeValue; which one is picked is
     * decided in the opaque branch of the details render.
     */
    private static final int BED_CHOICE_NO_RECORD = 0;
    public static final int BED_CHOICE_FALSE_POSITIVE = 1;
    public static final int BED_CHOICE_TRUE_POSITIVE = 2;
    public static final String TAG = HotelDetailsMixedModePresenter.class.getName();

    static final String KBYG_STRING_DELIMITER = "|";

    @Inject
    IHotelDetailsMixedModeDataLayer mDataLayer;
    @Inject
    IHotelDetailsMapPresenter mMapPresenter;
    @Inject
    protected ICustomerProfile mCustomerProfile;
    @Inject
    LocaleUtils mLocaleUtils;
    /**
     * Set by init and cleared by destroy; the review callbacks read it through getViewOf so
     * results arriving after destroy are dropped.
     */
    private IHotelDetailsMixedModeView mView;
    /**
     * Also set by init and cleared by destroy; dataUpdate and most click handlers do nothing while
     * it is null.
     */
    private IHotelDetailsMixedModeNavController mNavController;
    /**
     * Passed to setPropertyDescription during the opaque details render; showingMaxLines updates
     * it.
     */
    private boolean mShowMaxLinePropertyDescription = false;
    /**
     * True while the map is still loading; the state machine reads it to decide whether to wait
     * for the map snapshot before the final render.
     */
    private boolean mMapLoading = false;
    /**
     * Reset on every search-solution render and set only by the granular-neighborhood polygon
     * path; reported to opaque analytics.
     */
    private boolean mMicroHood;


    // State machine events for the map snapshot and hotel details data to be loaded
    // before we render the final view
    private final int DETAILS_DATA_NOT_AVAILABLE = 0;
    private final int SKIP_LOADING = 1;
    private final int DETAILS_DATA_READY = 2;
    private final int ACTIVITY_TRANSITION_END = 3;
    private final int MAP_UNBLOCKED = 5;

    // State value for the state machine
    private final int STATE_LOADING_NOT_START = 0;
    private final int STATE_LOADING_DONE = 2;
    private final int STATE_LOADING_WAIT_MAP_SNAPSHOT = 5;
    private final int STATE_LOADING_WAIT_DATA = 6;
    private final int STATE_LOADING_DESTROYED = 7;

    /**
     * Holds one of the STATE_LOADING_* values; changed only through the two-argument
     * updateLoadingState.
     */
    private int mLoadingState;
    /**
     * Cached by the final details render so a later guaranteed-hotels update can check the last
     * booked hotel; null before that render and after destroy.
     */
    private HotelDetailSolution tempHotelSolution=null;


    @Inject
    public HotelDetailsMixedModePresenter(Provider<HotelDetailsMixedModePresenterSubComponent.Builder>
            hotelDetailsMixedModePresenterSubComponent) {

        hotelDetailsMixedModePresenterSubComponent.get().build().inject(this);

    }

    /**
     * Leaves the injected fields unset; the package-private setters at the end can supply the data
     * layer, view and controller instead.
     */
    protected HotelDetailsMixedModePresenter() {
    }

    @Override
    public void init(IHotelDetailsMixedModeView view, IHotelDetailsMixedModeNavController navController) {

        mView = view;
        mNavController = navController;
        // Registered before the request is made so that a details update raised by the request
        // reaches dataUpdate.
        mDataLayer.addObserver(this);
        // Reset first so the event sent by requestHotelDetails is accepted from the NOT_START
        // state.
        mLoadingState = STATE_LOADING_NOT_START;

        requestHotelDetails();
    }

    @Override
    public void dataUpdate(IHotelDetailsDataObserver.RESULT_TYPE type) {
        // A null controller means init has not run or destroy has, so every update is ignored.
        if (mNavController != null) {
            if (type == IHotelDetailsDataObserver.RESULT_TYPE.DETAILS_UPDATE) {
                // Details data arriving only advances the state machine; rendering happens inside
                // updateLoadingState when the state allows it.
                updateLoadingState(DETAILS_DATA_READY);
            } else if (type == IHotelDetailsDataObserver.RESULT_TYPE.GUARANTEED_HOTELS_UPDATE) {
                mView.setupComparableHotelsView(mDataLayer.getGuaranteedHotelsList());
                // Uses the solution cached by the final render; before that render it is null and
                // showLastHotelBooked does nothing.
                showLastHotelBooked(tempHotelSolution, mDataLayer.getGuaranteedHotelsList(),
                        mDataLayer.getLastHotelBookedUrls());

            }else if (type == IHotelDetailsDataObserver.RESULT_TYPE.CONTENT_UPDATE) {
                // Exact room photos are set up first so that getBestExactPhoto has photos to
                // choose from.
                mNavController.setupExactRoomPhotos();
                mView.setupOpaqueContent(
                        mNavController.getBestExactPhoto(),
                        mNavController.getReviewSentimentData()
                );
            }
        }
    }

    @Override
    public void resume() {
        // Compares the data layer's status with the value of STATE_LOADING_DONE (2); anything
        // else, or a map still loading, brings the loading layout back.
        if (mMapLoading || mDataLayer.getStatus() != STATE_LOADING_DONE) {
            mNavController.showLoadingLayout();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        // Drops every reference to the view side and moves to DESTROYED, where updateLoadingState
        // ignores all events, so late data or map callbacks render nothing.
        tempHotelSolution=null;
        mView = null;
        mNavController = null;
        if (mDataLayer != null) {
            mDataLayer.removeObserver(this);
        }
        mShowMaxLinePropertyDescription = true;
        mLoadingState = STATE_LOADING_DESTROYED;
    }

    @Override
    public void requestCanceled() {
    }

    @Override
    public boolean isSelectARoomClicked() {
        return mDataLayer.isRoomTypeSelected();
    }

    @Override
    public boolean isParticipatingInGuaranteedHotels() {
        return mDataLayer.isParticipatingInGuaranteedHotels();
    }

    @Override
    public boolean isGuaranteedHotelsAvailable() {
        return mDataLayer.isGuaranteedHotelsAvailable();
    }

    @Override
    public boolean isGuaranteedHotelsShown() {
        return mDataLayer.isGuaranteedHotelsShown();
    }

    @Override
    public void setGuaranteedHotelsShown(boolean shown) {
        mDataLayer.setGuaranteedHotelsShown(shown);
    }

    /**
     * Records whether the map is still loading; once it is not, the state machine is unblocked.
     *
     * @param done true while the map is still loading
     */
    @Override
    public void onMapLoading(boolean done) {
        // A false value fires MAP_UNBLOCKED, which only matters in WAIT_MAP_SNAPSHOT; in any other
        // state the event is ignored, but the cleared flag lets a later DETAILS_DATA_READY go
        // straight to DONE.
        mMapLoading = done;
        if (!done) {
            updateLoadingState(MAP_UNBLOCKED);
        }
    }

    @Override
    public void reviewsClicked(int scrollPosition) {
        if (mNavController != null) {
            // The bundle carries the booking object, review sentiment data and the scroll position
            // to open the reviews at.
            Bundle bundle = createHotelDetailsReviewsBundle(scrollPosition);
            mNavController.launchReviewsView(bundle);
        }
    }

    @Override
    public void healthAmenitiesClicked(List<Amenity> list) {
        if (mNavController != null) {
            // The helper returns null for a null or empty list, in which case no screen is
            // launched.
            Bundle bundle = createSanitationAmenitiesBundle(list);
            if (bundle != null) {
                mNavController.launchAmenitiesView(bundle);
            }
        }
    }

    @Override
    public void amenitiesClicked() {
        if (mNavController != null) {
            Bundle bundle = createAmenitiesBundle();
            mNavController.launchAmenitiesView(bundle);
        }
    }

    @Override
    public void selectRoomTypeClicked(boolean showCancellationPolicy) {
        if (mNavController != null) {
            // Marked selected before navigating, so a later continue press in retail mode goes
            // straight to booking.
            mDataLayer.setRoomTypeSelected();
            Bundle bundle = createRoomTypeSelectionBundle(showCancellationPolicy);
            mNavController.launchRoomTypeSelectionView(bundle);
        }
    }

    @Override
    public void setBedTypeClicked() {
        mDataLayer.setBedTypeSelected();
    }

    @Override
    public void discountCodeBannerIsDismissed() {
        // The dismissed flag is written back through the data layer; setUpDiscountCodeBanner then
        // skips the success banner for this code.
        DiscountCodeDTO discountCodeDTO = mDataLayer.getDiscountCodeDTO();
        discountCodeDTO.setDismissed(true);
        mDataLayer.updateDiscountCodeDataObject(discountCodeDTO);
    }

    @Override
    public void discountCodeIsExpired() {
        mDataLayer.deleteDiscountCode();
    }

    @Override
    public void selectBedTypeClicked() {
        if (mNavController != null) {
            // Don't allow the user to go to the BED selection page if the bed list is
            // missing or empty
            List<BedType> bedList = mDataLayer.getBookingDataObject().getBedTypeList();
            if (bedList == null || bedList.size() == 0) {
                mNavController.showBedSelectionEducation();
                return;
            }

            // Marking the bed type selected here is what makes isOpaqueBedDone return true on the
            // next continue press.
            mDataLayer.setBedTypeSelected();
            Bundle bundle = createBedTypeSelectionBundle();
            mNavController.launchBedTypeSelectionView(bundle);
        }
    }

    @Override
    public void continueButtonClicked() {
        if (mNavController == null) {
            return;
        }

        // Retail takes two presses: the first opens room selection and marks it done, the second
        // books. Opaque books once isOpaqueBedDone holds, otherwise opens bed selection. Any other
        // mode does nothing.
        int detailsMode = mDataLayer.getDetailsMode();

        if (detailsMode == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE) {
            if (mDataLayer.isRoomTypeSelected()) {
                Bundle bundle = createBookingBundle();
                mNavController.launchBookingView(bundle);
            } else {
                mDataLayer.setRoomTypeSelected();
                Bundle bundle = createRoomTypeSelectionBundle(false);
                mNavController.launchRoomTypeSelectionView(bundle);
            }
        } else if (detailsMode == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE) {
            if (isOpaqueBedDone()) {
                Bundle bundle = createBookingBundle();
                mNavController.launchBookingView(bundle);
            } else {
                mDataLayer.setBedTypeSelected();
                Bundle bundle = createBedTypeSelectionBundle();
                mNavController.launchBedTypeSelectionView(bundle);
            }
        }
    }

    /**
     * For opaque path, we have an additional flow where bed selection is an optional step.
     * Hence we need to check before we allow the user to proceed to booking.
     *
     * @return true if the opaque hotel has no bed choice or a bed type has been selected
     */
    @Override
    public boolean isOpaqueBedDone() {
        int detailsMode = mDataLayer.getDetailsMode();

        if (detailsMode == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE) {

            // Check if the hotel doesn't show bed selection i.e bed list is null or bed list
            // size is 0
            List<BedType> bedTypes = mDataLayer.getBookingDataObject().getBedTypeList();

            if (bedTypes == null || bedTypes.size() == 0) {
                return true;
            }

            // Check if the user has selected the bed type yet
            return mDataLayer.isBedTypeSelected();
        }

        // Any non-opaque mode reports false; continueButtonClicked only calls this for opaque
        // mode.
        return false;
    }

    @Override
    public void imageClicked() {

        int detailsMode = mDataLayer.getDetailsMode();

        if (detailsMode == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE) {
            if (mDataLayer.getHotelDetailSolution() != null &&
                    mDataLayer.getHotelDetailSolution().getHotelImageUrls() != null) {

                List<String> imageUrlList = mDataLayer.getHotelDetailSolution().getHotelImageUrls()
                        .getImageUrlList();

                // The gallery opens only with more than two images: three URLs open it at index 0,
                // two or fewer do nothing.
                if (imageUrlList == null || imageUrlList.size() <= 2) {
                    return;
                }

                if (mNavController != null) {
                    Bundle bundle = createRetailImageGalleryBundle(imageUrlList);
                    mNavController.launchRetailImageGallery(bundle);
                }
            }
        } else if (detailsMode == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE) {
            if (mNavController != null) {
                // Opaque mode has no URL list check; the controller opens its own photos view.
                mNavController.launchOpaquePhotosView();
                return;
            }
        }
    }

    @Override
    public boolean isCurrentLocationSearch() {
        return mDataLayer.getHotelSearchModelDataObject().isCurrentLocationSearch();

    }

    @Override
    public void dataRetrievalError(int errorMessageId, ResultError resultError, HotelDetailSolution solution) {
        // Error reporting is handed straight to the controller, which must be non-null here.
        mNavController.handleError(errorMessageId, resultError, solution);
    }

    @Override
    public void priceChangedError(int errorMessageId, HotelDetailSolution solution) {
        mNavController.priceChanged(errorMessageId, solution);
    }

    @Override
    public void fetchFirstReview(HotelSolution solution, IDeviceInfo deviceInfo) {
        // The token is read from the view's activity, so this needs a live view at call time.
        String oAuthToken = UserUtils.getOAuthTokenForUser(mView.getHotelDetailsActivity());
        // Results are delivered through getViewOf at callback time, so a presenter destroyed while
        // the request runs skips the view update.
        mDataLayer.fetchFirstReview(solution, deviceInfo, oAuthToken,4, new HwSubscriber<HotelReviewsRS>() {
            @Override
            public void onHwNext(HotelReviewsRS hotelReviewsResponse) {
                if (getViewOf(HotelDetailsMixedModePresenter.this) != null) {
                    getViewOf(HotelDetailsMixedModePresenter.this).onReviewsReceived(hotelReviewsResponse);
                }
            }

            @Override
            public void onHwError(DataLayerError error) {
                if (getViewOf(HotelDetailsMixedModePresenter.this) != null) {
                    // A failure is reported to the same view method with null instead of a
                    // response.
                    getViewOf(HotelDetailsMixedModePresenter.this).onReviewsReceived(null);
                }
            }

            @Override
            public void onHwCompleted() {
                //nothing to do.
            }
        });
    }
    @Override
    public void fetchOpaqueHotelContent() {
        mDataLayer.requestOpaqueHotelContent();
    }

    @Override
    public void loadMap() {
        // Only asks the view to try showing the map; mMapLoading is changed only through
        // onMapLoading.
        mView.attemptToDisplayMap();
    }

    @Override
    public void showingMaxLines(boolean maxingMaxLines) {
        mShowMaxLinePropertyDescription = maxingMaxLines;
    }

    // Our main call for retrieving data from the Data layer.
    private void requestHotelDetails() {
        // Check whether the hotel details data is already available.
        if (mDataLayer.getStatus() != STATE_LOADING_DONE) {
            // The data layer's status is compared against the value of STATE_LOADING_DONE (2);
            // this choice is made before the request below is issued.
            updateLoadingState(DETAILS_DATA_NOT_AVAILABLE);
        } else {
            // Since the data is already available for rendering, skip waiting for it.
            updateLoadingState(SKIP_LOADING);
        }

        // Opaque mode requests the discount code together with the hotel details
        if (mDataLayer.getDetailsMode() == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE) {

            mDataLayer.requestDiscountCodeObjectAndHotelDetails();

        } else {
            mDataLayer.requestHotelDetailsData();
        }
    }

    // State machine for rendering the hotel details views: We are waiting for the details
    // data to be loaded and (optionally) the map snapshot before rendering the final view
    private void updateLoadingState(int event) {
        // Moves the bookkeeping of the state machine here so we can check a central place if we
        // want to debug eventx
        final int currentState = mLoadingState;

        // Transitions: NOT_START with NOT_AVAILABLE goes to WAIT_DATA after the search-solution
        // render; NOT_START with SKIP_LOADING renders the search solution, then goes to
        // WAIT_MAP_SNAPSHOT if the map is loading or to DONE with the final render; WAIT_DATA with
        // DATA_READY makes the same map check; WAIT_MAP_SNAPSHOT with MAP_UNBLOCKED goes to DONE
        // and renders. Example: data not ready and map loading gives NOT_START, WAIT_DATA, then
        // WAIT_MAP_SNAPSHOT on data, then DONE on map.
        switch (mLoadingState) {
            case STATE_LOADING_NOT_START:
                if (event == DETAILS_DATA_NOT_AVAILABLE) {
                    // The new state is recorded before the search-solution render, so the render
                    // runs with WAIT_DATA already set.
                    updateLoadingState(event, STATE_LOADING_WAIT_DATA);
                    updateViewWithSearchSolution();

                } else if (event == SKIP_LOADING) {
                    // mMapLoading is read only after the search-solution render has run, so the
                    // value it holds at that point decides whether to wait for the map.
                    updateViewWithSearchSolution();

                    if (mMapLoading) {
                        // Wait for the map snapshot
                        updateLoadingState(event, STATE_LOADING_WAIT_MAP_SNAPSHOT);
                    } else {
                        updateLoadingState(event, STATE_LOADING_DONE);
                        updateViewWithSolutionDetails();
                    }
                } else {
                    // Any other event arriving before loading starts is only logged; the state
                    // stays NOT_START.
                    Logger.e(TAG, "Error: unexpedted updateLoadingState" + mLoadingState + " event:" + event);
                }

                break;
            case STATE_LOADING_WAIT_DATA:
                // Other events here, such as MAP_UNBLOCKED, are dropped; map readiness is
                // rechecked through mMapLoading when the data arrives.
                if (event == DETAILS_DATA_READY) {
                    if (mMapLoading) {
                        // Wait for the map snapshot
                        updateLoadingState(event, STATE_LOADING_WAIT_MAP_SNAPSHOT);
                    } else {
                        updateLoadingState(event, STATE_LOADING_DONE);
                        updateViewWithSolutionDetails();
                    }
                }
                break;
            case STATE_LOADING_WAIT_MAP_SNAPSHOT:
                // Only the map unblocking ends this wait; a repeated DATA_READY leaves the state
                // unchanged.
                if (event == MAP_UNBLOCKED) {
                    updateLoadingState(event, STATE_LOADING_DONE);
                    updateViewWithSolutionDetails();
                }
                break;
            // DONE and DESTROYED accept no events, so the final render happens at most once per
            // init.
            case STATE_LOADING_DONE:
                break;
            case STATE_LOADING_DESTROYED:
                break;
            // Reached only when mLoadingState holds a value outside the five STATE_LOADING_*
            // constants.
            default:
                // We did not handle the event
                Logger.e(TAG, "Error: updateLoadingState" + mLoadingState + " event:" + event);
        }

        // Log events that did not change the state
        if (mLoadingState == currentState) {
            // Written at verbose level, the same level as real transitions, so the log shows each
            // event whether it moved the state or not.
            Logger.v(HotelDetailsMixedModePresenter.class.getName(), "LoadingState: " +
                    getStateName(currentState) + " (" + getEventName(event) + ") -> " +
                    getStateName(mLoadingState));
        }
    }

    /**
     * Only records and logs the transition; callers do any rendering themselves after calling it.
     */
    private void updateLoadingState(int event, int newState) {
        Logger.v(HotelDetailsMixedModePresenter.class.getName(), "LoadingState: " +
                getStateName(mLoadingState) + " (" + getEventName(event) + ") -> " +
                getStateName(newState));

        mLoadingState = newState;
    }

    private String getEventName(int event) {
        String eventName;

        // Used only for log labels; values without a case map to "Unknown".
        switch (event) {
            case DETAILS_DATA_NOT_AVAILABLE:
                eventName = "not_available";
                break;
            case SKIP_LOADING:
                eventName = "skip_loading";
                break;
            case DETAILS_DATA_READY:
                eventName = "data_ready";
                break;
            case ACTIVITY_TRANSITION_END:
                eventName = "transition_end";
                break;
            case MAP_UNBLOCKED:
                eventName = "map_unlocked";
                break;
            default:
                eventName = "Unknown";
        }

        return eventName;
    }

    private String getStateName(int state) {
        String stateName;

        // Log labels for the states; unmatched values map to "UNKNOWN_STATE".
        switch (state) {
            case STATE_LOADING_NOT_START:
                stateName = "NOT_START";
                break;
            case STATE_LOADING_DONE:
                stateName = "LOADING_DONE";
                break;
            case STATE_LOADING_WAIT_MAP_SNAPSHOT:
                stateName = "WAIT_MAP_SNAPSHOT";
                break;
            case STATE_LOADING_WAIT_DATA:
                stateName = "WAIT_DATA";
                break;
            case STATE_LOADING_DESTROYED:
                stateName = "DESTROYED";
                break;
            default:
                stateName = "UNKNOWN_STATE";
        }

        return stateName;
    }

    /**
     * Renders the initial view from the search solution.
     */
    private void updateViewWithSearchSolution() {
        // mMicroHood is reset and the base layouts are built even when the booking object is
        // missing, so the view always gets its first layout.
        int detailsMode = mDataLayer.getDetailsMode();
        mMicroHood = false;
        mView.initFirstVisibleLayout(detailsMode);
        mView.initLayout();

        if (mDataLayer.getBookingDataObject() == null) {
            Logger.e(TAG, "updateViewWithSearchSolution failed");
            return;
        }
        HotelSearchModelDataObject searchModelDataObject = mDataLayer.getHotelSearchModelDataObject();
        HotelSolution hotelSolution = mDataLayer.getHotelSolution();

        // Read from the search result, so the rating shows before the details data arrives.
        float starRating = hotelSolution.getStarRating();
        mView.setStarRating(starRating);

        String neighborhood = null;
        if (detailsMode == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE) {
            // Set just the hotel name for now
            String hotelName = hotelSolution.getSolutionName();

            // Set our map image for now
            if (hotelSolution.getHotelLatLong() != null) {
                // The retail map marker is placed only when the search result has coordinates;
                // without them loadMap is not called in this mode either.
                mMapPresenter.setMarkerOnMap(
                        mView.getHotelDetailsActivity(), this, mView.getMapContainer(),
                        hotelSolution.getNeighborhoodId(),
                        hotelSolution.getHotelLatLong().getLatitude(),
                        hotelSolution.getHotelLatLong().getLongitude(),
                        searchModelDataObject.getSearchGeoPoint(),
                        null, false);

                loadMap();
            }

            // Update our views
            Neighborhood hotelNeighborhood = hotelSolution.getNeighborhood();

            if (hotelNeighborhood != null) {
                neighborhood = hotelNeighborhood.getName();
            }

            // The header is skipped when the name is null; a missing neighborhood is passed as
            // null.
            if (hotelName != null) {
                mView.setRetailHotelHeader(hotelName, neighborhood);
            }

            // Set our image
            List<String> imageLinks = hotelSolution.getImageUrlList();
            mView.setRetailHotelImage(imageLinks);
        } else if (detailsMode == IHotelDetailsMixedModeDataLayer.OPAQUE_DETAILS_MODE) {
            // Opaque map precedence: exact pin first, then the granular polygon, whose result is
            // kept in mMicroHood, then the default polygon around the search point.
            if (LeanPlumVariables.shouldShowExactHotelLocationPin(hotelSolution)) {
                mMapPresenter.setMarkerOnMap(
                        mView.getHotelDetailsActivity(), this, mView.getMapContainer(),
                        hotelSolution.getNeighborhoodId(),
                        hotelSolution.getHotelLatLong().getLatitude(),
                        hotelSolution.getHotelLatLong().getLongitude(),
                        null,
                        mView.getHotelDetailsActivity().getResources().getString(R.string.hotel_location), true);
            } else if (LeanPlumVariables.shouldShowGranularNeighborhood(hotelSolution)) {
                mMicroHood = mMapPresenter.buildHotelLocationPolygonForMap(mView.getHotelDetailsActivity(),
                        this, mView.getMapContainer(), mDataLayer.getHotelSolution());
            } else {
                mMapPresenter.buildPolygonForMap(mView.getHotelDetailsActivity(),
                        this, mView.getMapContainer(), mDataLayer.getHotelSolution(),
                        searchModelDataObject.getSearchGeoPoint());
            }

            // Unlike retail, opaque mode always asks the view to display the map.
            loadMap();
            String hotelName = hotelSolution.getSolutionName();
            // Update our views
            Neighborhood hotelNeighborhood = hotelSolution.getNeighborhood();

            if (hotelNeighborhood != null) {
                neighborhood = hotelNeighborhood.getName();
            }

            mView.setOpaqueHotelHeader(hotelName, neighborhood);
            // The rating is scaled by ten and truncated to an int, so 3.5 becomes 35 and 4.0
            // becomes 40.
            mView.setHotelImageForStarRating((int) (starRating * 10));

        }
    }

    /**
     * Renders the final view once the hotel details data has been loaded.
     */
    private void updateViewWithSolutionDetails() {
        // Called before the null check, so the loading UI is dismissed even when the render below
        // bails out.
        mView.onLoadingDone();

        HotelSearchModelDataObject searchModelDataObject =
                mDataLayer.getHotelSearchModelDataObject();
        HotelBookingDataObject bookingDataObject = mDataLayer.getBookingDataObject();
        if (bookingDataObject == null || bookingDataObject.getSelectedSolution() == null) {
            Logger.d(TAG, "updateViewWithSolutionDetails failed");
            return;
        }

        Logger.v(TAG, "updateViewWithSolutionDetails succeed");

        HotelDetailSolution hotelDetailSolution  =bookingDataObject.getSelectedSolution();
        // Cached for the guaranteed-hotels update in dataUpdate.
        tempHotelSolution = hotelDetailSolution;
        float starRating = hotelDetailSolution.getStarRating();
        RoomInfo roomInfo = bookingDataObject.getSelectedRoomType();
        float displayPrice;
        float strikeThroughPrice;
        SummaryOfCharges summaryOfCharge;

        // Prices come from the selected room's charge summary when a room is selected, otherwise
        // from the solution's summary and charges.
        if (roomInfo != null) {
            summaryOfCharge = roomInfo.getSummaryOfCharges();
            displayPrice = summaryOfCharge.getDailyRate();
            strikeThroughPrice = summaryOfCharge.getStrikeThruPrice();
        } else {
            summaryOfCharge = hotelDetailSolution.getSummaryOfCharges();
            displayPrice = hotelDetailSolution.getCharges().getDisplayPrice();
            strikeThroughPrice = hotelDetailSolution.getCharges().getStrikeThruPrice();
        }

        float resortFee = summaryOfCharge.getResortFee();
        String resortFeeType = summaryOfCharge.getResortFeeType();
        float mandatoryFees = 0;
        // The formatted display price is passed to the analytics calls below only.
        String priceInfo = String.format("%s", LocaleUtils.getFormattedCurrency(displayPrice));

        if (LeanPlumVariables.isMandatoryFeeEnabled() &&
                summaryOfCharge.getTaxesAndFeeBreakdown() != null &&
                summaryOfCharge.getTaxesAndFeeBreakdown().length > 0) {
            // Takes the first breakdown whose fee type matches "Mandatory Fees" ignoring case;
            // with no match, or the feature off, the value stays 0.
            for (TaxesAndFeeBreakdown feeBreakdown : summaryOfCharge.getTaxesAndFeeBreakdown()) {
                if (feeBreakdown.getFeeType().equalsIgnoreCase("Mandatory Fees")) {
                    mandatoryFees = feeBreakdown.getAmount();
                    break;
                }
            }
        }

        // A positive resort fee switches to the total that includes it: resort fee 25, total 200
        // and total-with-fee 225 give 225.
        float totalPrice = resortFee > 0 ? summaryOfCharge.getTotalWithResortFee() : summaryOfCharge
                .getTotal();
        mView.setPriceInfo(totalPrice, displayPrice, strikeThroughPrice);

        // The amenity map is rebuilt from the details list; the lookups by type below read from
        // the booking object's map.
        if (hotelDetailSolution.getHotelAmenityList() != null) {
            bookingDataObject.setAmenityMap(AmenityUtils.createAmenityMap(
                    hotelDetailSolution.getHotelAmenityList()
            ));
        }

        // Others first, then accessibility; this one list feeds the amenities view and both
        // analytics calls.
        List<Amenity> mergedList = new ArrayList<>();
        mergedList.addAll(bookingDataObject.getAmenitiesByType("AMENITY_OTHERS"));
        mergedList.addAll(bookingDataObject.getAmenitiesByType("AMENITY_ACCESSIBLITY"));

        if (LeanPlumVariables.showSanitationAmenity(hotelDetailSolution)) {
            List<Amenity> sanitationAmenityList = hotelDetailSolution.getHotelSanitationAmenityList();
            mView.showHealthSafetyCard(sanitationAmenityList);
        }
        HotelSolution searchSolution = mDataLayer.getHotelSolution();
        int detailsMode = mDataLayer.getDetailsMode();

        if (detailsMode == IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE) {
            String address = getAddressString(hotelDetailSolution);

            mView.setMapMessage(address);

            handlePriceChanged(hotelDetailSolution);

            mView.showBadges(
                    hotelDetailSolution.isNightFallDeal(),
                    hotelDetailSolution.isExpediaMobileRateSolution(),
                    hotelDetailSolution.isMemberOnlyRetailSolution(),
                    searchSolution.isTopHotel());

            mView.setExtraFee(resortFee, resortFeeType, mandatoryFees);

            if (hotelDetailSolution.getRateType() == null) {
                // A missing rate type is filled from the search result before any room data is
                // shown.
                hotelDetailSolution.setRateType(searchSolution.getRateType());
            }

            try {
                // Check if we have at least 1 room that has free cancellation.
                List<RoomInfo> roomInfoList = mDataLayer.getBookingDataObject().getRoomInfoList();
                boolean freeCancellationExists = false;

                // Scans all rooms only to know whether any offers free cancellation; the flag goes
                // to the view with the room shown.
                for (RoomInfo room : roomInfoList) {
                    if (room.isFreeCancellation()) {
                        freeCancellationExists = true;
                        break;
                    }
                }

                RoomInfo roomInfoToSet;

                // With no selection yet, the first room becomes the selected room at index 0; an
                // empty room list makes get(0) throw and land in the catch below.
                if (mDataLayer.getBookingDataObject().getSelectedRoomType() == null) {
                    roomInfoToSet = roomInfoList.get(0);
                    mDataLayer.getBookingDataObject().setSelectedRoomType(roomInfoToSet);
                    mDataLayer.getBookingDataObject().setSelectedRoomTypeIndex(0);
                } else {
                    roomInfoToSet = mDataLayer.getBookingDataObject().getSelectedRoomType();
                }

                mView.setRoomInfo(roomInfoToSet, freeCancellationExists);
            } catch (IndexOutOfBoundsException ex) {
                Logger.d(TAG, "Error: the API did not deliver room type data: " + ex.getMessage());
                // The missing room data is reported as a hotel data-layer API error through
                // dataRetrievalError, which forwards it to the controller.
                ResultError resultError = new ResultError();
                resultError.setVertical(Vertical.HOTEL);
                resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
                dataRetrievalError(mDataLayer.getSelectedHotel(), resultError, hotelDetailSolution);
            }

            // Retail passes no flexibility date; only the opaque branch computes one.
            mView.setReminderText(hotelDetailSolution.getHotelAdditionalInfo(), null);

            // Omniture: notify that we are ready for Details page post API data render
            mView.initOmnitureRetail(mDataLayer.getSelectedHotel(),
                    mergedList, starRating, hotelDetailSolution.getSolutionName(),
                    bookingDataObject.getSolutionType(), priceInfo);

        } else {
            handlePriceChanged(hotelDetailSolution);
            mView.setupComparableHotelsView(mDataLayer.getGuaranteedHotelsList());
            // Same check as the guaranteed-hotels update in dataUpdate, but with the solution just
            // loaded.
            showLastHotelBooked(hotelDetailSolution, mDataLayer.getGuaranteedHotelsList(),
                    mDataLayer.getLastHotelBookedUrls());

            if (LeanPlumVariables.shouldShowExactHotelLocationPin(searchSolution)) {
                mView.setMapMessage(null);
            } else {
                mView.setMapMessage(mView.getHotelDetailsActivity().getResources().getString(R.string.hotel_details_exact_location_map_message));
            }

            // The banner threshold comes from resources: threshold 20 with savings of 25 shows it,
            // savings of 15 do not.
            final int SHOW_SAVINGS_THRESHOLD = mView.getHotelDetailsActivity().getResources().getInteger(R.integer.dogear_banner_threshold);
            int savePercentage = HotelSolutionUtils.getPercentageOfSavings(hotelDetailSolution);
            if (savePercentage >= SHOW_SAVINGS_THRESHOLD) {
                mView.showSavingsBanner(savePercentage);
            }
            mView.showBadges(hotelDetailSolution.isNightFallDeal(), hotelDetailSolution.isExpediaMobileRateSolution(), false, searchSolution.isTopHotel());

            if (mDataLayer.getHotelSolution().getHotelReviewVibes() != null && mDataLayer.getHotelSolution().getHotelReviewVibes().size() > 0) {
                // Only the first review vibe picks the badge.
                mView.showVibeBadge(BadgeTypeKt.getBadgeVibeType(mDataLayer.getHotelSolution().getHotelReviewVibes().get(0)));
            }

            // Extract the hotel choice bed type
            int bedTypeValue;
            BedType bedType = mDataLayer.getBookingDataObject().getSelectedBedType();
            // TRUE_POSITIVE when the results showed bed choice and a bed is selected or the
            // details list has beds; FALSE_POSITIVE when they showed bed choice but neither holds;
            // NO_RECORD when the results showed no bed choice.
            if (HotelSolutionUtils.showBedChoiceInResults(searchSolution) &&
                    (bedType != null || hotelDetailSolution.getBedTypeList().size() > 0)) {

                bedTypeValue = BED_CHOICE_TRUE_POSITIVE;
            } else if (HotelSolutionUtils.showBedChoiceInResults(searchSolution) &&
                    (bedType == null && hotelDetailSolution.getBedTypeList().size() == 0)) {
                bedTypeValue = BED_CHOICE_FALSE_POSITIVE;

                // Keep track of the fact that we will be showing Bed Choice in the header,
                // but a BedType record does not exist
                mDataLayer.setNoBedChoiceForResult();

                mView.showNoBedChoide();

            } else {
                bedTypeValue = BED_CHOICE_NO_RECORD;
            }

            mView.setExtraFee(resortFee, resortFeeType, mandatoryFees);
            mView.showNumberOfBookingsIn24Hours(hotelDetailSolution.getNumberOfBookingsIn24Hrs());

            List<String> hotelChains = hotelDetailSolution.getStarRatingHotelsList();

            List<String> mHotelChainImageLinks = hotelDetailSolution.getHotelChainImageUrls();

            // The opaque view gets the star rating, the candidate hotel names and their chain
            // images together.
            mView.setOpaqueHotelChains(starRating, hotelChains, mHotelChainImageLinks);

            int totalReviews;

            float averageOverallSatisfaction;

            // Expedia ratings take precedence over Fenlario ratings. Only the Expedia branch fills
            // the detailed guest rating module.
            if (hotelDetailSolution.getCustomerReviews() != null &&
                    hotelDetailSolution.getCustomerReviews().getExpediaCustomerRatings() != null) {
                ExpediaCustomerRatings expediaCustomerRatings = hotelDetailSolution.getCustomerReviews()
                        .getExpediaCustomerRatings();

                totalReviews = expediaCustomerRatings.getTotalReviews();
                averageOverallSatisfaction = expediaCustomerRatings.getAverageOverallSatisfaction();
                mView.setOverallExpediaGuestRatingModuleView(averageOverallSatisfaction,
                        totalReviews,
                        expediaCustomerRatings.getAverageConditionOfHotel(),
                        expediaCustomerRatings.getAverageQualityOfService(),
                        expediaCustomerRatings.getAverageRoomComfort(),
                        expediaCustomerRatings.getAverageRoomCleanliness());
            } else if (hotelDetailSolution.getCustomerReviews() != null
                    && hotelDetailSolution.getCustomerReviews().getFenlarioCustomerRatings() != null) {

                FenlarioCustomerRatings fenlarioCustomerRatings = hotelDetailSolution.getCustomerReviews()
                        .getFenlarioCustomerRatings();
                totalReviews = fenlarioCustomerRatings.getTotalReviews();
                averageOverallSatisfaction = fenlarioCustomerRatings.getAverageOverallSatisfaction();
            } else {
                // Zero values produce the "insufficient reviews" header.
                totalReviews = 0;
                averageOverallSatisfaction = 0;
            }
            // Both rating branches and the zero fallback meet here; only the first branch also
            // fills the detailed module.
            mView.setOpaqueHotelDetailReview(totalReviews, averageOverallSatisfaction);

            // Get amount of bed choices available.
            int bedTypeListSize = mDataLayer.getBookingDataObject().getBedTypeList().size();

            // Save this amount in the view.
            mView.setNumberOfBedChoices(bedTypeListSize);

            // Tag info regarding the neighborhood
            TagInfo tagInfo = mDataLayer.getTagInfo();
            // The tags are always passed, even when null; the description below needs a non-null
            // tag info.
            mView.setOpaqueHotelNeighborhoodTags(mDataLayer.getTagInfo());

            if (tagInfo != null) {
                if (tagInfo.getLongDesc() != null && !tagInfo.getLongDesc().isEmpty() &&
                        !tagInfo.getLongDesc().trim().isEmpty()) {
                    // Set only when the long description is not blank after trimming.
                    mView.setPropertyDescription(tagInfo.getLongDesc(), mShowMaxLinePropertyDescription);
                }
            }


            // Check if the user has previously chosen a bed type.
            if (bedType != null || mDataLayer.isBedTypeSelected()) {
                // An index of -1, or any other value below the list size, counts as valid; bedType
                // may still be null on this path.
                int selectedBedTypeIndex = mDataLayer.getBookingDataObject().getSelectedBedTypeIndex();
                int bedTypeListSize2 = mDataLayer.getBookingDataObject().getBedTypeList().size();

                // Reset a selection whose index is outside the bed list
                if (selectedBedTypeIndex < bedTypeListSize2) {
                    mNavController.updateFragmentWithBedType(getView(), bedType, bedTypeListSize);
                } else {
                    // Out-of-range example: a stored index of 3 with two beds clears the index,
                    // the bed and the selected flag, and shows the hotel-chooses-bed layout
                    // instead.
                    mDataLayer.getBookingDataObject().setSelectedBedTypeIndex(-1);
                    mDataLayer.getBookingDataObject().setSelectedBedType(null);
                    mDataLayer.setBedTypeUnselected();

                    mView.setHotelChoosesBedType(hotelDetailSolution.getSummaryOfCharges(),
                            null, hotelDetailSolution.getRoomInfo(), hotelDetailSolution.getBedTypeList().size());
                }
            } else {
                // With no prior choice the index is reset to -1 and the hotel-chooses-bed layout
                // is shown with the null bed type.
                mDataLayer.getBookingDataObject().setSelectedBedTypeIndex(-1);
                mView.setHotelChoosesBedType(hotelDetailSolution.getSummaryOfCharges(), bedType,
                        hotelDetailSolution.getRoomInfo(), hotelDetailSolution.getBedTypeList().size());
            }

            // Reads the discount code from the data layer; opaque mode requested it together with
            // the details.
            setUpDiscountCodeBanner();


            Date hotRateFlexDate = mDataLayer.getHotelSearchModelDataObject().getCheckInDate();

            // Only display the flexibility date if the check-in date is after today and on or before it
            String flexDate = null;
            // Example: a check-in tomorrow that falls on or before the configured flexibility date
            // shows that date formatted like "March 5, 2024"; a later check-in or one today or
            // earlier shows none.
            if (DateTimeFormatUtils.isDateAfterToday(hotRateFlexDate)) {
                if (DateTimeFormatUtils.isDateBeforeOrOnDate(hotRateFlexDate,
                        LeanPlumVariables.HotRateHotelFlexibilityDate)) {
                    flexDate = DateTimeFormatUtils.getformattedDate(
                            LeanPlumVariables.HotRateHotelFlexibilityDate,
                            "MMMM d, yyyy");
                }
            }
            mView.setReminderText(hotelDetailSolution.getHotelAdditionalInfo(), flexDate);

            // Omniture: notify that we are ready for Details page post API data render (Product)
            List<String> hotelNames = null;

            // We only want the hotel names if we haven't unlocked it
            if (!isGuaranteedHotelsAvailable()) {
                // The names are sent to analytics only while guaranteed hotels are not available.
                hotelNames = hotelDetailSolution.getStarRatingHotelsList();
            }

            mView.initOmnitureOpaque(mDataLayer.getSelectedHotel(), mergedList, starRating,
                    hotelDetailSolution.getSolutionName(), tagInfo, bedTypeValue, priceInfo,
                    hotelNames, mDataLayer.getGuaranteedHotelsList(), mMicroHood);
        }


        // Runs for both modes; the resort fee here is read from the solution's additional info,
        // not the charge summary used above.
        if (LeanPlumVariables.isHotelTotalPrice()) {
            mView.setTotalPricePerNight(totalPrice, summaryOfCharge, searchModelDataObject.getRooms(),
                    hotelDetailSolution.getHotelAdditionalInfo().getResortFee());
        }

        if (LeanPlumVariables.shouldSHowExactDistanceToHotel()) {
            float exactDistance = searchSolution.getExactDistanceToHotel();

            // A positive exact distance wins; the text distance info is the fallback and is used
            // outside retail mode only.
            if (exactDistance > 0) {
                mView.setExactDistanceToHotel(exactDistance, isCurrentLocationSearch());
            } else if (hotelDetailSolution.getDistanceInfo() != null &&
                    hotelDetailSolution.getDistanceInfo().length() > 0) {
                // Don't populate the distance info for Retail
                if (detailsMode != IHotelDetailsMixedModeDataLayer.RETAIL_DETAILS_MODE) {
                    String distanceInfo = hotelDetailSolution.getDistanceInfo();
                    mView.setDistanceInfo(distanceInfo, isCurrentLocationSearch());
                }
            }
        }

        // Amenities and the final updated callback come last, after every mode-specific field is
        // set.
        mView.setAmenities(mergedList, false);

        mView.solutionDetailsUpdated();
    }

    private void showLastHotelBooked(HotelDetailSolution hotelDetailSolution, List<ComparableHotel>
            comparableHotels, Bundle lastHoteBUndle){
        // Shown only for an eligible last booking whose hotel name is in the comparable list; a
        // null solution, which is the case before the final render, does nothing.
        if (hotelDetailSolution != null && hotelDetailSolution.getLastHotelBookedInfo() != null) {
            if(hotelDetailSolution.getLastHotelBookedInfo().isEligileFlag() && isLatestHotelInGuaranteedList(hotelDetailSolution
                    .getLastHotelBookedInfo().getHotelName(),comparableHotels)){
                mView.setOpaqueLastHotelBooked(hotelDetailSolution,lastHoteBUndle);
            }
        }
    }

    /**
     * The method is to find that last hotel being booked is appeared in a series of comparable hotels
     * @param hotelName: last hotel name
     * @param comparableHotels: the list of comparable hotels
     * @return: true, the hotel is in the list.
     */
    private boolean isLatestHotelInGuaranteedList(String hotelName, List<ComparableHotel> comparableHotels){
        // A null or empty name or list gives false; names are matched case-sensitively with
        // equals.
        if(hotelName!=null && !hotelName.isEmpty() && comparableHotels!=null && comparableHotels.size()>0){
            for (ComparableHotel hotel:comparableHotels){
                if(hotelName.equals(hotel.getName()))
                    return true;
            }
        }
        return false;
    }

    String getAddressString(HotelSolution hotelSolution) {
        String addressString;
        StringBuilder addressBuilder = new StringBuilder();

        // Without an address the result is an empty string. Example: lines "1 Main St" and "Suite
        // 2" give "1 Main St, Suite 2", a line break, then "City, State".
        if (hotelSolution.getHotelAddress() != null) {

            addressBuilder.append(hotelSolution.getHotelAddress().getAddressLine1());
            if (hotelSolution.getHotelAddress().getAddressLine2() != null) {
                addressBuilder.append(", ");
                addressBuilder.append(hotelSolution.getHotelAddress().getAddressLine2());
            }
            // Uses the platform line separator between street and city.
            addressBuilder.append(System.getProperty("line.separator"));
            addressBuilder.append(hotelSolution.getHotelAddress().getCity());
            addressBuilder.append(", ");
            addressBuilder.append(hotelSolution.getHotelAddress().getState());

        }
        addressString = addressBuilder.toString();

        return addressString;
    }

    void handlePriceChanged(HotelDetailSolution solution) {
        Charges charges = solution.getCharges();
        // Nothing is shown unless both charges and the charge summary are present.
        if (charges != null && solution.getSummaryOfCharges() != null) {

            // Up needs a higher price and positive taxes and fees; down needs only a lower price;
            // equal prices show nothing. Example: previous 100, now 110 with taxes 12 shows up;
            // now 90 shows down.
            if (charges.getDisplayPrice() > solution.getPreviousPrice()
                    && solution
                    .getSummaryOfCharges().getTaxesAndFees() > 0) {
                mView.showPriceChangeMessage(R.string.hotel_details_price_up_message,
                        solution.getPreviousPrice(), charges
                                .getDisplayPrice(), false);

            } else if (charges.getDisplayPrice() < solution.getPreviousPrice()) {
                mView.showPriceChangeMessage(R.string.hotel_details_price_down_message,
                        solution.getPreviousPrice(), charges
                                .getDisplayPrice(), true);
            }
        }
    }

    private void setUpDiscountCodeBanner() {
        DiscountCodeHelper discountCodeHelper = new DiscountCodeHelper();

        HotelSolution searchSolution = mDataLayer.getBookingDataObject().getSelectedSolution();

        DiscountCodeDTO discountCodeDTO = mDataLayer.getDiscountCodeDTO();

        // All banner work is gated on the data layer's eligibility check; otherwise no banner is
        // shown.
        if (mDataLayer.isEligibleToApplyDiscountCode()) {
            // Set variable that we will need to determine if discount code has or has not been applied.
            double minSpendLimit = discountCodeDTO.getMinSpend();
            discountCodeHelper.setMinimumSpendAmount(minSpendLimit);
            discountCodeHelper.setDiscountAmount(discountCodeDTO.getAmount());
            // The code's end time is used as epoch milliseconds by the Date constructor.
            discountCodeHelper.setExpiredDate(new Date(discountCodeDTO.getEndDateTime()));

            // It's been applied and the user didn't dismiss the discount code
            if (searchSolution.getSummaryOfCharges().getDiscountAmountApplied() > 0 &&
                    !discountCodeDTO.isDismissed()) {
                mView.showDiscountCodeSuccessBanner(discountCodeHelper);
            } else if (searchSolution.getSummaryOfCharges().getDiscountAmountApplied() == 0) {
                // Not satisfied so show the warning banner
                double minSpendTotalPrice = minSpendLimit - searchSolution.getSummaryOfCharges().getTotal();

                // The warning needs a positive shortfall, rounded half-up to cents: minimum 150
                // against a total of 120.456 leaves 29.544, shown as 29.54.
                if (minSpendTotalPrice > 0) {
                    BigDecimal bigDecimal = new BigDecimal(minSpendTotalPrice);
                    bigDecimal = bigDecimal.setScale(2,
                            BigDecimal.ROUND_HALF_UP);

                    // Set how close the user is to the limit
                    discountCodeHelper.setMorePriceToSpend(
                            bigDecimal.doubleValue()
                    );

                    mView.showDiscountCodeWarningBanner(discountCodeHelper);
                }
            }
        }
    }

    /**
     * Package-private accessors for the controller field, used alongside the other setters below.
     */
    IHotelDetailsMixedModeNavController getNavController() {
        return mNavController;
    }

    void setNavController(IHotelDetailsMixedModeNavController mNavController) {
        this.mNavController = mNavController;
    }

    private Bundle createRoomTypeSelectionBundle(boolean showCancellationPolicy) {
        Bundle bundle = new Bundle();
        // Each bundle wraps the shared booking object with Parceler; the receiving screen unwraps
        // it under BookingModel.KEY.
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mDataLayer.getBookingDataObject()));
        bundle.putBoolean("roomTypeShowCancellationPolicyKey", showCancellationPolicy);
        return bundle;
    }

    private Bundle createAmenitiesBundle() {

        HotelBookingDataObject bookingDataObject = mDataLayer.getBookingDataObject();
        List<Amenity> hotelAmenities = bookingDataObject.getAmenitiesByType("AMENITY_OTHERS");
        List<Amenity> accessibilityAmenities = bookingDataObject.getAmenitiesByType("AMENITY_ACCESSIBLITY");

        Bundle amenitiesBundle = new Bundle();

        // The resource id is always set; each amenity list is added only when it has entries, so
        // the receiver may find either key missing.
        amenitiesBundle.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment
                .RESOURCE_ID_VALUE_HOTEL_DETAILS_ACCESSIBILITY);
        if (hotelAmenities.size() > 0) {
            amenitiesBundle.putParcelable(HwFragment.HOTEL_AMENITIES_LIST_KEY, Parcels.wrap(hotelAmenities));
        }

        if (accessibilityAmenities.size() > 0) {
            amenitiesBundle.putParcelable(HwFragment.ACCESSIBILITY_LIST_KEY, Parcels.wrap(accessibilityAmenities));
        }

        return amenitiesBundle;
    }

    private Bundle createSanitationAmenitiesBundle(List<Amenity> sanitationAmenityList) {

        Bundle amenitiesBundle = null;

        // Returns null for a null or empty list, which healthAmenitiesClicked uses to skip
        // navigation.
        if (sanitationAmenityList != null && sanitationAmenityList.size() > 0) {
            amenitiesBundle = new Bundle();
            amenitiesBundle.putInt(HwFragment.RESOURCE_ID_KEY, HwFragment.RESOURCE_ID_VALUE_HOTEL_DETAILS_SANITATION);
            amenitiesBundle.putParcelable(HwFragment.HOTEL_AMENITIES_LIST_KEY, Parcels.wrap(sanitationAmenityList));
        }

        return amenitiesBundle;
    }

    private Bundle createBedTypeSelectionBundle() {

        Bundle bundle = new Bundle();

        // Flag whether the hotel choose bed option is sold out
        if (mDataLayer.getBookingDataObject().isHotelChooseBedSoldOut()) {
            // The key is added only when sold out, so readers see it absent rather than false
            // otherwise.
            bundle.putBoolean("typeSelectionWithoutHotelChooseBedKey", true);
        }

        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mDataLayer.getBookingDataObject()));
        return bundle;
    }

    private Bundle createBookingBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mDataLayer.getBookingDataObject()));
        // Booking is the only screen that also receives the search model alongside the booking
        // object.
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mDataLayer.getHotelSearchModelDataObject()));
        return bundle;
    }

    private Bundle createRetailImageGalleryBundle(List<String> imageLinks) {
        Bundle bundle = new Bundle();

        bundle.putParcelable(HwFragment.HOTEL_IMAGE_URLS_KEY, Parcels.wrap(imageLinks));
        // The gallery always opens on the first image.
        bundle.putInt(HwFragment.HOTEL_IMAGE_URLS_CURRENT_INDEX_KEY, 0);

        return bundle;
    }

    private Bundle createHotelDetailsReviewsBundle(int reviewsScrollPosition) {
        Bundle bundle = null;

        // Returns null when the booking object is missing.
        if (mDataLayer.getBookingDataObject() != null) {
            bundle = new Bundle();

            bundle.putParcelable(BookingModel.KEY, Parcels.wrap(mDataLayer.getBookingDataObject()));
            bundle.putParcelable("hotel_reviews_sentiment_data", Parcels.wrap(mDataLayer.getReviewSentimentData()));
            bundle.putInt("hotel_reviews_scroll_to_position", reviewsScrollPosition);
        }

        return bundle;
    }

    /**
     * Static accessor used by the anonymous review subscriber so it reads the current view field
     * at callback time and sees null after destroy.
     */
    static IHotelDetailsMixedModeView getViewOf(HotelDetailsMixedModePresenter presenter) {
        return presenter.mView;
    }

    IHotelDetailsMixedModeView getView() {
        return mView;
    }

    void setView(IHotelDetailsMixedModeView mView) {
        this.mView = mView;
    }

    /**
     * Replaces the injected data layer; call it before init so the observer is registered on this
     * instance.
     */
    void setDataLayer(IHotelDetailsMixedModeDataLayer mDataLayer) {
        this.mDataLayer = mDataLayer;
    }
}
