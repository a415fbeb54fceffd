/*
 * Holds the state behind one hotel's details screen and fetches the data it needs through the
 * injected data access layer, handing results to registered observers. initData restores fields
 * from a Bundle and save writes them back under the same keys, so initData must run before any
 * request method, because those methods dereference mHotelSolution and mBookingDataObject.
 * requestHotelDetailsData uses mStatus to decide between rebroadcasting, starting a fetch or
 * waiting. A fetched detail solution is merged with the search-time solution before it becomes the
 * booking object's selected solution. destroy clears observers and cancels the subscriptions this
 * class tracks.
 */
package com.fenlario.hotels.details.model;

import android.content.Context;
import android.os.Bundle;

import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.response.API_RS;
import com.fenlario.common.api.response.comparableHotel.ComparableHotel;
import com.fenlario.common.api.response.contentHotel.ContentHotel;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.geo.Neighborhood;
import com.fenlario.common.api.response.search.SearchDetailsRS;
import com.fenlario.common.booking.dataobjects.BookingModel;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.reviews.ReviewsModel;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.model.reviews.HotelReviewsDataObject;
import com.fenlario.hotel.api.model.reviews.HotelReviewsModel;
import com.fenlario.hotel.api.response.comparableHotel.ComparableHotelRS;
import com.fenlario.hotel.api.response.contentHotel.ContentHotelRS;
import com.fenlario.hotel.api.response.contentHotel.ReviewSentimentData;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.reviews.HotelReviewsRS;
import com.fenlario.hotel.api.response.search.HotelSearchMetadata;
import com.fenlario.hotels.amenity.util.AmenityUtils;
import com.fenlario.hotels.details.api.IHotelDetailsDataObserver;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModeDataLayer;
import com.fenlario.hotels.details.di.subcomponent.HotelDetailsMixedModeDataLayerSubComponent;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.filter.FilterModelImpl;
import com.fenlario.hotels.model.booking.HotelBookingDataObject;
import com.fenlario.hotels.model.comparableHotel.ComparableHotelModel;
import com.fenlario.hotels.model.contentHotel.ContentHotelModel;
import com.fenlario.hotels.model.details.HotelDetailsModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

/**
 * Observers are notified through dataUpdate with a RESULT_TYPE, or through the error and price
 * callbacks. Network results are cached in fields so later requests can answer without a new call.
 */
public class HotelDetailsMixedModeDataLayer implements IHotelDetailsMixedModeDataLayer {
    /**
     * Log tag used by every Logger call in this class.
     */
    public static final String TAG = Logger.makeLogTag(HotelDetailsMixedModeDataLayer.class);

    /**
     * Bundle keys shared by save and initData. Changing either side alone would make restored
     * state read the default false.
     */
    private static final String SELECTED_HOTEL_BEDTYPE_KEY = "hotel_details_bed_type_key";
    private static final String SELECTED_HOTEL_ROOMTYPE_KEY = "hotel_details_room_type_key";

    /**
     * Collects the subscription of each API read and of the discount code database read, so
     * destroy can cancel them together. The database delete and create calls are subscribed
     * directly and are not added here.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * The booking object whose selected solution observers read in error and price callbacks. It
     * must be set, by initData or setBookingDataObject, before any of those callbacks can run.
     */
    private HotelBookingDataObject mBookingDataObject;
    /**
     * The detailed solution from the details API or a restored Bundle. Once set it is also the
     * booking object's selected solution.
     */
    private HotelDetailSolution mHotelDetailSolution;
    private HotelSearchModelDataObject mHotelSearchModelDataObject;
    /**
     * The search-time solution. It supplies the request's hotel and the fields that are copied
     * onto the detail solution.
     */
    private HotelSolution mHotelSolution;
    private Bundle mLastHotelBookedUrls;
    /**
     * Set to true by setNoBedChoiceForResult and read by shallNotifyResultNoBedChoice. No method
     * here sets it back to false.
     */
    private boolean mNotifyResultNoBedChoice;
    /**
     * A copy-on-write list, so an observer that adds or removes observers during a broadcast does
     * not disturb the loop. Each loop walks a snapshot of the list.
     */
    private CopyOnWriteArrayList<IHotelDetailsDataObserver> mObservers;
    private List<HotelSolution> mOpaqueXSellList;
    private int mOpaqueXSellListSize;
    private SearchResultModel mSearchResultDataObject;
    /**
     * Index restored from the Bundle, defaulting to 0, and passed back to observers in error and
     * price callbacks.
     */
    private int mSelectedHotel;
    /**
     * One of DATA_NOT_READY, DATA_FETCHING or DATA_READY. This value decides what
     * requestHotelDetailsData does.
     */
    private int mStatus;
    private TagInfo mTagInfo;
    /**
     * Filter built in the constructor to match the three retail-style solution types.
     */
    private FilterModel mRetailFilterModel;
    /**
     * Content API results. requestOpaqueHotelContent skips the network call when either this or
     * mHotelReviews is non-null.
     */
    private List<ContentHotel> mHotelContents;
    /**
     * First review page, cached by fetchFirstReview. Later calls return it no matter which hotel
     * or page size they pass.
     */
    private HotelReviewsRS mHotelReviewsRS;
    private ReviewSentimentData mHotelReviews;
    /**
     * These injected fields are filled by the subcomponent injection at the start of the
     * constructor. That makes them usable in every method.
     */
    @Inject
    Context mApplication;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    IHwTuneTracking mTuneTracking;

    @Inject
    IDataAccessLayer mDataAccessLayer;

    /**
     * Starts empty, but initData may replace it with whatever getComparableHotels returns,
     * including null. isGuaranteedHotelsAvailable handles that case.
     */
    private List<ComparableHotel> mGuaranteedHotelList = new ArrayList<>();


    /**
     * Replaced in initData by the solution's amenity codes, which may be null.
     */
    private List<AmenityCode> mAmenitiesCodeList = new ArrayList<>();
    /**
     * The discount code in use, or null when there is none. It is set from the database read, a
     * restored Bundle or updateDiscountCodeDataObject, and cleared by deleteDiscountCode.
     */
    private DiscountCodeDTO mDiscountCodeDTO;

    private boolean mBedTypeSelected = false;
    private boolean mRoomTypeSelected = false;
    private boolean mGuaranteedHotelsShown = false;
    /**
     * Starts true. It becomes false only when the comparable-hotel or content API delivers a null
     * result.
     */
    private boolean mParticipatingInGuaranteedHotels = true;


    /**
     * Builds a subcomponent from the provider and injects this instance. It then creates the
     * observer list, the subscription container and the retail filter.
     */
    @Inject
    public HotelDetailsMixedModeDataLayer(Provider<HotelDetailsMixedModeDataLayerSubComponent.Builder>
                                                  hotelDetailsMixedModeDataLayerSubComponentBuilderProvider) {
        // Must come first, so the injected context, device info, tracking and data access fields
        // exist before any other step.
        hotelDetailsMixedModeDataLayerSubComponentBuilderProvider.get().build().inject(this);
        mObservers = new CopyOnWriteArrayList<>();
        mCompositeSubscription = new CompositeSubscription();
        mRetailFilterModel = new FilterModelImpl();
        // The retail filter accepts exactly three solution types: RETAIL, EXPEDIA_RATE and
        // MEMBER_ONLY_RETAIL_RATE.
        Set<HotelSolution.SolutionType> actualRetailFilter = new HashSet<>();
        actualRetailFilter.add(HotelSolution.SolutionType.RETAIL);
        actualRetailFilter.add(HotelSolution.SolutionType.EXPEDIA_RATE);
        actualRetailFilter.add(HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE);
        mRetailFilterModel.setSolutionTypeList(actualRetailFilter);
    }

    /**
     * Turns an error response into a HOTEL ResultError of type DATA_LAYER_API_ERROR, with each
     * listed code and message added through rejectError. It then reports that error through
     * dataRetrievalError. The only caller is updateDataObjects, which has already cast the same
     * result to SearchDetailsRS.
     */
    private void apiDataError(API_RS result) {
        // Creating the ResultError with the data from the error list in the response.
        ResultError resultError = new ResultError();
        resultError.setVertical(Vertical.HOTEL);
        resultError.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        // A response without errors still reaches observers as an error, just one with no codes
        // added.
        if(result.hasErrors()) {
            for (final com.fenlario.common.api.response.Error error : ((SearchDetailsRS) result).getErrorList()) {
                resultError.rejectError(error.getErrorCode(), error.getErrorMessage());
            }
        }
        dataRetrievalError(resultError);
    }

    /**
     * Check whether the observer has been registered or not.
     *
     * @param observer
     *            The observer to check for registration
     * @return true if the observer has already been registered, false otherwise
     */
    private boolean containsObserver(IHotelDetailsDataObserver observer) {
        // A null observer is never reported as registered.
        if (observer == null) {
            return false;
        }

        for (IHotelDetailsDataObserver currentObserver : mObservers) {
            // Uses equals, so two distinct observer objects that compare equal count as one
            // registration.
            if (currentObserver.equals(observer)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inform observers that the data retrieval has failed.
     */
    private void dataRetrievalError(ResultError error) {
        // Going back to DATA_NOT_READY means the next requestHotelDetailsData call starts a new
        // fetch instead of waiting on DATA_FETCHING.
        mStatus = DATA_NOT_READY;
        for (final IHotelDetailsDataObserver observer : mObservers) {
            // Passes the booking object's current selected solution. Before a successful details
            // result, that is whatever the restored or fresh booking object holds.
            observer.dataRetrievalError(mSelectedHotel, error, mBookingDataObject.getSelectedSolution());
        }
    }

    /**
     * Notifies each observer of a price change. It is called only from updateDataObjects, after
     * the detail solution has become the selected solution, so observers receive the new solution.
     */
    private void priceChanged(final int selectedHotel) {
        for (final IHotelDetailsDataObserver observer : mObservers) {
            observer.priceChangedError(selectedHotel, mBookingDataObject.getSelectedSolution());
        }
    }

    /**
     * Request API detailed information for the selected Hotel.
     */
    private void requestHotelDetails() {
        // Setup our model to make the search request.
        final HotelDetailsModel model = new HotelDetailsModel(mDeviceInfo);
        // The model carries the search-time solution and the current user's OAuth token.
        model.setHotel(mHotelSolution);
        model.setOAuthToken(UserUtils.getOAuthTokenForUser(mApplication.getApplicationContext()));

        // A discount code is sent only for opaque solutions with an eligible code. The eligibility
        // check can also delete an expired code as a side effect.
        if(isEligibleToApplyDiscountCode() && mHotelSolution.isOpaqueSolution()) {
            model.setDiscountCode(mDiscountCodeDTO.getDiscountCode());
        }

        // An API-type read. Its result arrives asynchronously through the subscriber below.
        DataLayerRequest<HotelDetailsModel, HotelSearchDetailsRS> request =
                new DataLayerRequest<>(model, HotelSearchDetailsRS.class, DataStoreRequestType.API);
        Observable< HotelSearchDetailsRS > observable = mDataAccessLayer.read(request);
        // Added to the container so destroy cancels it. A successful result goes to
        // updateDataObjects, and an error is converted and reported.
        mCompositeSubscription.add(observable.subscribe(new HwSubscriber<HotelSearchDetailsRS>() {
            @Override
            public void onHwCompleted() {
            }

            @Override
            public void onHwError(DataLayerError dataLayerError) {
                // The data layer error becomes a HOTEL ResultError. dataRetrievalError then resets
                // the status and tells observers.
                ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(
                    dataLayerError, Vertical.HOTEL);
                dataRetrievalError(resultError);
            }

            @Override
            public void onHwNext(HotelSearchDetailsRS hotelSearchDetailsRS) {
                updateDataObjects(hotelSearchDetailsRS);
            }
        }));

    }

    /**
     * Update the data objects with the new information retrieved from the API. The detail
     * solution becomes the selected solution of mBookingDataObject, whose amenity map,
     * room info list and bed type list are updated from the details result.
     *
     * @param result
     *            The result from the detailed search.
     */
    private void updateDataObjects(final API_RS result) {
        // A null result sets DATA_NOT_READY and returns without calling any observer.
        if (result == null) {
            mStatus = DATA_NOT_READY;
            return;
        }

        // The search model is needed further down for the tracking event, so without it the update
        // stops and status stays not ready.
        if (mHotelSearchModelDataObject == null) {
            mStatus = DATA_NOT_READY;
            return;
        }

        SearchDetailsRS searchDetailsRS = ((SearchDetailsRS) result);

        // A missing or empty detail list is treated as an error response, which apiDataError
        // reports to observers.
        if (searchDetailsRS.getSearchResultDetails() == null ||
            searchDetailsRS.getSearchResultDetails().getDetailSolutionList() == null ||
            searchDetailsRS.getSearchResultDetails().getDetailSolutionList().size() <= 0) {
            //This is in the case of an error message
            mStatus = DATA_NOT_READY;
            apiDataError(result);
            return;
        }

        // Only the first detail solution in the list is used.
        mHotelDetailSolution = (HotelDetailSolution) searchDetailsRS.getSearchResultDetails()
                .getDetailSolutionList().get(0);

        // If the detail response has no charges, the search-time charges are used, so the price
        // comparison below compares equal values.
        if (mHotelDetailSolution.getCharges() == null) {
            mHotelDetailSolution.setCharges(mHotelSolution.getCharges());
        }

        // Records the search-time display price for the comparison at the end. For example, 120 at
        // search time and 125 in the details leads to priceChanged.
        mHotelDetailSolution.setPreviousPrice(mHotelSolution.getCharges().getDisplayPrice());

        // Skipped when no search result model was restored from the Bundle.
        if(mSearchResultDataObject != null) {
            // replace the hotel solution in the search result
            DataProcessor.checkAndReplaceSolution(mSearchResultDataObject.getSolutions(), mHotelDetailSolution,
                                                  mHotelSolution);
        }
        // A neighborhood from the response metadata wins. The search-time neighborhood is used
        // only when this leaves none.
        if (searchDetailsRS.getMetadata() != null &&
            ((HotelSearchMetadata) searchDetailsRS.getMetadata()).getNeighborhoodList().size() > 0) {
            mHotelDetailSolution.setNeighborhood(((HotelSearchMetadata) searchDetailsRS.getMetadata())
                    .getNeighborhoodList().get(0));
        }



        // These fields are missing from details response - so add data from solution to this detail solution.
        mHotelDetailSolution.setPartnerHotelId(mHotelSolution.getPartnerHotelId());
        // Opacity, satisfaction, review count and partner hotel ID are always taken from the
        // search-time solution. They overwrite whatever the detail solution held.
        mHotelDetailSolution.setOpacity(mHotelSolution.getOpacity());
        mHotelDetailSolution.setExpediaAverageOverallSatisfaction(
            mHotelSolution.getExpediaAverageOverallSatisfaction());
        mHotelDetailSolution.setExpediaReviewCount(mHotelSolution.getExpediaReviewCount());
        if (mHotelDetailSolution.getNeighborhood() == null) {
            mHotelDetailSolution.setNeighborhood(mHotelSolution.getNeighborhood());
        }

        // The closest opaque neighbor distance is copied only when LeanPlumVariables allows
        // granular neighborhood for this solution.
        if(LeanPlumVariables.shouldShowGranularNeighborhood(mHotelDetailSolution)){
            mHotelDetailSolution.setClosestOpaqueNeighborDistance(
                    mHotelSolution.getClosestOpaqueNeighborDistance());
        }
        // From here on, observers and getters that read the booking object's selected solution see
        // the detail solution.
        mBookingDataObject.setSelectedSolution(mHotelDetailSolution);

        // The amenity map is built once. A map that was restored or built earlier is kept.
        if (mBookingDataObject.getAmenityMap() == null) {
            mBookingDataObject.setAmenityMap(AmenityUtils.createAmenityMap(mHotelDetailSolution));
        }

        // Room info and bed type lists are replaced on every successful details update.
        mBookingDataObject.setRoomInfoList(mHotelDetailSolution.getRoomInfoList());
        mBookingDataObject.setBedTypeList(mHotelDetailSolution.getBedTypeList());

        // The price-change callback runs before the status becomes ready and before
        // DETAILS_UPDATE, so observers see priceChangedError first.
        if (mHotelDetailSolution.getCharges().getDisplayPrice() != mHotelDetailSolution.getPreviousPrice()) {
            priceChanged(mSelectedHotel);
        }

        // Set before the tracking call and the broadcast, so getStatus reports ready inside
        // observer callbacks.
        mStatus = DATA_READY;

        // notify tune of content view
        String location;
        // A current-location search reports the analytics location. Any other search reports the
        // destination value from the search model.
        if (mHotelSearchModelDataObject.isCurrentLocationSearch()) {
            location = mHotelSearchModelDataObject.getAnalyticsLocation();
        }
        else {
            location = mHotelSearchModelDataObject.getGaiaOrDestination();
        }

        // Sends a content view event with the dates, guest count, room count and detail solution
        // from this search.
        mTuneTracking.contentViewEvent(location, mHotelDetailSolution.getSolutionType(),
                                       mHotelSearchModelDataObject.getCheckInDate(),
                                       mHotelSearchModelDataObject.getCheckOutDate(),
                                       mHotelSearchModelDataObject.getGuestCount(),
                                       mHotelSearchModelDataObject.getRooms(), mHotelDetailSolution);

        broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.DETAILS_UPDATE);
    }

    /**
     * Add an Observer to be notified when new data has been retrieved.
     *
     * @param observer
     *            The observer to add to our list of observers.
     */
    @Override
    public void addObserver(final IHotelDetailsDataObserver observer) {
        // Null or already-registered observers are ignored, so each observer is called at most
        // once per broadcast.
        if (observer == null || containsObserver(observer)) {
            return;
        }

        mObservers.add(observer);
    }

    /**
     * Notifies all observers that the data has been updated.
     * update will be the result type that was updated.
     *
     * @param updateType
     *            The result type that was updated.
     */
    public void broadcastDataUpdate(final IHotelDetailsDataObserver.RESULT_TYPE updateType) {
        // Observers are called in registration order on the calling thread.
        for (final IHotelDetailsDataObserver observer : mObservers) {
            observer.dataUpdate(updateType);
        }
    }

    /**
     * Don't use discount code in future.
     */
    @Override
    public void deleteDiscountCode() {
        // The in-memory code is cleared at once, so isEligibleToApplyDiscountCode returns false
        // right away. The database delete runs afterwards, and its result is ignored.
        Logger.d(TAG, "discount -- details delete discount code initiated");
        mDiscountCodeDTO = null;

        // removing persistent storage of discount code.
        DataLayerRequest deleteRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class,
                DataStoreRequestType.DATABASE);
        mDataAccessLayer.delete(deleteRequest).subscribe(new HwSimpleSubscriber<>());
    }

    /**
     * Clears observers so no callbacks follow, and unsubscribes the container. An unsubscribed
     * RxJava CompositeSubscription cancels anything added later, so requests made after destroy
     * are cancelled immediately.
     */
    @Override
    public void destroy() {
        if (mObservers != null) {
            mObservers.clear();
        }
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * With a cached page, answers synchronously through onHwNext. Otherwise it requests the first
     * page, index 0 with reviewPageSize entries, for the given hotel's result ID. Results are
     * cached before being forwarded and errors are forwarded. Completion is not passed on to the
     * caller's subscriber.
     */
    @Override
    public void fetchFirstReview(final HotelSolution selectedHotel, final IDeviceInfo deviceInfo,
        String oauthToken, final int reviewPageSize, HwSubscriber<HotelReviewsRS> subscriber) {
        if(mHotelReviewsRS != null) {
            subscriber.onHwNext(mHotelReviewsRS);
        } else {
            // The data object only holds the index, result ID and limit, which are then copied
            // into the ReviewsModel.
            final HotelReviewsModel hotelReviewsDataObject = new HotelReviewsDataObject();
            int firstReviewIndex = 0;
            hotelReviewsDataObject.setIndex(firstReviewIndex);
            hotelReviewsDataObject.setResultID(selectedHotel.getResultID());
            hotelReviewsDataObject.setLimit(reviewPageSize);

            // Setup our model to make the search request.
            ReviewsModel reviewsModel = new ReviewsModel(deviceInfo);
            reviewsModel.setResultID(hotelReviewsDataObject.getResultID());
            reviewsModel.setIndex(hotelReviewsDataObject.getIndex());
            reviewsModel.setLimit(hotelReviewsDataObject.getLimit());
            reviewsModel.setOAuthToken(oauthToken);

            DataLayerRequest<ReviewsModel, HotelReviewsRS> request = new DataLayerRequest<>(reviewsModel,
                    HotelReviewsRS.class, DataStoreRequestType.API);
            // Data layer caching is turned off, and this class keeps its own copy in
            // mHotelReviewsRS instead.
            request.setShouldCacheResult(false);
            Observable<HotelReviewsRS> observable = mDataAccessLayer.read(request);
            mCompositeSubscription.add(observable.subscribe(new HwSubscriber<HotelReviewsRS>() {
                @Override
                public void onHwNext(HotelReviewsRS result) {
                    mHotelReviewsRS = result;
                    subscriber.onHwNext(result);
                }

                @Override
                public void onHwCompleted() {
                    //do nothing
                }

                @Override
                public void onHwError(DataLayerError error) {
                    subscriber.onHwError(error);
                }
            }));
        }
    }

    /**
     * This will return only the best resolution url list for inside the room photos.
     */
    @Override
    public List<ContentHotel.Resolution> getExactRoomPhotos(){
        // Returns the resolutions of the first content hotel only. It returns null before content
        // has arrived or when the content list is empty.
        if(mHotelContents != null && mHotelContents.size() > 0){
            final List<ContentHotel.Resolution> exactRoomUrl = mHotelContents.get(0).getResolutions();
            return  exactRoomUrl;
        }
        return  null;
    }

    /**
     * This should be called before anything else is called to ensure that we are starting
     * with a clean state.
     */
    @Override
    public void initData(final Bundle dataObjectBundle) {

        // With a null Bundle every field keeps its default, including a null booking object.
        if (dataObjectBundle != null) {
            mRoomTypeSelected = dataObjectBundle.getBoolean(SELECTED_HOTEL_ROOMTYPE_KEY, false);
            mBedTypeSelected = dataObjectBundle.getBoolean(SELECTED_HOTEL_BEDTYPE_KEY, false);
            // Index defaults to 0 when the key is missing.
            mSelectedHotel = dataObjectBundle.getInt("selectedHotelIndex_key", 0);
            mHotelSolution = (HotelSolution) Parcels.unwrap(
                            dataObjectBundle.getParcelable(HotelSolution.KEY));
            mTagInfo = (TagInfo) Parcels.unwrap(
                            dataObjectBundle.getParcelable("selectedHotelTag_key"));
            mHotelSearchModelDataObject = (HotelSearchModelDataObject) Parcels.unwrap(
                            dataObjectBundle.getParcelable(HotelSearchModelDataObject.KEY));
            mSearchResultDataObject = (SearchResultModel) Parcels.unwrap(
                            dataObjectBundle.getParcelable("SearchDataObject"));
            mDiscountCodeDTO = (DiscountCodeDTO) Parcels.unwrap(
                    dataObjectBundle.getParcelable("opaqueHotelDiscountCode_DTO_key"));

            // Both the detail solution and the booking object must be present to restore
            // DATA_READY. Then requestHotelDetailsData rebroadcasts without a network call.
            // Otherwise a fresh booking object is made and a fetch is required.
            if (dataObjectBundle.containsKey(HotelDetailSolution.KEY)
                && dataObjectBundle.containsKey(BookingModel.KEY)) {
                mHotelDetailSolution = (HotelDetailSolution) Parcels.unwrap(
                            dataObjectBundle.getParcelable(HotelDetailSolution.KEY));
                mBookingDataObject = (HotelBookingDataObject) Parcels.unwrap
                            (dataObjectBundle.getParcelable(BookingModel.KEY));
                mStatus = DATA_READY;
            }
            else {
                mBookingDataObject = new HotelBookingDataObject();
                mStatus = DATA_NOT_READY;
            }
            mLastHotelBookedUrls = dataObjectBundle.getBundle("retailLastHotelImageURLs_key");

            if (mHotelSolution != null) {

                // This solution type is what getDetailsMode later tests against OPAQUE.
                mBookingDataObject.setSolutionType(mHotelSolution.getSolutionType());
                mGuaranteedHotelList = mHotelSolution.getComparableHotels();
                // Exactly two comparable hotels count as already shown.
                // requestGuaranteedHotelDetails applies the same rule.
                if (mGuaranteedHotelList != null && mGuaranteedHotelList.size() == 2) {
                    setGuaranteedHotelsShown(true);
                }

                mAmenitiesCodeList = mHotelSolution.getAmenityCodeList();

                //setup review vibes from initial details.  This helps us in the case that the details api
                //does not have the reviews.
                if (mHotelSolution.getHotelReviewVibes() != null && mHotelSolution.getHotelReviewVibes().size() > 0) {
                    mBookingDataObject.setHotelReviewVibes(mHotelSolution.getHotelReviewVibes());
                }
            }
            else {
                Logger.e(TAG, "initData() without HotelSolution");
            }
        }
        else {
            Logger.e(TAG, "initData() without dataObjectBundle");
        }
    }

    /**
     * The checks run in order. A missing code returns false. An expired code is deleted from
     * memory and the database, then false is returned. Otherwise the code must exist, have a
     * positive amount and a supported currency. For example, an amount of 0 returns false. A
     * non-expired code with amount 10, a supported currency and a null or empty validFor returns
     * true.
     */
    @Override
    public boolean isEligibleToApplyDiscountCode() {

        if(mDiscountCodeDTO == null) {
            return false;
        }

        if(mDiscountCodeDTO.isExpired()) {
            deleteDiscountCode();
            return false;
        }

        // the code must be valid for hotrate hotels, or not restricted at all
        if (mDiscountCodeDTO != null && mDiscountCodeDTO.getDiscountCode() != null && mDiscountCodeDTO.getAmount() > 0
                && mDiscountCodeDTO.isCurrencyCodeSupported(mDeviceInfo)) {

            if(mDiscountCodeDTO.getValidFor() == null) {
                return true;
            } else {
                final String validFor = mDiscountCodeDTO.getValidFor();
                // Comparison ignores case, and surrounding whitespace is trimmed before it.
                return validFor.trim().equalsIgnoreCase(HwDiscountBannerView.ValidDiscountCodeType.HOTRATE_HOTEL
                        .toString()) || validFor.isEmpty();
            }

        }

        return false;
    }

    /**
     * True only for a non-null, non-empty list.
     */
    @Override
    public boolean isGuaranteedHotelsAvailable() {
        if(mGuaranteedHotelList == null) {
            return false;
        }
        return (mGuaranteedHotelList.size() > 0);
    }

    /**
     * Reads the stored discount code from the database before requesting details, so
     * requestHotelDetails can attach it. The details request follows whether the read succeeds,
     * fails or returns null.
     */
    @Override
    public void requestDiscountCodeObjectAndHotelDetails() {
        // get discount code and apply for opaque details

        DataLayerRequest readDiscountCodeRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class,
                DataStoreRequestType.DATABASE);
        Observable<DiscountCodeDTO> observable = mDataAccessLayer.read(readDiscountCodeRequest);
        mCompositeSubscription.add(
                observable.subscribe(new HwSimpleSubscriber<DiscountCodeDTO>(){

                    @Override
                    public void onHwError(DataLayerError dataLayerError) {
                        Logger.e(TAG, "error getting discount code");
                        requestHotelDetailsData();
                    }

                    @Override
                    public void onHwNext(DiscountCodeDTO result) {
                        if(result != null){
                            final String status = result.getStatusCodeCategory();
                            // The stored code is kept only when its status category matches
                            // SUCCESS, ignoring case and surrounding whitespace. Otherwise
                            // mDiscountCodeDTO keeps its previous value.
                            if(DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(status.trim())){
                                mDiscountCodeDTO = result;
                            }
                        }
                        requestHotelDetailsData();
                    }
                }));
    }

    /**
     * Request the comparable guaranteed hotels for the selected hotel. They are taken
     * from the hotel solution when it already holds two of them, otherwise they are
     * requested from the API.
     */
    @Override
    public void requestGuaranteedHotelDetails() {
        // Needs a non-null mHotelSolution, which initData provides.
        if(mHotelSolution.getComparableHotels() != null && mHotelSolution.getComparableHotels().size() == 2) {
            mGuaranteedHotelList = mHotelSolution.getComparableHotels();
            setGuaranteedHotelsShown(true);
            broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.GUARANTEED_HOTELS_UPDATE);
        } else {
            // Setup our model to make the search request.
            ComparableHotelModel model = new ComparableHotelModel(mHotelSolution.getResultID());

            DataLayerRequest<ComparableHotelModel, ComparableHotelRS> request
                    = new DataLayerRequest<>(model, ComparableHotelRS.class, DataStoreRequestType.API);
            Observable<ComparableHotelRS> observable = mDataAccessLayer.read(request);
            mCompositeSubscription.add(observable.subscribe(new HwSubscriber<ComparableHotelRS>() {
                @Override
                public void onHwNext(ComparableHotelRS result) {
                    // A null result marks the hotel as not participating. A result with a null
                    // list changes nothing and broadcasts nothing.
                    if (result == null) {
                        setParticipatingInGuaranteedHotels(false);
                    }
                    else {
                        if (result.getComparableHotels() != null) {
                            setGuaranteedHotelList(result.getComparableHotels());
                            broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.GUARANTEED_HOTELS_UPDATE);
                        }
                    }
                }

                @Override
                public void onHwCompleted() {
                    //nothing to do
                }

                // Errors are only logged, and observers receive no update.
                @Override
                public void onHwError(DataLayerError error) {
                    Logger.d(TAG, "ComparableHotelAPI onError");
                }
            }));
        }
    }

    /**
     * When ready, this only rebroadcasts DETAILS_UPDATE. When not ready, it starts one fetch.
     * During a fetch, extra calls do nothing, and observers get the outcome of the fetch already
     * running.
     */
    @Override
    public void requestHotelDetailsData() {
        if (mStatus == DATA_READY) {
            // Data is already available, send off notice.
            broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.DETAILS_UPDATE);
        }
        else {
            if (mStatus != DATA_FETCHING) {
                //Doing Fetching right now.
                mStatus = DATA_FETCHING;

                requestHotelDetails();
            }
        }
    }

    //API request for content API
    @Override
    public void requestOpaqueHotelContent() {
        // Either cached field being non-null skips the call and rebroadcasts CONTENT_UPDATE right
        // away.
        if(mHotelContents == null && mHotelReviews == null){
            // Setup our model to make the search request.
            ContentHotelModel model = new ContentHotelModel(mHotelSolution.getResultID());

            DataLayerRequest<ContentHotelModel, ContentHotelRS> request
                    = new DataLayerRequest<>(model, ContentHotelRS.class, DataStoreRequestType.API);
            Observable<ContentHotelRS> observable = mDataAccessLayer.read(request);
            mCompositeSubscription.add(observable.subscribe(new HwSubscriber<ContentHotelRS>() {
                @Override
                public void onHwNext(ContentHotelRS result) {
                    if (result == null) {
                        // A null result marks the hotel as not participating and sends no
                        // CONTENT_UPDATE.
                        setParticipatingInGuaranteedHotels(false);
                    } else {
                        setHotelContents(result.getContentHotels());
                        setHotelReviews(result.getReviewSentimentData());
                        broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.CONTENT_UPDATE);
                    }
                }

                @Override
                public void onHwCompleted() {
                    //Nothing to do
                }

                @Override
                public void onHwError(DataLayerError error) {
                    Logger.d(TAG, "ContentHotelAPI onError");
                    // On error, CONTENT_UPDATE is still broadcast, so observers stop waiting.
                    // Content getters then return null.
                    broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.CONTENT_UPDATE);
                }
            }));

        }
        else{
            broadcastDataUpdate(IHotelDetailsDataObserver.RESULT_TYPE.CONTENT_UPDATE);
        }
    }

    private void setHotelReviews(final ReviewSentimentData hotelReviews) {
        mHotelReviews = hotelReviews;
    }

    private void setHotelContents(final List<ContentHotel> hotelContents) {
        mHotelContents = hotelContents;
    }

    /**
     * Store off any of our data that we want to save for later use.  We will be saving the
     * search results we were given and the selected hotel index so that we
     * can restore our state later.
     */
    @Override
    public void save(final Bundle dataObjectBundle) {
        // The booking object, flags, index, solution and search models are always written, even
        // when null. The tag, discount code, detail solution and URL bundle are written only when
        // present, so initData reads them back as null. Restoring DATA_READY therefore depends on
        // mHotelDetailSolution having been saved.
        dataObjectBundle.putParcelable(BookingModel.KEY, Parcels.wrap(mBookingDataObject));
        dataObjectBundle.putBoolean(SELECTED_HOTEL_ROOMTYPE_KEY, mRoomTypeSelected);
        dataObjectBundle.putBoolean(SELECTED_HOTEL_BEDTYPE_KEY, mBedTypeSelected);
        dataObjectBundle.putInt("selectedHotelIndex_key", mSelectedHotel);
        dataObjectBundle.putParcelable(HotelSolution.KEY, Parcels.wrap(mHotelSolution));
        if(mTagInfo != null) {
            dataObjectBundle.putParcelable("selectedHotelTag_key", Parcels.wrap(mTagInfo));
        }

        if(mDiscountCodeDTO != null) {
            dataObjectBundle.putParcelable("opaqueHotelDiscountCode_DTO_key",
                Parcels.wrap(mDiscountCodeDTO));
        }

        dataObjectBundle.putParcelable(HotelSearchModelDataObject.KEY,
                        Parcels.wrap(mHotelSearchModelDataObject));
        dataObjectBundle.putParcelable("SearchDataObject", Parcels.wrap(mSearchResultDataObject));
        if (mHotelDetailSolution != null) {
            dataObjectBundle.putParcelable(HotelDetailSolution.KEY, Parcels.wrap(mHotelDetailSolution));
        }
        if(mLastHotelBookedUrls != null) {
            dataObjectBundle.putBundle("retailLastHotelImageURLs_key", mLastHotelBookedUrls);
        }
    }

    /**
     * Given a discountCodeDTO object, update mDiscountCodeDTO and also update the DB.
     * @param discountCodeDTO
     */
    @Override
    public void updateDiscountCodeDataObject(DiscountCodeDTO discountCodeDTO) {
        // The in-memory code changes at once, and the database write runs afterwards with its
        // result ignored.
        mDiscountCodeDTO = discountCodeDTO;

        // saving in db
        DataLayerRequest<?, DiscountCodeDTO> saveRequest = new DataLayerRequest<>(
                null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        saveRequest.setData(discountCodeDTO);
        mDataAccessLayer.create(saveRequest).subscribe(new HwSimpleSubscriber<>());
    }

    @Override
    public List<AmenityCode> getAmenityCodeList() {
        return mAmenitiesCodeList;
    }

    @Override
    public HotelBookingDataObject getBookingDataObject() {
        return mBookingDataObject;
    }

    @Override
    public int getDetailsMode() {
        // Returns retail mode unless the booking object is null or its solution type is OPAQUE.
        // For example, a null booking object gives OPAQUE_DETAILS_MODE.
        if (mBookingDataObject != null && mBookingDataObject.getSolutionType() != HotelSolution.SolutionType.OPAQUE) {
            return RETAIL_DETAILS_MODE;
        }
        return OPAQUE_DETAILS_MODE;
    }

    @Override
    public DiscountCodeDTO getDiscountCodeDTO() {
        return mDiscountCodeDTO;
    }

    @Override
    public List<ComparableHotel> getGuaranteedHotelsList() {
        return mGuaranteedHotelList;
    }

    @Override
    public HotelDetailSolution getHotelDetailSolution() {
        return mHotelDetailSolution;
    }

    @Override
    public HotelSearchModelDataObject getHotelSearchModelDataObject() {
        return mHotelSearchModelDataObject;
    }

    @Override
    public HotelSolution getHotelSolution() {
        return mHotelSolution;
    }

    @Override
    public Bundle getLastHotelBookedUrls() {
        return mLastHotelBookedUrls;
    }

    @Override
    public ReviewSentimentData getReviewSentimentData() {
        return mHotelReviews;
    }

    /**
     * Get the SearchResultModel for the search results we are currently presenting
     * to the user.
     *
     * @return SearchResultModel for the search results we are currently presenting.
     */
    public SearchResultModel getSearchResultDataObject() {
        return mSearchResultDataObject;
    }

    @Override
    public int getSelectedHotel() {
        return mSelectedHotel;
    }

    /**
     * Get the current status of our data. This would be one of:
     * STATUS_INITIALIZED = 0;
     * STATUS_FETCHING = 1;
     * STATUS_COMPLETE = 2;
     *
     * @return An integer containing the current status of our data.
     */
    @Override
    public int getStatus() {
        return mStatus;
    }

    @Override
    public TagInfo getTagInfo() {
        return mTagInfo;
    }

    @Override
    public boolean isBedTypeSelected() {
        return mBedTypeSelected;
    }

    @Override
    public boolean isGuaranteedHotelsShown() {
        return mGuaranteedHotelsShown;
    }

    @Override
    public boolean isParticipatingInGuaranteedHotels() {
        return mParticipatingInGuaranteedHotels;
    }

    @Override
    public boolean isRoomTypeSelected() {
        return mRoomTypeSelected;
    }

    /**
     * Remove the Observer from receiving any further updates to the data.
     *
     * @param observer
     *            The observer to remove from our list of observers.
     */
    @Override
    public void removeObserver(final IHotelDetailsDataObserver observer) {
        // Null is ignored. Removing an observer that is not registered leaves the list unchanged.
        if (observer == null) {
            return;
        }

        mObservers.remove(observer);
    }

    @Override
    public void setBedTypeSelected() {
        mBedTypeSelected = true;
    }

    @Override
    public void setBedTypeUnselected() {
        mBedTypeSelected = false;
    }

    @Override
    public void setBookingDataObject(HotelBookingDataObject hotelBookingDataObject) {
        mBookingDataObject = hotelBookingDataObject;
    }

    /**
     * Set whether the guaranteed hotels have been shown.
     *
     * @param guaranteedHotelsShown
     */
    @Override
    public void setGuaranteedHotelsShown(final boolean guaranteedHotelsShown) {
        // Also set to true by initData and requestGuaranteedHotelDetails when the solution holds
        // exactly two comparable hotels.
        mGuaranteedHotelsShown = guaranteedHotelsShown;
    }

    @Override
    public void setNoBedChoiceForResult() {
        mNotifyResultNoBedChoice = true;
    }

    @Override
    public void setRoomTypeSelected() {
        mRoomTypeSelected = true;
    }

    @Override
    public boolean shallNotifyResultNoBedChoice() {
        return mNotifyResultNoBedChoice;
    }

    private void setGuaranteedHotelList(final List<ComparableHotel> comparableHotelList) {
        mGuaranteedHotelList = comparableHotelList;
    }

    private void setParticipatingInGuaranteedHotels(final boolean participating) {
        mParticipatingInGuaranteedHotels = participating;
    }

}
