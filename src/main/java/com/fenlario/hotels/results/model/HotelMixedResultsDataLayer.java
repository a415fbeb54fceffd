/*
 * Holds the state behind a hotel results screen that mixes opaque and retail solutions: result
 * lists, filter model, amenity and neighborhood lookups, price bounds and deal flags.
 * requestResultsData builds a request from the search model picked by mSearchMode and reads it
 * through the data access layer off the main thread. The response is passed to
 * processMixedResultsResponse and processMixedHotelSolutions, which fill the shared collections
 * and notify observers. mStatus moves from DATA_NOT_READY to DATA_FETCHING to DATA_READY and gates
 * replays and solution edits. resetDataStatus must run before a response is processed, because it
 * creates the collections that processing writes into.
 */
package com.fenlario.hotels.results.model;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.fenlario.api.ILatLong;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.IGuaranteedHotelUpdateListener;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.api.response.details.Amenity;
import com.fenlario.common.api.response.details.AmenityCode;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.common.api.response.geo.Neighborhood;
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
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.APIUtils;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.ErrorUtils;
import com.fenlario.common.validation.creditcard.CreditCardExpirationDateValidator;
import com.fenlario.dataObjects.billing.CreditCardDto;
import com.fenlario.dataObjects.billing.PaymentMethod;
import com.fenlario.dataObjects.request.customer.ProfileType;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.model.search.HotelSearchType;
import com.fenlario.hotel.api.response.comparableHotel.ComparableHotelRS;
import com.fenlario.hotel.api.response.customer.CustomerProfileRS;
import com.fenlario.hotel.api.response.details.HotelDetailSolution;
import com.fenlario.hotel.api.response.details.HotelSearchDetailsRS;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.api.response.geo.HotelSearchRSLocation;
import com.fenlario.hotel.api.response.geo.TagInfo;
import com.fenlario.hotel.api.response.search.HotelDeeplinkSearchRS;
import com.fenlario.hotel.api.response.search.HotelSearchContentdata;
import com.fenlario.hotel.api.response.search.HotelSearchCriteria;
import com.fenlario.hotel.api.response.search.HotelSearchMetadata;
import com.fenlario.hotel.api.response.search.HotelSearchRS;
import com.fenlario.hotels.comparator.HotelSolutionComparator;
import com.fenlario.hotels.dataengine.HotelDataProcessor;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.filter.FilterModelImpl;
import com.fenlario.hotels.model.comparableHotel.ComparableHotelModel;
import com.fenlario.hotels.model.details.HotelDetailsModel;
import com.fenlario.hotels.model.search.HotelDeeplinkSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.R;
import com.fenlario.hotels.results.api.IDiscountCodeObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelMixedResultsPoiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsSolutionObserver;
import com.fenlario.hotels.results.api.IHotelResultRepository;
import com.fenlario.hotels.results.api.IResultsOneTapBookListener;
import com.fenlario.hotels.results.di.subcomponent.HotelMixedResultsDataLayerSubComponent;
import com.fenlario.model.user.ICustomerProfile;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.CustomerProfileModel;
import com.fenlario.user.util.UserUtils;

import rx.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * One instance serves one results screen: the four observer lists, the result collections and the
 * status field are all shared by the request, processing and broadcast methods below.
 */
public class HotelMixedResultsDataLayer implements IHotelMixedResultsDataLayer {

    // Tag
    public static final String TAG = Logger.makeLogTag(HotelMixedResultsDataLayer.class);

    /**
     * Key looked up, ignoring case, in the comma-separated scenarios string of a search response;
     * PIN_AND_BOUNDING_SCENARIO_NOT_AVAILABLE is the version used when the key is absent.
     */
    public static final String PIN_AND_BOUNDING_SCENARIO_ID = "SBB16";
    public static final int PIN_AND_BOUNDING_SCENARIO_NOT_AVAILABLE = 0;
    /**
     * Sent as the value of a force-version-test header on standard searches, and only when
     * LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT is true.
     */
    public static final String HOTRATE_ROOM_BED_TYPE_FORCE_VERSION_TEST_VALUE = "RBT17=2";

    /**
     * Values of mStatus. requestResultsData moves NOT_READY to FETCHING, dataStatusReady sets
     * READY, and resetDataStatus or a parse failure returns to NOT_READY.
     */
    public static final int DATA_NOT_READY = 0;
    public static final int DATA_FETCHING = 1;
    public static final int DATA_READY = 2;

    @Inject
    IResultTimeoutScheduler mResultTimeoutScheduler;
    @Inject
    IResultTimeoutListener mTimeoutListener;
    @Inject
    IDeviceInfo mDeviceInfo;
    @Inject
    IDataAccessLayer mDataAccessLayer;
    @Inject
    IHwOmnitureHelper mTrackingHelper;
    @Inject
    ISplunkLogger mSplunkLogger;
    @Inject
    ICustomerProfile mCustomerProfile;
    @Inject
    IRecentSearchManager mRecentSearchManager;

    /**
     * Supplies the Activity and application context used for resources, the UI thread and user
     * tokens, and the Activity cast to an API observer for map searches.
     */
    IHotelMixedResultsNavController mNavController;

    /**
     * Stores one search model and one HotelSearchRS per search mode, so a default search's
     * response survives a map search and can be replayed by restoreResultsData.
     */
    IHotelResultRepository mRepository;

    private int mStatus;

    /**
     * Chooses which repository search model and stored response are used. DEEPLINK_SEARCH reads
     * the default search model, and a non-empty deeplink URL switches the request builder to the
     * deeplink model.
     */
    private IHotelMixedResultsDataLayer.SearchMode mSearchMode;

    /**
     * Parsed from the response by resolveSortOrder and turned into the filter sort option by
     * resetFilterModel; resetDataStatus leaves it as it was.
     */
    private SearchResultModel.SortOrder mAPISortOrder;

    /**
     * Set and read only through the static accessors near the end of the file; resetDataStatus
     * clears it to null.
     */
    private HwSubscriber mHwSubscriber;

    /* Broadcast  / Observable Observers */
    private CopyOnWriteArrayList<IHotelMixedResultsApiObserver> mApiObservers;
    /**
     * Copy-on-write lists let observers add or remove themselves while a broadcast loop is
     * running. onDestroy clears them and sets them to null, and the add and remove methods check
     * for null before touching them.
     */
    private CopyOnWriteArrayList<IHotelMixedResultsFilterObserver> mFilterObservers;
    private CopyOnWriteArrayList<IHotelMixedResultsSolutionObserver> mSolutionObservers;
    private CopyOnWriteArrayList<IHotelMixedResultsPoiObserver> mPoiObservers;

    /**
     * Collects the search, discount, details, comparable-hotel and profile subscriptions, so a
     * single unsubscribe in onDestroy stops every pending response from reaching this layer.
     */
    private CompositeSubscription mCompositeSubscription;

    /* Filtering */
    private FilterModel mMixedFilterModel;

    /**
     * See {@link IHotelMixedResultsDataLayer#cacheTempMixedFilterModel(FilterModel)}
     */
    private FilterModel mCachedTempMixedFilterModel;

    /**
     * See {@link IHotelMixedResultsDataLayer#getAdaAmenityList()}
     */
    private Set<Amenity> mAdaAmenityList;
    /**
     * See {@link IHotelMixedResultsDataLayer#getAmenityList()}
     */
    private Set<Amenity> mAmenityList;

    /**
     * Maps an amenity code to its Amenity, filled from the regular and sanitation amenity lists of
     * each response's metadata. A later entry with the same code replaces the earlier one.
     * processMixedHotelSolutions resolves every solution's amenity codes through it.
     */
    private Map<String, Amenity> mAmenityMap;
    /**
     * Number of processed solutions that report bed types. The count is not lowered when
     * bedChoiceGone clears a solution's bed types.
     */
    private int mBedTypeCount;

    /**
     * See {@link IHotelMixedResultsDataLayer#getMixedList()}
     */
    private List<HotelSolution> mMixedResultsList;
    /**
     * See {@link IHotelMixedResultsDataLayer#getFilteredMixedList()}
     */
    private List<HotelSolution> mFilteredMixedList;
    private float[] mPricingInfoForSolutions;

    /**
     * Indexed by HotelSolution.SolutionType ordinal and sized to the enum by resetDataStatus.
     * Example: two OPAQUE and one RETAIL solution add 2 at OPAQUE's ordinal and 1 at RETAIL's
     * ordinal.
     */
    private int[] mSolutionTypeCounts;

    /* Deals */

    private SearchResultModel.DealStatus mDealStatus;
    /**
     * mHasDealsOfType[0] = at least one solution has a freebie amenity
     * mHasDealsOfType[1] = at least one solution is a night fall deal
     */
    boolean[] mHasDealsOfType;

    /**
     * See {@link IHotelMixedResultsDataLayer#getFilteredNeighborhoodList()}
     */
    private LinkedHashSet<Object> mFilteredNeighborhoodList;

    /**
     * Neighborhood id to Neighborhood from response metadata. updateMixedNeighborhoodSet offers a
     * solution's neighborhood only when its id is a key here.
     */
    private Map<Long, Neighborhood> mNeighborhoodMap;
    private Map<Long, TagInfo> mNeighborhoodTagMap;
    /**
     * Both POI collections are supplied from outside through the setters and may be null. The
     * clear methods skip the broadcast when the collection is null.
     */
    private HashMap<String, GaiaFeature> mPoiTagsMap;
    private List<GaiaFeature> mPoiTagSelectedIdList;
    /**
     * Set by requestDiscountCode only when the cached code's status category is SUCCESS;
     * deleteDiscountCode removes the stored copy but leaves this field unchanged.
     */
    private DiscountCodeDTO mDiscountCodeDTO;
    private Subscription mDiscountCodeSubscription;
    /**
     * Recomputed on every processMixedHotelSolutions call: true when
     * LeanPlumVariables.showSanitationBadge accepts at least one solution of the latest response.
     */
    private boolean mHasAtleastOneAmAzSafety;
    /**
     * Search ID of the last response as a decimal string, or null when the response carries no
     * search results.
     */
    private String mRecentSearchResultID;
    /**
     * Read from the launch or modify bundle and written back by save. When true,
     * persistRecentSearchId adds no recent-search entry.
     */
    private boolean mIsPostMidnightBooking;

    /**
     * Read from the "searchRetail" bundle key and defaults to an empty string. An empty value
     * makes a deeplink search fall back to the standard request.
     */
    private String mDeeplinkRetailSearchUrl;

    /**
     * A solution reported by an inventory error while results were still loading.
     * processMixedHotelSolutions skips the first equal solution it meets and clears this field, so
     * a sold-out hotel is left out of the new results.
     */
    private HotelSolution mErrorSolution;

    @Inject
    public HotelMixedResultsDataLayer(Provider<HotelMixedResultsDataLayerSubComponent.Builder> builder, IHotelMixedResultsNavController navController, IHotelResultRepository repository) {
        // Fills the @Inject fields from the subcomponent; it has to come first because the fields
        // below are plain assignments that do not depend on injection.
        builder.get().build().inject(this);

        mNavController = navController;
        mRepository = repository;
        mApiObservers = new CopyOnWriteArrayList<>();
        mFilterObservers = new CopyOnWriteArrayList<>();
        mSolutionObservers = new CopyOnWriteArrayList<>();
        mPoiObservers = new CopyOnWriteArrayList<>();
        mCompositeSubscription = new CompositeSubscription();

        // Immutable empty lists keep the getters from returning null before a search. Adding to
        // them throws UnsupportedOperationException, which is one reason resetDataStatus must run
        // before processing. The maps and counters stay null until that reset.
        mMixedResultsList = Collections.<HotelSolution>emptyList();
        mFilteredMixedList = Collections.<HotelSolution>emptyList();
        // Layout is [opaque min, opaque max, retail min, retail max] of average nightly price.
        // Minimums start at Float.MAX_VALUE and maximums at Float.MIN_VALUE, so the first price of
        // each kind replaces both. Example: opaque prices 80 and 120 give {80, 120, MAX_VALUE,
        // MIN_VALUE} when no retail solution is seen. resetDataStatus() recreates this array, so
        // the bounds cover only the responses processed since the last reset.
        mPricingInfoForSolutions = new float[]{Float.MAX_VALUE, Float.MIN_VALUE, Float.MAX_VALUE, Float.MIN_VALUE};

        mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
        mAPISortOrder = SearchResultModel.SortOrder.BEST_VALUE;
        mMixedFilterModel = new FilterModelImpl();
    }

    /**
     * Records the search for the recent-search list. Dates come from the response criteria, parsed
     * with the api_date_format resource. When the criteria are absent, the model's check-in and
     * check-out dates are used. With neither source, or with an empty destination, nothing is
     * stored.
     */
    private void addRecentSearchEntry(final String destinationLocation, HotelSearchCriteria.StartAndEndDate startAndEndDate, HotelSearchModelDataObject hotelSearchModelDataObject) {
        if (destinationLocation == null || destinationLocation.isEmpty()) {
            return;
        }
        RecentSearchEntry entry = new RecentSearchEntry();
        entry.setDestination(destinationLocation);

        Date startDate;
        Date endDate;
        if (startAndEndDate != null) {
            String apiDateFormat = mNavController.getApplicationContext().getString(R.string.api_date_format);
            startDate = DateTimeFormatUtils.getDateFromString(startAndEndDate.getStartDate(), apiDateFormat);
            endDate = DateTimeFormatUtils.getDateFromString(startAndEndDate.getEndDate(), apiDateFormat);
        } else if (hotelSearchModelDataObject.getCheckInDate() != null && hotelSearchModelDataObject.getCheckOutDate() != null) {
            startDate = hotelSearchModelDataObject.getCheckInDate();
            endDate = hotelSearchModelDataObject.getCheckOutDate();
        } else {
            return;
        }

        // Both dates are moved to the last moment of their day, so entries created from parsed API
        // strings and from model dates carry the same time of day.
        entry.setStartDate(DateTimeFormatUtils.setMaximumTimeOfDay(startDate));
        entry.setEndDate(DateTimeFormatUtils.setMaximumTimeOfDay(endDate));

        entry.setNumberOfAdults(hotelSearchModelDataObject.getAdults());
        entry.setNumberOfChildren(hotelSearchModelDataObject.getChildren());
        entry.setNumberOfRooms(hotelSearchModelDataObject.getRooms());

        String searchType = hotelSearchModelDataObject.getLocationSearchType();
        entry.setLocationType(searchType);

        LatLong latLong = null;

        // A coordinate equal to DEFAULT_LAT_LONG means the position is unknown. If either
        // coordinate has that value, the entry gets a null LatLong and keeps only the gaia id.
        if (hotelSearchModelDataObject.getLatitude() != HotelSearchModelDataObject.DEFAULT_LAT_LONG
                && hotelSearchModelDataObject.getLongitude() != HotelSearchModelDataObject.DEFAULT_LAT_LONG) {
            latLong = new LatLong((float) hotelSearchModelDataObject.getLatitude(), (float) hotelSearchModelDataObject.getLongitude());
        }

        entry.setGaiaAndLatLong(hotelSearchModelDataObject.getGaia(), latLong);

        mRecentSearchManager.addRecentSearchEntryForHotels(hotelSearchModelDataObject.getDestination(),
                destinationLocation, entry);
    }

    /**
     * Only HotelSearchType.ALL reaches the observers, and each one gets dataUpdateMixed with the
     * model and the noMoreResults flag. For any other type the method logs and does nothing else.
     */
    private void broadcastApiUpdate(final HotelSearchType searchType, final HotelSearchModelDataObject searchDataModelObject, final boolean noMoreResults) {
        Logger.d(TAG, "::broadcastApiUpdate() -- searchType? " + searchType.name() + " | mApiObservers.size() -- " + (mApiObservers != null ? mApiObservers.size() : "null"));

        // The observers are first copied into a fixed array sized from the list. Observers
        // registered from inside a callback then wait for the next broadcast instead of joining
        // this one.
        final IHotelMixedResultsApiObserver[] observerArray = new IHotelMixedResultsApiObserver[mApiObservers.size()];
        int index = 0;

        for (IHotelMixedResultsApiObserver observer : mApiObservers) {
            observerArray[index++] = observer;
        }

        for (IHotelMixedResultsApiObserver observer : observerArray) {
            if (searchType == HotelSearchType.ALL) {
                Logger.d(TAG, "::broadcastApiUpdate()::dataUpdate()");
                observer.dataUpdateMixed(searchDataModelObject, noMoreResults);
            }
        }
    }

    /**
     * Called by both clear methods; the null check matters because onDestroy sets mPoiObservers to
     * null.
     */
    private void broadcastPoiClear() {
        if (mPoiObservers != null) {
            final Iterator<IHotelMixedResultsPoiObserver> iterator = mPoiObservers.iterator();
            while (iterator.hasNext()) {
                final IHotelMixedResultsPoiObserver observer = iterator.next();
                observer.onPoiCleared();
            }
        }
    }

    /**
     * Keeps the local search cache in step with a failed solution. With error code 3003 the cached
     * copy of the solution is updated; with any other code it is deleted. A null error, or one
     * with no error list, does nothing. Both writes are fire-and-forget on the DATABASE store.
     */
    private void checkErrorForCache(final ResultError error, final HotelSolution solution) {
        if (error != null && error.getErrors() != null) {
            boolean doUpdate = error.hasError("3003");
            final HotelSearchModel hotelSearchModel = new HotelSearchModel(mDeviceInfo);

            final DataLayerRequest mDataLayerCacheRequest = new DataLayerRequest<>(hotelSearchModel, HotelSearchRS.class, DataStoreRequestType.DATABASE);

            // error 3003 updates the cached solution, any other error deletes it
            if (doUpdate) {
                hotelSearchModel.setHotelSolutionToUpdate(solution);

                Observable<HotelSearchRS> updateHotelSearchCache = mDataAccessLayer.update(mDataLayerCacheRequest);
                updateHotelSearchCache.subscribe(new HwSimpleSubscriber<HotelSearchRS>());
            } else {
                hotelSearchModel.setHotelSolutionToDelete(solution);
                Observable<HotelSearchRS> deleteFromHotelSearchCache = mDataAccessLayer.delete(mDataLayerCacheRequest);
                deleteFromHotelSearchCache.subscribe(new HwSimpleSubscriber<HotelSearchRS>());
            }
        }
    }

    /**
     * Copies the screen's search model into the request model field by field. The UGG bounds are
     * copied only for UGG searches, so other searches send no UGG coordinates and
     * requestResultsData can use getCoordsForUgg to choose a cached request.
     */
    private void convert(final HotelSearchModelDataObject dataObj, final HotelSearchModel model) {
        model.setCheckOutDate(dataObj.getCheckOutDate());
        model.setAdults(dataObj.getAdults());
        model.setAnalyticsLocation(dataObj.getAnalyticsLocation());
        model.setCheckInDate(dataObj.getCheckInDate());
        model.setChildren(dataObj.getChildren());
        model.setDealHash(dataObj.getDealHash());
        model.setDestination(dataObj.getDestination());
        model.setPartnerHotelId(dataObj.getPartnerHotelId());
        model.setDestinationFullName(dataObj.getDestinationFullName());
        model.setGaiaId(dataObj.getGaia());
        model.setIsCurrentLocationSearch(dataObj.isCurrentLocationSearch());
        model.setLatitude(dataObj.getLatitude());
        model.setLongitude(dataObj.getLongitude());

        if (dataObj.isUggSearch()) {
            model.setDestinationCoordsForUgg(dataObj.getUggbounds());
        }
        model.setRooms(dataObj.getRooms());
        model.setSearchId(dataObj.getSearchId());
        model.setIsDynamicMapSearch(dataObj.isDynamicMapSearch());
        model.setStarRating(dataObj.getStarRating());
        model.setDisplayPrice(dataObj.getDisplayPrice());
        model.setHoodId(dataObj.getHoodId());
    }

    /**
     * A code qualifies when it is present, not expired, non-null, has a positive amount and a
     * currency the device supports. Its validFor must also be null, empty or equal, ignoring case
     * and outer spaces, to the HOTRATE_HOTEL banner type. An expired code also triggers
     * deleteDiscountCode, but the field keeps the DTO, so each later call returns false again.
     */
    private boolean isEligibleToApplyDiscountCode() {
        //Checking whether valid discount code exists
        if (mDiscountCodeDTO == null) {
            //No discount code, Not eligible
            return false;
        } else if (mDiscountCodeDTO.isExpired()) {
            //Expired discount code, Delete cached discount code
            deleteDiscountCode();
            return false;
        }
        //Checking whether the cached discount code has a code, a positive amount and a supported currency
        if (mDiscountCodeDTO != null && mDiscountCodeDTO.getDiscountCode() != null && mDiscountCodeDTO.getAmount() > 0 && mDiscountCodeDTO.isCurrencyCodeSupported(mDeviceInfo)) {
            //Only hotrate hotel codes or codes without a type apply here
            if (mDiscountCodeDTO.getValidFor() != null) {
                final String discountCodeType = mDiscountCodeDTO.getValidFor();
                return (discountCodeType.trim().equalsIgnoreCase(HwDiscountBannerView.ValidDiscountCodeType.HOTRATE_HOTEL.toString()) || discountCodeType.isEmpty());
            }
            return true;
        }
        return false;
    }

    /**
     * True for null, an empty string, or DEFAULT_DESTINATION compared ignoring case; used to
     * decide when to fall back to another destination name.
     */
    private boolean isEmptyOrCuurentLocation(final String destination) {
        return TextUtils.isEmpty(destination) || HotelSearchModelDataObject.DEFAULT_DESTINATION.equalsIgnoreCase(destination);
    }

    /**
     * True when the destination is not a readable place name. That covers null, the gaia id
     * itself, a "lat,lng" pair of two floats, and a 4 to 8 character string that parses as an int.
     * Examples: "40.7,-74.0" gives true, "10001" gives true, "Paris" fails the parse and gives
     * false, "123" is too short and gives false.
     */
    private boolean needUpdateDestination(final HotelSearchModelDataObject hotelSearchModelDataObject) {
        final String destination = hotelSearchModelDataObject.getDestination();
        if (destination == null || destination.equals(hotelSearchModelDataObject.getGaia())) {
            return true;
        }
        String[] split = destination.split(",");
        if (split.length == 2) {
            try {
                Float.parseFloat(split[0]);
                Float.parseFloat(split[1]);
                return true;
            } catch (NumberFormatException e) {
                // destination was not coordinate, just fall through and do the rest checks.
            }
        }
        char[] destChars = destination.toCharArray();
        if (destChars.length < 4 || destChars.length > 8) {
            return false;
        }
        try {
            Integer.parseInt(destination);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Stores the response's search ID first, so it is updated even for searches that add no
     * recent-search entry. For the destination it tries the model's destination, then the
     * analytics location, then the resolved destination, skipping values that are empty or the
     * current-location placeholder.
     */
    private void persistRecentSearchId(final HotelSearchRS response, final HotelSearchModelDataObject hotelSearchModelDataObject) {
        if (response != null && response.getSearchResults() != null) {
            mRecentSearchResultID = Long.toString(response.getSearchResults().getSearchID());
        } else {
            mRecentSearchResultID = null;
        }

        if (hotelSearchModelDataObject.isCurrentLocationSearch() || isPostMidnightBooking()) {
            return;
        }
        String destination = hotelSearchModelDataObject.getDestination();
        // fall back to the analytics location, then to the resolved destination
        if (isEmptyOrCuurentLocation(destination)) {
            destination = hotelSearchModelDataObject.getAnalyticsLocation();

            if (isEmptyOrCuurentLocation(destination)) {
                destination = hotelSearchModelDataObject.getResolvedDestination();
            }
        }
        addRecentSearchEntry(destination, response.getSearchResults().getSearchCriteria().getStartAndEndDate(), hotelSearchModelDataObject);
    }

    /**
     * Walks one response's solutions and builds the mixed list, type counts, bed-type count, ADA
     * and general amenity sets, deal flags and price bounds. It then moves the partner hotel to
     * the top, rebuilds the filter and neighborhood set, and broadcasts. Any exception is reported
     * as a generic error without changing mStatus, so the status set by the caller stays
     * DATA_READY.
     */
    private void processMixedHotelSolutions(final HotelSearchRS hotelSearchRS, final HotelSearchModelDataObject searchDataModelObject, final IHotelMixedResultsApiObserver returnApiObserver) {

        try {
            boolean hasFreeMeal = false;
            boolean hasNightfallDeal = false;

            // Reset for each response, so the safety badge flag reflects only the latest results.
            mHasAtleastOneAmAzSafety = false;

            final List<HotelSolution> hotelSolutionList = hotelSearchRS.getSearchResults().getSolutionList();
            for (final HotelSolution solution : hotelSolutionList) {

                if (mErrorSolution != null && mErrorSolution.equals(solution)) {
                    // necessary to clear the error solution.
                    mErrorSolution = null;
                    continue;
                }

                // Only opaque and retail solutions enter the mixed list. Every solution in the
                // response still counts toward type counts, amenities and price bounds.
                if (solution.isOpaqueSolution() || solution.isRetailHotelSolution()) {
                    mMixedResultsList.add(solution);
                }

                // The ordinal check keeps the counter inside the array allocated by
                // resetDataStatus.
                int currentTypeCount = solution.getSolutionType().ordinal();

                if (currentTypeCount >= 0 && currentTypeCount < mSolutionTypeCounts.length) {
                    ++mSolutionTypeCounts[currentTypeCount];
                }

                if (solution.hasBedTypes()) {
                    ++mBedTypeCount;
                }

                // The freebie scan stops at the first freebie amenity and is skipped for later
                // solutions once one has been found. The amenity loop below still visits every
                // code.
                if (!hasFreeMeal && solution.getAmenityCodeList() != null) {
                    for (final AmenityCode code : solution.getAmenityCodeList()) {
                        final Amenity amenity = mAmenityMap.get(code.getCode());
                        if (amenity != null && amenity.isFreebie()) {
                            hasFreeMeal = true;
                            break;
                        }
                    }
                }

                if (!hasNightfallDeal && solution.isNightFallDeal()) {
                    hasNightfallDeal = true;
                }

                // Codes missing from mAmenityMap are ignored. Accessibility amenities go to the
                // ADA set and the rest to the general set. Both are sets, so an amenity shared by
                // many hotels appears once.
                if (solution.getAmenityCodeList() != null) {
                    for (final AmenityCode code : solution.getAmenityCodeList()) {
                        final Amenity amenity = mAmenityMap.get(code.getCode());
                        if (amenity != null) {
                            if (amenity.isAccessibilityOption()) {
                                mAdaAmenityList.add(amenity);
                            } else {
                                mAmenityList.add(amenity);
                            }
                        }
                    }
                }

                if (!mHasAtleastOneAmAzSafety && LeanPlumVariables.showSanitationBadge(solution)) {
                    mHasAtleastOneAmAzSafety = true;
                }

                // Every type other than OPAQUE uses the retail slots. Example: OPAQUE at 90 and
                // RETAIL at 150 and 110 give {90, 90, 110, 150}.
                if (solution.getSolutionType() == HotelSolution.SolutionType.OPAQUE) {
                    if (mPricingInfoForSolutions[0] > solution.getCharges().getAveragePricePerNight()) {
                        mPricingInfoForSolutions[0] = solution.getCharges().getAveragePricePerNight();
                    }
                    if (mPricingInfoForSolutions[1] < solution.getCharges().getAveragePricePerNight()) {
                        mPricingInfoForSolutions[1] = solution.getCharges().getAveragePricePerNight();
                    }
                } else {
                    if (mPricingInfoForSolutions[2] > solution.getCharges().getAveragePricePerNight()) {
                        mPricingInfoForSolutions[2] = solution.getCharges().getAveragePricePerNight();
                    }
                    if (mPricingInfoForSolutions[3] < solution.getCharges().getAveragePricePerNight()) {
                        mPricingInfoForSolutions[3] = solution.getCharges().getAveragePricePerNight();
                    }
                }
            }//END for loop

            // The deal flags are written after the loop, so they describe the whole response
            // rather than a prefix of it.
            mHasDealsOfType[ANL_FREEBIE_DEAL_INDEX] = hasFreeMeal;
            mHasDealsOfType[ANL_NIGHTFALL_DEAL_INDEX] = hasNightfallDeal;

            //SORT HOTEL TO TOP OF LIST IF PARTNER ID PASSED WITHIN SOLUTION
            final Integer partnerHotelId = searchDataModelObject.getPartnerHotelId();
            if (partnerHotelId != null && mMixedResultsList.size() > 0) {
                for (final HotelSolution solution : mMixedResultsList) {
                    if (solution.getPartnerHotelId() == partnerHotelId.intValue()) {
                        solution.setIsDeal(true);
                        mMixedResultsList.remove(solution);
                        mMixedResultsList.add(0, solution);
                        break;
                    }
                }
            }

            // The filter model is rebuilt from the API sort order before the neighborhood set is
            // built, because updateMixedNeighborhoodSet reads both the new filter model and the
            // filtered list it produces. Any filter the user set before this response is
            // discarded.
            resetFilterModel();
            updateMixedNeighborhoodSet();

            // The observer is registered before the broadcast so it receives this update.
            // processMixedResultsResponse passes null here.
            if (returnApiObserver != null) {
                addApiObserver(returnApiObserver);
            }

            // An empty solution list is reported as search-not-found, even though the caller has
            // already set DATA_READY.
            if (!hotelSolutionList.isEmpty()) {
                broadcastApiUpdateMixedResults(searchDataModelObject);
            } else {
                onApiError(getSearchNotFoundError());
            }

        } catch (final Exception e) {
            Logger.e(TAG, e.getMessage(), e);
            onApiError(getGenericError(e));
        }
    }

    // Displays results
    private void processMixedResultsResponse(final HotelSearchRS hotelSearchRS, final HotelSearchModelDataObject searchDataModelObject) {
        if (hotelSearchRS.getLocationList() != null) {
            resetDataStatus();
            broadcastDisambiguationResults(hotelSearchRS.getLocationList(), searchDataModelObject);
        } else if (hotelSearchRS.getSearchResults() == null || hotelSearchRS.getSearchResults().getSolutionList() == null) {
            onApiError(getSearchNotFoundError());
        } else {

            // The response is stored in the repository, and the status set to DATA_READY, before
            // any of the body is parsed. A parse exception in the block below is reported as a
            // generic error and returns the status to DATA_NOT_READY.
            mRepository.setSearchRS(mSearchMode, hotelSearchRS);

            dataStatusReady();
            try {
                final HotelSearchMetadata metaData = hotelSearchRS.getMetaData();

                // Neighborhoods and amenities must be loaded into the maps before
                // processMixedHotelSolutions, which resolves amenity codes and neighborhood ids
                // through them.
                searchDataModelObject.addNeighborhood(metaData.getNeighborhoodList());
                mAPISortOrder = resolveSortOrder(hotelSearchRS.getSortOrder());

                for (final Neighborhood neighborhood : metaData.getNeighborhoodList()) {
                    mNeighborhoodMap.put(neighborhood.getId(), neighborhood);
                }

                final HotelSearchContentdata hotelSearchContentData = hotelSearchRS.getContentData();
                int boundingBoxABTestVersion = PIN_AND_BOUNDING_SCENARIO_NOT_AVAILABLE;

                if (hotelSearchContentData != null) {
                    if (hotelSearchContentData.getNeighborhoodTagInfo() != null) {
                        for (final TagInfo tagInfo : hotelSearchContentData.getNeighborhoodTagInfo()) {
                            mNeighborhoodTagMap.put(tagInfo.getId(), tagInfo);
                        }
                    }
                }

                for (final Amenity amenity : metaData.getHotelAmenityList()) {
                    mAmenityMap.put(amenity.getCode(), amenity);
                }
                for (final Amenity amenity : metaData.getHotelSanitationAmenityList()) {
                    mAmenityMap.put(amenity.getCode(), amenity);
                }

                final HotelSearchCriteria criteria = hotelSearchRS.getSearchResults().getSearchCriteria();
                searchDataModelObject.setBoundingBox(criteria.getBoundingBoxGeoPoints());

                HotelSearchRSLocation mLocation = criteria.getLocation();

                if (mLocation != null) {
                    searchDataModelObject.setSearchGeoPoint(mLocation.getDestinationGeoPoint());
                }

                /*
                 * The scenarios string is a comma separated list of "key=value" pairs; the SBB16 value is the
                 * bounding box version test, 0 when it is not present.
                 */
                String scenariosList = hotelSearchRS.getScenarios();
                // Takes the value after "=" in the first entry whose key matches. Example:
                // "AB1=3,SBB16=2" gives 2. A matching entry with no "=" or a non-numeric value
                // throws, and the outer catch turns that into a generic error.
                if (scenariosList != null) {
                    final String[] scenariosArrayList = scenariosList.split(",");
                    for (String scenario : scenariosArrayList) {
                        if (scenario.split("=")[0].equalsIgnoreCase(PIN_AND_BOUNDING_SCENARIO_ID)) {
                            boundingBoxABTestVersion = Integer.parseInt(scenario.split("=")[1]);
                            break;
                        }
                    }
                }

                searchDataModelObject.setBoundingBoxVersionTest(boundingBoxABTestVersion);

                // The API date format is parsed with Locale.US, so parsing does not depend on the
                // device language. A malformed date throws ParseException, which is reported as a
                // generic error.
                final String apiDateFormat = mNavController.getActivity().getString(R.string.api_date_format);
                final DateFormat formatter = new SimpleDateFormat(apiDateFormat, Locale.US);

                Date checkInDate = formatter.parse(criteria.getStartAndEndDate().getStartDate());
                Date checkOutDate = formatter.parse(criteria.getStartAndEndDate().getEndDate());
                String locationResolved = mLocation != null ? mLocation.getDestinationLocation() : null;
                String analyticsLocation = mLocation != null ? mLocation.getAnalyticsLocation() : null;

                // For UGG searches the analytics location replaces the destination and the
                // resolved name, and the model takes the geo point's coordinates. For dynamic
                // searches the destination still holds a "lat,lng" string at this point, for
                // example "37.77,-122.41", and it is parsed into coordinates before the name can
                // replace it.
                if (searchDataModelObject.isUggSearch()) {
                    // if API gives us analytics location use that
                    if (analyticsLocation != null && !analyticsLocation.isEmpty()) {
                        searchDataModelObject.setDestination(analyticsLocation);
                        locationResolved = analyticsLocation;
                    }
                    ILatLong geoPoint = mLocation != null ? mLocation.getDestinationGeoPoint() : null;
                    if (geoPoint != null) {
                        searchDataModelObject.setLatitude(geoPoint.getLatitude().floatValue());
                        searchDataModelObject.setLongitude(geoPoint.getLongitude().floatValue());
                    }
                } else if (searchDataModelObject.isDynamicMapSearch()) {
                    double lat = Double.parseDouble(searchDataModelObject.getDestination().split(",")[0]);
                    double lng = Double.parseDouble(searchDataModelObject.getDestination().split(",")[1]);

                    searchDataModelObject.setLatitude(lat);
                    searchDataModelObject.setLongitude(lng);

                    // if API gives us analytics location use that
                    if (analyticsLocation != null && !analyticsLocation.isEmpty()) {
                        searchDataModelObject.setDestination(analyticsLocation);
                        locationResolved = analyticsLocation;
                    }

                }
                // clear any selected POI when we come from a search on another GAIA
                if (searchDataModelObject.isDestinationChanged()) {
                    clearAllSelectedPoiTagList();
                    clearAllPoiTagList();
                }

                searchDataModelObject.setAnalyticsLocation(analyticsLocation);

                searchDataModelObject.setSearchId(hotelSearchRS.getSearchResults().getSearchID());

                // Empty totals count as 0. A non-numeric value throws NumberFormatException, which
                // is caught below as a generic error.
                int totalOpaque = 0;
                int totalRetail = 0;
                if (!TextUtils.isEmpty(hotelSearchRS.getSearchResults().getResultsTotalOpaque())) {
                    totalOpaque = Integer.valueOf(hotelSearchRS.getSearchResults().getResultsTotalOpaque());
                }
                if (!TextUtils.isEmpty(hotelSearchRS.getSearchResults().getResultsTotalRetail())) {
                    totalRetail = Integer.valueOf(hotelSearchRS.getSearchResults().getResultsTotalRetail());
                }

                searchDataModelObject.setTotalOpaque(totalOpaque);
                searchDataModelObject.setTotalRetail(totalRetail);

                // Destination precedence: a deal hash forces the resolved name, and a null
                // destination takes the analytics location or else the resolved name. A coordinate
                // or id destination is replaced by the resolved name or else the analytics
                // location, and UNKNOWN_DESTINATION is the last resort. Example: "40.1,-3.2" with
                // resolved "Madrid" becomes "Madrid".
                searchDataModelObject.setResolvedDestination(locationResolved);
                if (searchDataModelObject.getDealHash() != null) {
                    searchDataModelObject.setDestination(locationResolved);
                }
                if (searchDataModelObject.getDestination() == null) {
                    searchDataModelObject.setDestination(analyticsLocation != null ? analyticsLocation : locationResolved);
                }

                if (needUpdateDestination(searchDataModelObject)) {
                    searchDataModelObject.setDestination(locationResolved != null ? locationResolved : analyticsLocation);
                }
                if (searchDataModelObject.getDestination() == null) {
                    searchDataModelObject.setDestination(HotelSearchModelDataObject.UNKNOWN_DESTINATION);
                }
                mDealStatus = resolveDealStatus(hotelSearchRS.getSearchResults().getDealStatus());

                // A DOWN, SAME or UP deal status flags the response's first solution as a deal. A
                // partner-hotel match can later move a different solution to the top.
                if ((mDealStatus == SearchResultModel.DealStatus.DOWN || mDealStatus == SearchResultModel.DealStatus.SAME
                        || mDealStatus == SearchResultModel.DealStatus.UP)
                        && !hotelSearchRS.getSearchResults().getSolutionList().isEmpty()) {
                    hotelSearchRS.getSearchResults().getSolutionList().get(0).setIsDeal(true);
                }
                searchDataModelObject.setCheckInDate(checkInDate);
                searchDataModelObject.setCheckOutDate(checkOutDate);

                processMixedHotelSolutions(hotelSearchRS, searchDataModelObject, null);

            } catch (final Exception e) {
                Logger.e(TAG, e.getMessage(), e);
                mStatus = DATA_NOT_READY;
                onApiError(getGenericError(e));
            }
        }
    }

    /**
     * With data ready, a non-null observer receives a replay and otherwise every observer is
     * notified, with no new request. While fetching, the call is ignored. Otherwise the status
     * becomes DATA_FETCHING and a deeplink or standard request is built and started. A null search
     * model ends the call with only a log line.
     */
    private void requestResultsData(IHotelMixedResultsApiObserver resultsApiObserver) {

        final HotelSearchModelDataObject searchDataModelObject = getHotelSearchModelDataObject();

        if (searchDataModelObject == null) {
            Logger.e(TAG, "requestResultsData invalid HotelSearchModelDataObject");
            return;
        }

        if (mStatus == DATA_READY) {
            if (resultsApiObserver != null) {
                resultsApiObserver.dataUpdateMixed(searchDataModelObject, false);
            } else {
                broadcastApiUpdateMixedResults(searchDataModelObject);
            }
        } else if (mStatus != DATA_FETCHING) {
            mStatus = DATA_FETCHING;
            final DataLayerRequest mDataLayerRequest;
            if (isDeeplinkSearch() && !TextUtils.isEmpty(mDeeplinkRetailSearchUrl)) {
                HotelDeeplinkSearchModel hotelDeeplinkSearchModel = new HotelDeeplinkSearchModel(mDeviceInfo);
                hotelDeeplinkSearchModel.setFenlarioDeeplinkSearcUrl(mDeeplinkRetailSearchUrl);
                hotelDeeplinkSearchModel.setLatLng(searchDataModelObject.getLatitude(), searchDataModelObject.getLongitude());
                hotelDeeplinkSearchModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mNavController.getApplicationContext()));

                // A customer id that is null or shorter than three characters is replaced by the
                // device's logged-off customer id.
                String customerId = UserUtils.getCustomerIDForUserDL(mNavController.getApplicationContext());
                if (customerId == null || customerId.length() < 3) {
                    customerId = mDeviceInfo.getLoggedOffCustomerId();
                }
                hotelDeeplinkSearchModel.setCustomerId(customerId);

                mDataLayerRequest = new DataLayerRequest<>(hotelDeeplinkSearchModel, HotelDeeplinkSearchRS.class, DataStoreRequestType.DATABASE_API);
                mDataLayerRequest.setShouldCacheResult(true);
            } else {
                final HotelSearchModel mHotelSearchModel = new HotelSearchModel(mDeviceInfo);

                convert(searchDataModelObject, mHotelSearchModel);
                mHotelSearchModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mNavController.getApplicationContext()));

                mHotelSearchModel.setRequestId("");
                mHotelSearchModel.setHotelSearchType(HotelSearchType.ALL);
                if (LeanPlumVariables.HOTRATE_ROOM_BED_TYPES_VT) {
                    mHotelSearchModel.addHeaderVt("force-version-test", HOTRATE_ROOM_BED_TYPE_FORCE_VERSION_TEST_VALUE);
                }

                // Plain searches go to DATABASE_API and are cached. A search with a deal hash or
                // UGG coordinates goes to the API only and is not cached, so such a result never
                // replaces the cached plain search.
                if (mHotelSearchModel.getDealHash() == null && mHotelSearchModel.getCoordsForUgg() == null) {
                    mDataLayerRequest = new DataLayerRequest<>(mHotelSearchModel, HotelSearchRS.class, DataStoreRequestType.DATABASE_API);
                    mDataLayerRequest.setShouldCacheResult(true);
                } else {
                    mDataLayerRequest = new DataLayerRequest<>(mHotelSearchModel, HotelSearchRS.class, DataStoreRequestType.API);
                    mDataLayerRequest.setShouldCacheResult(false);
                }

            }
            // Observers hear that the request started before the read is subscribed;
            // broadcastRequestStarted posts this to the UI thread.
            broadcastRequestStarted();

            // The outer observable emits the data layer's read observable itself. The read call
            // runs on a new thread and the subscriber receives the inner observable on the main
            // thread, where it is added to the composite subscription so onDestroy can stop it.
            Observable<Observable<HotelSearchRS>> observable = Observable.create((Subscriber<? super Observable<HotelSearchRS>> subscriber) -> {
                subscriber.onNext((Observable<HotelSearchRS>) mDataAccessLayer.read(mDataLayerRequest));
                subscriber.onCompleted();
            });

            mCompositeSubscription.add(observable.subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HotelMixedResultsDataLayer$SearchSubscriber(this, searchDataModelObject)));
        }

    }

    /**
     * Matches the API string against DealStatus names ignoring case, so "up" gives UP. A null or
     * unknown string gives NON_APPLICABLE.
     */
    private SearchResultModel.DealStatus resolveDealStatus(String dealStatusStr) {
        SearchResultModel.DealStatus dealStatus = SearchResultModel.DealStatus.NON_APPLICABLE;

        if (dealStatusStr == null) {
            Logger.e(TAG, "Error resolving deal status. dealStatusStr is null.");
            return dealStatus;
        }

        for (SearchResultModel.DealStatus curDealStatus : SearchResultModel.DealStatus.values()) {
            if (dealStatusStr.equalsIgnoreCase(curDealStatus.name())) {
                dealStatus = curDealStatus;
                break;
            }
        }

        return dealStatus;
    }

    /**
     * Both distance orders map to DISTANCE_ASCENDING; BEST_VALUE and any other order map to
     * BEST_VALUE_DESCENDING.
     */
    private HotelSolutionComparator.HotelViewSortOptions resolveSortOptions(SearchResultModel.SortOrder sortOrder) {
        HotelSolutionComparator.HotelViewSortOptions sortOptions = null;

        switch (sortOrder) {
            case DISTANCE_FROM_USER:
                sortOptions = HotelSolutionComparator.HotelViewSortOptions.DISTANCE_ASCENDING;
                break;
            case BEST_VALUE:
                sortOptions = HotelSolutionComparator.HotelViewSortOptions.BEST_VALUE_DESCENDING;
                break;
            case DISTANCE_FROM_DESTINATION:
                sortOptions = HotelSolutionComparator.HotelViewSortOptions.DISTANCE_ASCENDING;
                break;
            default:
                sortOptions = HotelSolutionComparator.HotelViewSortOptions.BEST_VALUE_DESCENDING;
                break;
        }

        return sortOptions;
    }

    /**
     * Same matching as resolveDealStatus: a null or unknown string falls back to BEST_VALUE, so
     * mAPISortOrder is never set to null here.
     */
    private SearchResultModel.SortOrder resolveSortOrder(String sortOrderStr) {

        SearchResultModel.SortOrder sortOrder = SearchResultModel.SortOrder.BEST_VALUE;

        if (sortOrderStr == null) {
            Logger.e(TAG, "Error resolving sort order. sortOrderStr is null.");
            return sortOrder;
        }

        for (SearchResultModel.SortOrder curSortOrder : SearchResultModel.SortOrder.values()) {
            if (sortOrderStr.equalsIgnoreCase(curSortOrder.name())) {
                sortOrder = curSortOrder;
                break;
            }
        }

        return sortOrder;
    }

    /**
     * Update filtered hood list.
     */
    private void updateMixedNeighborhoodSet() {

        if (mFilteredNeighborhoodList != null) {
            mFilteredNeighborhoodList.clear();

            List<HotelSolution> currentList = getFilteredMixedListIgnoredHoodId();

            if (currentList != null) {
                for (final HotelSolution solution : currentList) {
                    boolean opaque = mMixedFilterModel.getSolutionTypeList().contains(HotelSolution.SolutionType.OPAQUE);
                    boolean expedia = false;

                    if (!opaque) {
                        Set<HotelSolution.SolutionType> filterSolutionTypeList = mMixedFilterModel.getSolutionTypeList();
                        Set<HotelSolution.SolutionType> retailSolutionSetList = getRetailSolutionSet();

                        for (HotelSolution.SolutionType solutionType : retailSolutionSetList) {
                            if (filterSolutionTypeList.contains(solutionType) && solution.isRetailHotelSolution()) {
                                expedia = true;
                                break;
                            }
                        }
                    }

                    if (opaque || expedia) {
                        if (mNeighborhoodMap.containsKey(solution.getNeighborhoodId())) {
                            mFilteredNeighborhoodList.add(solution.getNeighborhoodId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Duplicates are ignored. An Activity is inserted at the front so it is notified before the
     * other observers in every broadcast loop.
     */
    @Override
    public void addApiObserver(final IHotelMixedResultsApiObserver apiObserver) {
        if (mApiObservers != null) {
            Logger.d(TAG, "::addApiObserver() -- " + apiObserver);

            if (!mApiObservers.contains(apiObserver)) {
                if (apiObserver instanceof Activity) {
                    mApiObservers.add(0, apiObserver);
                } else if (!mApiObservers.contains(apiObserver)) {
                    mApiObservers.add(apiObserver);
                }
            }
        }
    }

    /**
     * Unlike addApiObserver, this add does no duplicate check, so an observer added twice gets two
     * filterUpdate calls.
     */
    @Override
    public void addFilterObserver(final IHotelMixedResultsFilterObserver filterObserver) {
        if (mFilterObservers != null) {
            Logger.d(TAG, "::addFilterObserver() -- " + filterObserver);
            mFilterObservers.add(filterObserver);
        }
    }

    @Override
    public void addPoiObserver(IHotelMixedResultsPoiObserver poiObserver) {
        if (mPoiObservers != null) {
            Logger.d(TAG, "::addPoiObserver() -- " + poiObserver);
            mPoiObservers.add(poiObserver);
        }
    }

    @Override
    public void addSolutionObserver(final IHotelMixedResultsSolutionObserver solutionObserver) {
        if (mSolutionObservers != null) {
            Logger.d(TAG, "::addSolutionObserver() -- " + solutionObserver);
            mSolutionObservers.add(solutionObserver);
        }
    }

    /**
     * Does nothing until data is ready. The index sent is the solution's position in the filtered
     * list, which is -1 when the filter hides the solution.
     */
    @Override
    public void bedChoiceGone(final HotelSolution solution) {
        if (mStatus == DATA_READY) {
            if (solution != null) {
                solution.setBedTypes(false);
                HotelDataProcessor.updateSolution(getMixedList(), solution);
                int index = getFilteredMixedList().indexOf(solution);
                broadcastSolutionUpdate(solution, false, index);
            }
        }
    }

    @Override
    public void broadcastApiCallProcessingEnded() {
        for (final IHotelMixedResultsApiObserver observer : mApiObservers) {
            Logger.d(TAG, "::broadcastApiCallProcessingEnded()");
            observer.apiCallProcessingEnded();
        }

    }

    @Override
    public void broadcastApiCancelled() {
        for (final IHotelMixedResultsApiObserver observer : mApiObservers) {
            Logger.d(TAG, "::broadcastApiCancelled()");
            observer.apiCallCancelled();
        }
    }

    @Override
    public void broadcastApiError(final ResultError error) {
        for (final IHotelMixedResultsApiObserver observer : mApiObservers) {
            Logger.d(TAG, "::broadcastApiError()");
            observer.dataError(error);
        }
    }

    @Override
    public void broadcastApiUpdateMixedResults(final HotelSearchModelDataObject searchDataModelObject) {
        Logger.d(TAG, "::broadcastApiUpdateMixedResults()");
        broadcastApiUpdate(HotelSearchType.ALL, searchDataModelObject, false);
    }

    @Override
    public void broadcastDisambiguationResults(final List<String> locations, final HotelSearchModelDataObject searchDataModelObject) {
        for (final IHotelMixedResultsApiObserver observer : mApiObservers) {
            Logger.d(TAG, "::broadcastDisambiguationResults()");
            observer.receivedDisambiguationResults(locations, searchDataModelObject);
        }
    }

    @Override
    public void broadcastFilterUpdate() {
        for (final IHotelMixedResultsFilterObserver observer : mFilterObservers) {
            Logger.d(TAG, "::broadcastFilterUpdate() -- " + observer);
            observer.filterUpdate();
        }
    }

    /**
     * Posted to the UI thread because the caller can run elsewhere. With no Activity nothing is
     * sent. The null check inside the runnable covers an onDestroy that runs before the posted
     * work.
     */
    @Override
    public void broadcastRequestStarted() {
        if (mNavController.getActivity() != null) {
            mNavController.getActivity().runOnUiThread(() -> {
                if (mApiObservers != null) {
                    for (final IHotelMixedResultsApiObserver observer : mApiObservers) {
                        Logger.d(TAG, "::broadcastRequestStarted()");
                        observer.apiCallStarted();
                    }
                }
            });
        }

    }

    @Override
    public void broadcastSolutionUpdate(final HotelSolution solution, final boolean removed, final int position) {
        for (final IHotelMixedResultsSolutionObserver observer : mSolutionObservers) {
            Logger.d(TAG, "::broadcastSolutionUpdate() -- " + observer);
            observer.updateSolution(solution, removed, position);
        }
    }

    @Override
    public void clearAllPoiTagList() {
        if (mPoiTagsMap != null) {
            mPoiTagsMap.clear();
            broadcastPoiClear();
        }
    }

    @Override
    public void clearAllSelectedPoiTagList() {
        if (mPoiTagSelectedIdList != null) {
            mPoiTagSelectedIdList.clear();
            broadcastPoiClear();
        }
    }

    /**
     * Builds a new FilterModelImpl and fills in each field of the source. Hood ids and amenities
     * are added into the new model's own sets. A null source gives a default model.
     */
    @Override
    public FilterModel copyMixedFilterModel(final FilterModel filterModel) {
        final FilterModel filterModelCopy = new FilterModelImpl();

        if (filterModel != null) {
            filterModelCopy.setMinStarRating(filterModel.getMinStarRating());
            filterModelCopy.setSortOption(filterModel.getSortOption());
            filterModelCopy.getHoodIdList().addAll(filterModel.getHoodIdList());
            filterModelCopy.getAmenityList().addAll(filterModel.getAmenityList());
            filterModelCopy.setFilterText(filterModel.getFilterText());
            filterModelCopy.setSolutionTypeList(filterModel.getSolutionTypeList());
            filterModelCopy.setInitMinPrice(filterModel.getInitMinPrice());
            filterModelCopy.setInitMaxPrice(filterModel.getInitMaxPrice());
            filterModelCopy.setMinPrice(filterModel.getMinPrice());
            filterModelCopy.setMaxPrice(filterModel.getMaxPrice());
            filterModelCopy.setMinExpediaGuestRating(filterModel.getMinExpediaGuestRating());
            filterModelCopy.setSanitationAmenityFilterChecked(filterModel.getSanitationAmenityFilterChecked());
        }

        return filterModelCopy;
    }

    /**
     * Removes the cached code from the DATABASE store only. mDiscountCodeDTO still holds the DTO,
     * so getDiscountCode keeps returning it.
     */
    @Override
    public void deleteDiscountCode() {
        Logger.d(TAG, "discount -- results delete discount code initiated");
        final DataLayerRequest mDataLayerRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);

        final Observable<DiscountCodeDTO> deleteCacheResponse = mDataAccessLayer.delete(mDataLayerRequest);
        deleteCacheResponse.subscribe(new HwSimpleSubscriber<>());

    }

    /**
     * Writes the given DTO back to the DATABASE store with create, passed as request data rather
     * than as the model.
     */
    @Override
    public void dismissDiscountCode(DiscountCodeDTO discountDto) {
        Logger.d(TAG, "discount -- results dismiss discount code initiated");
        final DataLayerRequest mDataLayerRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        mDataLayerRequest.setData(discountDto);

        Observable<DiscountCodeDTO> modifyCacheResponse = mDataAccessLayer.create(mDataLayerRequest);
        modifyCacheResponse.subscribe(new HwSimpleSubscriber<DiscountCodeDTO>());
    }

    /**
     * Requests the customer profile, payment cards and traveler info in one read. A successful
     * response updates the injected profile; errors and completion are ignored.
     */
    @Override
    public void getCustomerProfileData() {

        final List<ProfileType> profileTypeList = new ArrayList<ProfileType>();
        profileTypeList.add(ProfileType.CustomerProfile);
        profileTypeList.add(ProfileType.PaymentCard);
        profileTypeList.add(ProfileType.TravelerInfo);

        final ProfileType[] profileType = profileTypeList.toArray(new ProfileType[profileTypeList.size()]);

        final CustomerProfileModel customerProfileModel = new CustomerProfileModel(mDeviceInfo);

        final String token = UserUtils.getOAuthTokenForUser(mNavController.getApplicationContext());
        final String customerId = UserUtils.getCustomerId(mNavController.getApplicationContext());

        customerProfileModel.setOAuthToken(token);
        customerProfileModel.setCustomerId(customerId);
        customerProfileModel.setProfileTypes(profileType);

        final DataLayerRequest dataLayerCustRequest = new DataLayerRequest<>(customerProfileModel, CustomerProfileRS.class);
        Observable<CustomerProfileRS> customerProfile = mDataAccessLayer.read(dataLayerCustRequest);

        mCompositeSubscription.add(customerProfile.subscribe(new HwSubscriber<CustomerProfileRS>() {
            @Override
            public void onHwCompleted() {
            }

            @Override
            public void onHwError(DataLayerError e) {
            }

            @Override
            public void onHwNext(final CustomerProfileRS customerProfileRS) {
                mCustomerProfile.updateCustomerProfile(customerProfileRS, mNavController.getApplicationContext());
            }
        }));

    }

    @Override
    public String getDiscountCode() {
        String discountCode = null;
        if (mDiscountCodeDTO != null) {
            discountCode = mDiscountCodeDTO.getDiscountCode();
        }
        return discountCode;
    }

    /**
     * With no neighborhood selected, the current filtered list itself is returned. Otherwise the
     * mixed list is filtered again through a copy with the hood ids cleared, so the live filter
     * model is not changed.
     */
    @Override
    public List<HotelSolution> getFilteredMixedListIgnoredHoodId() {
        List<HotelSolution> currentList;
        if (!mMixedFilterModel.getHoodIdList().isEmpty()) {
            FilterModel clonedModel = copyMixedFilterModel(mMixedFilterModel);
            clonedModel.getHoodIdList().clear();
            currentList = HotelDataProcessor.filterHotelSolutions(mMixedResultsList, clonedModel);
        } else {
            currentList = mFilteredMixedList;
        }
        return currentList;
    }

    /**
     * Error code 10001 with the exception's message as text.
     */
    @Override
    public ResultError getGenericError(final Exception e) {
        final ResultError error = new ResultError();
        error.setErrorType(ErrorType.EXCEPTION);
        error.setVertical(Vertical.HOTEL);
        error.rejectError("10001", e.getMessage());
        return error;
    }

    /**
     * Each map mode has its own repository model, while default and deeplink searches share the
     * default model.
     */
    @Override
    public HotelSearchModelDataObject getHotelSearchModelDataObject() {
        switch (mSearchMode) {
            case UGG_SEARCH:
                return mRepository.getSearchModel(IHotelMixedResultsDataLayer.SearchMode.UGG_SEARCH);
            case DYNAMIC_SEARCH:
                return mRepository.getSearchModel(IHotelMixedResultsDataLayer.SearchMode.DYNAMIC_SEARCH);
            case DEFAULT_SEARCH:
            case DEEPLINK_SEARCH:
            default:
                return mRepository.getDefaultSearchModel();
        }
    }

    @Override
    public Set<HotelSolution.SolutionType> getMixedSolutionSet() {
        Set<HotelSolution.SolutionType> solutionSet = new HashSet<>();
        solutionSet.addAll(getOpaqueSolutionSet());
        solutionSet.addAll(getRetailSolutionSet());
        return solutionSet;
    }

    @Override
    public Set<HotelSolution.SolutionType> getOpaqueSolutionSet() {
        Set<HotelSolution.SolutionType> solutionSet = new HashSet<>();
        solutionSet.add(HotelSolution.SolutionType.OPAQUE);
        return solutionSet;
    }

    /**
     * Collects a thumbnail URL for each retail solution in the neighborhood, keyed by solution
     * name, so two hotels with the same name leave one entry. The URL is the first image with
     * every "_b." replaced by "_t.", for example "x_b.jpg" becomes "x_t.jpg".
     */
    @Override
    public Bundle getRetailHotelThumbnailsForNeighborhood(final long neighborhoodId) {
        Bundle bundle = null;
        List<HotelSolution> hotelList = getMixedList();
        if (hotelList != null) {
            bundle = new Bundle();
            for (final HotelSolution solution : hotelList) {
                if (solution.isRetailHotelSolution() && solution.getNeighborhoodId() == neighborhoodId) {
                    List<String> imageUrlList = solution.getImageUrlList();
                    if (imageUrlList != null && imageUrlList.size() > 0) {
                        String mediumThumbImageUrl = imageUrlList.get(0).replace("_b.", "_t."); //thumb
                        bundle.putString(solution.getSolutionName(), mediumThumbImageUrl);
                    }
                }
            }
        }
        return bundle;
    }

    @Override
    public Set<HotelSolution.SolutionType> getRetailSolutionSet() {
        Set<HotelSolution.SolutionType> solutionSet = new HashSet<>();
        solutionSet.add(HotelSolution.SolutionType.RETAIL);
        solutionSet.add(HotelSolution.SolutionType.EXPEDIA_RATE);
        solutionSet.add(HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE);
        return solutionSet;
    }

    @Override
    public ResultError getSearchNotFoundError() {
        final ResultError error = new ResultError();
        error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        error.setVertical(Vertical.HOTEL);
        error.rejectError("1012", ErrorUtils.getErrorStringForErrorCode(mNavController.getActivity(), "1012"));
        return error;
    }

    @Override
    public Set<Long> getSelectedNeighborHoods() {
        if (mMixedFilterModel != null) {
            return mMixedFilterModel.getHoodIdList();
        }
        return null;
    }

    @Override
    public ResultError getSoldOutError() {
        final ResultError error = new ResultError();
        error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        error.setVertical(Vertical.HOTEL);
        error.rejectError("3018", ErrorUtils.getErrorStringForErrorCode(mNavController.getActivity(), "3018"));
        return error;
    }

    /**
     * Only inventory errors for a known solution act on the data. With data ready, the solution is
     * removed from the mixed list, the stored response and the filtered list, and the cache is
     * updated or cleared. Before data is ready, the solution is kept in mErrorSolution and dropped
     * from the next response. The error is returned unchanged.
     */
    @Override
    public ResultError handleError(final ResultError error, final HotelSolution solution) {
        final boolean inventoryError = APIUtils.isInventoryError(error);

        if (inventoryError && solution != null) {
            if (mStatus == DATA_READY) {
                if (HotelDataProcessor.removeSelectedSolutionFromList(getMixedList(), solution)) {
                    HotelSearchRS searchRS = mRepository.getSearchRS(mSearchMode);
                    if (searchRS != null) {
                        searchRS.getSearchResults().getSolutionList().remove(solution);
                    }
                    // The index is read before the solution leaves the filtered list, so observers
                    // get the position it occupied.
                    int index = getFilteredMixedList().indexOf(solution);
                    HotelDataProcessor.removeSelectedSolutionFromList(getFilteredMixedList(), solution);
                    broadcastSolutionUpdate(solution, true, index);
                }
                checkErrorForCache(error, solution);
            } else {
                mErrorSolution = solution;
            }
        }
        return error;
    }

    /**
     * A shortcut launch rebuilds the default model from recent-search JSON; otherwise it comes
     * from the parcel. When a model exists, the saved filter is restored and its solution types
     * are widened to the full mixed set. The deeplink mode and URL are applied and the data is
     * reset. Returns false when no model could be built.
     */
    @Override
    public boolean initData(final Bundle bundle) {
        boolean result = false;
        if (bundle.getBoolean("shortcutlink", false)) {
            // launch recent search
            String recentSearchEntryJson = bundle.getString("recentSearchEntry", "");
            mRepository.buildDefaultSearchModel(recentSearchEntryJson);
        } else {
            // normal flow
            final Parcelable hotelSearchModelDataObject = bundle.getParcelable(HotelSearchModelDataObject.KEY);
            mRepository.buildDefaultSearchModel(hotelSearchModelDataObject);
        }

        HotelSearchModelDataObject hotelSearchModelDataObject = mRepository.getDefaultSearchModel();
        if (hotelSearchModelDataObject != null) {
            result = true;
            String favId = bundle.getString("favoriteSearchID");
            if (favId != null) {
                hotelSearchModelDataObject.setFavoriteSearchId(favId);
            }
            final Parcelable filterModelParcelable = bundle.getParcelable(FilterModel.KEY);
            if (filterModelParcelable != null) {
                FilterModel filterModel = (FilterModel) Parcels.unwrap(filterModelParcelable);
                if (filterModel != null) {
                    mMixedFilterModel = filterModel;
                }
            }
            mMixedFilterModel.setSolutionTypeList(getMixedSolutionSet());

            mIsPostMidnightBooking = bundle.getBoolean("isPostMidNightSearch", false);

            if (bundle.getBoolean("deeplink_search")) {
                mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEEPLINK_SEARCH;
            }

            mDeeplinkRetailSearchUrl = bundle.getString("searchRetail", "");

            resetDataStatus();
        }
        return result;
    }

    /**
     * A null bundle keeps the current default model. Either way the favorite id is cleared, the
     * mode returns to default, both map search models are discarded and the data is reset, ready
     * for a new request.
     */
    @Override
    public boolean modifySearchModel(final Bundle bundle) {
        if (bundle != null) {
            final Parcelable hotelSearchModelDataObject = bundle.getParcelable(HotelSearchModelDataObject.KEY);
            mRepository.buildDefaultSearchModel(hotelSearchModelDataObject);

            mIsPostMidnightBooking = bundle.getBoolean("isPostMidNightSearch", false);
        }

        HotelSearchModelDataObject hotelSearchModelDataObject = mRepository.getDefaultSearchModel();
        if (hotelSearchModelDataObject != null) {
            hotelSearchModelDataObject.setFavoriteSearchId(null);
            mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
            mRepository.resetDynamicSearchModel();
            mRepository.resetUggSearchModel();

            resetDataStatus();

            return true;
        }
        return false;
    }

    /**
     * Unsubscribes every pending request first, so no response arrives after the observer lists
     * are set to null.
     */
    @Override
    public void onDestroy() {
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        mApiObservers.clear();
        mApiObservers = null;

        mSolutionObservers.clear();
        mSolutionObservers = null;

        mFilterObservers.clear();
        mFilterObservers = null;

        mPoiObservers.clear();
        mPoiObservers = null;

        mFilteredNeighborhoodList = null;
        mDeviceInfo = null;

        mTimeoutListener = null;
    }

    /**
     * Cancelling returns any map or deeplink search to the default results before observers are
     * told about the cancellation.
     */
    @Override
    public void onLoadingDialogCancelled() {
        restoreResultsData();
        broadcastApiCancelled();
    }

    /**
     * The list is filtered again because a new price can move the solution into or out of the
     * price range; the index is then taken from the new filtered list. The cached copy is updated
     * even when the solution is not found in the mixed list.
     */
    @Override
    public void priceChanged(final HotelSolution solution) {

        if (mStatus == DATA_READY) {
            if (solution != null) {
                if (HotelDataProcessor.updateSolution(getMixedList(), solution)) {
                    mFilteredMixedList = HotelDataProcessor.filterHotelSolutions(mMixedResultsList, mMixedFilterModel);
                    int index = getFilteredMixedList().indexOf(solution);
                    broadcastSolutionUpdate(solution, false, index);
                }
                // update the solution in the search cache
                final HotelSearchModel hotelSearchModel = new HotelSearchModel(mDeviceInfo);

                hotelSearchModel.setHotelSolutionToUpdate(solution);

                final DataLayerRequest mDataLayerCacheRequest = new DataLayerRequest<>(hotelSearchModel, HotelSearchRS.class, DataStoreRequestType.DATABASE);

                final Observable<HotelSearchRS> updateHotelSearchCache = mDataAccessLayer.update(mDataLayerCacheRequest);
                updateHotelSearchCache.subscribe(new HwSimpleSubscriber<HotelSearchRS>());
            }
        }
    }

    @Override
    public void removeApiObserver(final IHotelMixedResultsApiObserver apiObserver) {
        if (mApiObservers != null) {
            Logger.d(TAG, "::removeApiObserver() -- " + apiObserver);
            mApiObservers.remove(apiObserver);
        }
    }

    /**
     * Unlike handleError, this does not check mStatus. The cache call with the sold-out error runs
     * whether or not the solution was found in the list.
     */
    @Override
    public void removeDealOfDayFromSolutionsList(HotelSolution solution) {
        if (HotelDataProcessor.removeSelectedSolutionFromList(getMixedList(), solution)) {
            HotelSearchRS searchRS = mRepository.getSearchRS(mSearchMode);
            if (searchRS != null) {
                searchRS.getSearchResults().getSolutionList().remove(solution);
            }
            int index = getFilteredMixedList().indexOf(solution);
            HotelDataProcessor.removeSelectedSolutionFromList(getFilteredMixedList(), solution);
            broadcastSolutionUpdate(solution, true, index);
        }
        checkErrorForCache(getSoldOutError(), solution);
    }

    @Override
    public void removeFilterObserver(final IHotelMixedResultsFilterObserver filterObserver) {
        if (mFilterObservers != null) {
            Logger.d(TAG, "::removeFilterObserver() -- " + filterObserver);
            mFilterObservers.remove(filterObserver);
        }
    }

    @Override
    public void removePoiObserver(IHotelMixedResultsPoiObserver poiObserver) {
        if (mPoiObservers != null) {
            Logger.d(TAG, "::removePoiObserver() -- " + poiObserver);
            mPoiObservers.remove(poiObserver);
        }
    }

    @Override
    public void removeSolutionObserver(final IHotelMixedResultsSolutionObserver solutionObserver) {
        if (mSolutionObservers != null) {
            Logger.d(TAG, "::removeSolutionObserver() -- " + solutionObserver);
            mSolutionObservers.remove(solutionObserver);
        }
    }

    /**
     * Skipped while an earlier read is still subscribed. Only a DTO whose status category is
     * SUCCESS is kept, but the observer receives any non-null DTO. Error 70001 reports null to the
     * observer; other errors are only logged.
     */
    @Override
    public void requestDiscountCode(final IDiscountCodeObserver observer) {
        if (mDiscountCodeSubscription != null && !mDiscountCodeSubscription.isUnsubscribed()) {
            return;
        }

        DataLayerRequest mDataLayerRequest = new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        Observable<DiscountCodeDTO> discountCodeCacheResponse = mDataAccessLayer.read(mDataLayerRequest);

        mDiscountCodeSubscription = discountCodeCacheResponse.subscribe(new HwSimpleSubscriber<DiscountCodeDTO>() {

            @Override
            public void onHwError(DataLayerError e) {
                Logger.e(TAG, e.toString());
                if (e.getErrorCode().equals("70001")) {
                    observer.discountCodeReceived(null);
                }
            }

            @Override
            public void onHwNext(final DiscountCodeDTO discountCodeDto) {
                if (discountCodeDto != null) {
                    String statusCode = discountCodeDto.getStatusCodeCategory();
                    if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(statusCode.trim())) {
                        mDiscountCodeDTO = discountCodeDto;
                    }
                    observer.discountCodeReceived(discountCodeDto);
                }
            }
        });

        mCompositeSubscription.add(mDiscountCodeSubscription);
    }

    /**
     * Stores a dynamic search model for the given point and resets the data. It then registers the
     * Activity and requests results, so the Activity gets the update when the read finishes.
     */
    @Override
    public void requestDynamicSearch(final ILatLong latLng) {
        mRepository.buildDynamicSearchModel(latLng);
        mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DYNAMIC_SEARCH;
        resetDataStatus();

        addApiObserver((IHotelMixedResultsApiObserver) mNavController.getActivity());
        requestCurrentSearchData((IHotelMixedResultsApiObserver) mNavController.getActivity());

    }

    /**
     * The comparable hotels are saved on the solution, and a failure saves an empty list. When
     * there are none, the details request is made instead so the listener still receives chain
     * logos.
     */
    @Override
    public void requestGuaranteedHotels(final HotelSolution solution, final IGuaranteedHotelUpdateListener listener) {
        final ComparableHotelModel hotelModel = new ComparableHotelModel(solution.getResultID());
        final DataLayerRequest dataLayerRequest = new DataLayerRequest<>(hotelModel, ComparableHotelRS.class, DataStoreRequestType.API);
        final Observable<ComparableHotelRS> comparableHotels = mDataAccessLayer.read(dataLayerRequest);
        mCompositeSubscription.add(comparableHotels.subscribe(new HwSubscriber<ComparableHotelRS>() {
            @Override
            public void onHwCompleted() {
            }

            @Override
            public void onHwError(final DataLayerError e) {
                onGuaranteedHotelListReceived(solution, new ArrayList<>());
                if (listener != null) {
                    requestHotelDetails(solution, listener, null);
                }
            }

            @Override
            public void onHwNext(final ComparableHotelRS hotelRS) {
                onGuaranteedHotelListReceived(solution, (Serializable) hotelRS.getComparableHotels());
                if (listener != null) {
                    if (hotelRS.getComparableHotels().size() > 0) {
                        listener.onGuaranteedHotelUpdate((Serializable) hotelRS.getComparableHotels());
                    } else {
                        requestHotelDetails(solution, listener, null);
                    }
                }
            }
        }));
    }

    /**
     * The discount code is sent only for opaque solutions and only when a valid code is held.
     * Chain logos are stored on the solution and passed to the listener, and a missing or empty
     * list reaches the listener as an empty list. A one-tap listener that accepts the solution
     * gets the first detail solution or the converted error.
     */
    @Override
    public void requestHotelDetails(final HotelSolution hotelSolution, final IGuaranteedHotelUpdateListener listener, final IResultsOneTapBookListener mOneTapListener) {

        final HotelDetailsModel hotelDetailsModel = new HotelDetailsModel(mDeviceInfo);

        hotelDetailsModel.setHotel(hotelSolution);
        hotelDetailsModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mNavController.getApplicationContext()));
        boolean isEligible = isEligibleToApplyDiscountCode();
        if (isEligible && hotelSolution.isOpaqueSolution()) {
            hotelDetailsModel.setDiscountCode(mDiscountCodeDTO.getDiscountCode());
        }
        final DataLayerRequest dataLayerDetailsRequest = new DataLayerRequest<>(hotelDetailsModel, HotelSearchDetailsRS.class, DataStoreRequestType.API);

        final Observable<HotelSearchDetailsRS> hotelDetailsRS = mDataAccessLayer.read(dataLayerDetailsRequest);

        mCompositeSubscription.add(hotelDetailsRS.subscribe(
                new HwSubscriber<HotelSearchDetailsRS>() {
                    @Override
                    public void onHwCompleted() {

                    }

                    @Override
                    public void onHwError(final DataLayerError error) {
                        if (listener != null) {
                            // an empty list reports that no chain logos are available
                            listener.onHotelChainLogosReceived(new ArrayList<>());
                        }
                        if (mOneTapListener != null && mOneTapListener.checkHotelSolution(hotelSolution)) {
                            ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(error, Vertical.HOTEL);
                            mOneTapListener.onDetailsError(resultError);
                        }
                    }

                    @Override
                    public void onHwNext(final HotelSearchDetailsRS hotelSearchDetailsRS) {
                        if (listener != null) {
                            if (hotelSearchDetailsRS == null) {
                                // an empty list reports that no chain logos are available
                                listener.onHotelChainLogosReceived(new ArrayList<>());
                                return;
                            } else if (hotelSearchDetailsRS.getSearchResultDetails() != null && hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList() != null
                                    && hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().size() > 0
                                    && hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0) != null
                                    && hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0).getHotelChainImageUrls() != null
                                    && hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0).getHotelChainImageUrls().size() > 0) {
                                onHotelChainLogosReceived(hotelSolution, hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0).getHotelChainImageUrls());
                                listener.onHotelChainLogosReceived(hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0).getHotelChainImageUrls());
                            } else {
                                // an empty list reports that no chain logos are available
                                listener.onHotelChainLogosReceived(new ArrayList<>());
                            }
                        }
                        // The first listed neighborhood is copied onto the detail solution before
                        // it is passed on.
                        if (mOneTapListener != null && mOneTapListener.checkHotelSolution(hotelSolution)) {
                            HotelSolution solution = hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0);
                            if (hotelSearchDetailsRS.getMetadata() != null && hotelSearchDetailsRS.getMetadata().getNeighborhoodList().size() > 0) {
                                solution.setNeighborhood(hotelSearchDetailsRS.getMetadata().getNeighborhoodList().get(0));
                            }
                            mOneTapListener.onDetailsSolutionReceived(hotelSearchDetailsRS.getSearchResultDetails().getDetailSolutionList().get(0));
                        }
                    }
                }
        ));
    }

    @Override
    public void requestModifySearch(final IHotelMixedResultsApiObserver returnApiObserver) {
        // Switches back to the default model and starts a new request with no replay observer, so
        // the result is broadcast to all API observers.
        mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
        resetDataStatus();
        startHotelSearchRequestTask();
    }

    /**
     * Same sequence as requestDynamicSearch but with a UGG model built from the point and bounding
     * box.
     */
    @Override
    public void requestUggV2Search(final ILatLong latLng, final List<ILatLong> boundBox) {
        mRepository.buildUggV2SearchModel(latLng, boundBox);
        mSearchMode = IHotelMixedResultsDataLayer.SearchMode.UGG_SEARCH;
        resetDataStatus();

        addApiObserver((IHotelMixedResultsApiObserver) mNavController.getActivity());
        requestCurrentSearchData((IHotelMixedResultsApiObserver) mNavController.getActivity());

    }

    @Override
    public void resetDataStatus() {
        mStatus = DATA_NOT_READY;
        mHwSubscriber = null;
        // New collections are created, not cleared. Lists and sets handed out earlier keep the
        // previous search's data. Deal status and sort order are not reset here.
        mMixedResultsList = new ArrayList<HotelSolution>();
        mPricingInfoForSolutions = new float[]{Float.MAX_VALUE, Float.MIN_VALUE, Float.MAX_VALUE, Float.MIN_VALUE};
        mFilteredMixedList = new ArrayList<HotelSolution>();
        mAmenityList = new HashSet<Amenity>();
        mAdaAmenityList = new HashSet<Amenity>();
        mBedTypeCount = 0;

        mSolutionTypeCounts = new int[HotelSolution.SolutionType.values().length];
        mHasDealsOfType = new boolean[ANL_DEAL_COUNT];
        mFilteredNeighborhoodList = new LinkedHashSet<Object>();
        mNeighborhoodMap = new HashMap<Long, Neighborhood>();
        mNeighborhoodTagMap = new HashMap<Long, TagInfo>();

        mAmenityMap = new HashMap<String, Amenity>();
    }

    /**
     * Starts from a fresh FilterModelImpl, so any sort, price or amenity choice is dropped. The
     * API sort order and the full set of mixed solution types are applied, then the filtered list
     * is rebuilt.
     */
    @Override
    public void resetFilterModel() {
        mMixedFilterModel = new FilterModelImpl();
        mMixedFilterModel.setSortOption(resolveSortOptions(mAPISortOrder));
        mMixedFilterModel.setSolutionTypeList(getMixedSolutionSet());
        mFilteredMixedList = HotelDataProcessor.filterHotelSolutions(getMixedList(), mMixedFilterModel);
    }

    /**
     * Clears the neighborhood selection, filters the list again and rebuilds the neighborhood set
     * from the result.
     */
    @Override
    public void resetFilterModelHoodIdList() {
        if (mMixedFilterModel != null) {
            mMixedFilterModel.setHoodIdList(new HashSet<Long>());
            mFilteredMixedList = HotelDataProcessor.filterHotelSolutions(mMixedResultsList, mMixedFilterModel);
            updateMixedNeighborhoodSet();
        }
    }

    /**
     * A map or deeplink search returns to the default mode and the stored default response is
     * processed again. Deeplink searches first clear the deal hash, display price, star rating and
     * hood id from the default model. In default mode nothing happens.
     */
    @Override
    public void restoreResultsData() {
        boolean dataRestored = false;

        switch (mSearchMode) {
            case UGG_SEARCH:
                mRepository.resetUggSearchModel();
                mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
                dataRestored = true;
                break;
            case DYNAMIC_SEARCH:
                mRepository.resetDynamicSearchModel();
                mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
                dataRestored = true;
                break;
            case DEEPLINK_SEARCH:
                HotelSearchModelDataObject defaultSearchModel = mRepository.getDefaultSearchModel();
                defaultSearchModel.setDealHash(null);
                defaultSearchModel.setDisplayPrice(0.0f);
                defaultSearchModel.setStarRating(0.0f);
                defaultSearchModel.setHoodId(0);

                mSearchMode = IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH;
                dataRestored = true;
                break;
            case DEFAULT_SEARCH:
            default:
                // do nothing. it's already in default_search mode
        }

        if (dataRestored) {
            resetDataStatus();
            HotelSearchRS hotelSearchRS = mRepository.getSearchRS(mSearchMode);
            HotelSearchModelDataObject searchDataModelObject = mRepository.getSearchModel(mSearchMode);
            if (hotelSearchRS != null && searchDataModelObject != null) {
                processMixedResultsResponse(hotelSearchRS, searchDataModelObject);
            }
        }

    }

    /**
     * Writes the default search model, the current filter model and the post-midnight flag, which
     * initData and modifySearchModel read back.
     */
    @Override
    public void save(final Bundle bundle) {
        bundle.putParcelable(HotelSearchModelDataObject.KEY, Parcels.wrap(mRepository.getDefaultSearchModel()));
        bundle.putParcelable(FilterModel.KEY, Parcels.wrap(mMixedFilterModel));
        bundle.putBoolean("isPostMidNightSearch", mIsPostMidnightBooking);
    }

    /**
     * Swaps one neighborhood selection for another; for example, old 12 and new 34 leave 34
     * selected in place of 12. Either id may be null to only add or only remove. The list and
     * neighborhood set are rebuilt afterwards.
     */
    @Override
    public void updateFilterModelHoodIdList(Long oldHoodIdToRemove, Long selectedHoodId) {
        if (mMixedFilterModel != null) {
            if (mMixedFilterModel.getHoodIdList() == null) {
                mMixedFilterModel.setHoodIdList(new HashSet<Long>());
            }
            if (oldHoodIdToRemove != null) {
                mMixedFilterModel.removeHood(oldHoodIdToRemove);
            }
            if (selectedHoodId != null) {
                mMixedFilterModel.addHood(selectedHoodId);
            }
            mFilteredMixedList = HotelDataProcessor.filterHotelSolutions(mMixedResultsList, mMixedFilterModel);

            updateMixedNeighborhoodSet();
        }
    }

    /**
     * Accepts a list the caller has already filtered; nothing is recomputed apart from the
     * neighborhood set before filter observers are told.
     */
    @Override
    public void updateMixedFilter(List<HotelSolution> filteredMixedList, FilterModel filterModel) {
        mFilteredMixedList = filteredMixedList;
        mMixedFilterModel = filterModel;
        updateMixedNeighborhoodSet();
        broadcastFilterUpdate();
    }

    /**
     * Requires saved cards and travelers, and checks only the first card. An expired card blocks
     * one-tap booking, and so does a China UnionPay card while the device currency is CAD; any
     * other unexpired first card allows it.
     */
    @Override
    public boolean userHasValidSavedCardAndTravelerForOneTapBook() {
        boolean oneTapBook = false;
        boolean hasValidSavedCardAndTraveler = mCustomerProfile.hasPaymentCards() && mCustomerProfile.hasTravelers();
        if (hasValidSavedCardAndTraveler) {
            oneTapBook = true;

            CreditCardExpirationDateValidator mValidatorCreditCard = new CreditCardExpirationDateValidator();
            ResultError cardInformationError = mValidatorCreditCard.validate(mCustomerProfile.getPaymentCards().get(0));
            boolean isSavedCardNotExpired = oneTapBook && !cardInformationError.hasErrors();

            CreditCardDto savedCreditCard = (CreditCardDto) mCustomerProfile.getPaymentCards().get(0);
            boolean isCadChinaUnionPay = isSavedCardNotExpired && savedCreditCard.getCardType() == CreditCardDto.DtoCardType.CHINAUNIONPAY
                    && mDeviceInfo.getCurrencyCode().equalsIgnoreCase("cad");

            oneTapBook = isSavedCardNotExpired && !isCadChinaUnionPay;
        }
        return oneTapBook;
    }

    private void dataStatusReady() {
        mStatus = DATA_READY;
    }

    /**
     * Compares by identity, so it is true only when the stored response for the current mode is
     * this exact object.
     */
    private boolean isSearchModeValid(final HotelSearchRS hotelSearchRS) {
        if (hotelSearchRS == null) {
            return false;
        }
        return mRepository.getSearchRS(mSearchMode) == hotelSearchRS;
    }

    private void onApiError(final ResultError error) {
        broadcastApiError(error);
    }

    // Access for the search subscribers (HotelMixedResultsDataLayer$SearchSubscriber and its
    // SearchResultSubscriber), which stand in their own files.
    static CompositeSubscription getCompositeSubscription(final HotelMixedResultsDataLayer layer) {
        return layer.mCompositeSubscription;
    }

    /**
     * mHwSubscriber is reachable only through these two static accessors, and resetDataStatus
     * clears it to null.
     */
    static HwSubscriber getHwSubscriber(final HotelMixedResultsDataLayer layer) {
        return layer.mHwSubscriber;
    }

    static void setHwSubscriber(final HotelMixedResultsDataLayer layer, final HwSubscriber subscriber) {
        layer.mHwSubscriber = subscriber;
    }

    /**
     * These static wrappers run the private response, recent-search and error handlers on the
     * given layer, so callers share its status, collections and observers.
     */
    static void processMixedResultsResponseFor(final HotelMixedResultsDataLayer layer, final HotelSearchRS response, final HotelSearchModelDataObject searchDataModelObject) {
        layer.processMixedResultsResponse(response, searchDataModelObject);
    }

    static void persistRecentSearchIdFor(final HotelMixedResultsDataLayer layer, final HotelSearchRS response, final HotelSearchModelDataObject searchDataModelObject) {
        layer.persistRecentSearchId(response, searchDataModelObject);
    }

    static void reportApiError(final HotelMixedResultsDataLayer layer, final ResultError error) {
        layer.onApiError(error);
    }

    /**
     * Start search task again after disambiguation or initial failure
     */
    private void startHotelSearchRequestTask() {
        // The null observer means a ready state broadcasts to every API observer instead of
        // replaying to one.
        requestResultsData(null);
    }

    @Override
    public void activityResultDisambiguation() {
        startHotelSearchRequestTask();
    }

    /**
     * Stores a temporary filter model.
     *
     * @param filterModel filter model to cache
     */
    @Override
    public void cacheTempMixedFilterModel(final FilterModel filterModel) {
        // Only getCachedTempMixedFilterModel reads this field, and clearCachedFilterModels resets
        // it to null.
        mCachedTempMixedFilterModel = filterModel;
    }

    @Override
    public void clearCachedFilterModels() {
        mCachedTempMixedFilterModel = null;
    }

    @Override
    public Set<Amenity> getAdaAmenityList() {
        // These getters return the live objects; resetDataStatus replaces them with new ones, so a
        // reference taken earlier keeps the previous search's data.
        return mAdaAmenityList;
    }

    @Override
    public Set<Amenity> getAmenityList() {
        return mAmenityList;
    }

    @Override
    public Map<String, Amenity> getAmenityMap() {
        return mAmenityMap;
    }

    @Override
    public int getBedTypesCount() {
        return mBedTypeCount;
    }

    @Override
    public FilterModel getCachedTempMixedFilterModel() {
        return mCachedTempMixedFilterModel;
    }

    @Override
    public SearchResultModel.DealStatus getDealStatus() {
        return mDealStatus;
    }

    @Override
    public List<HotelSolution> getFilteredMixedList() {
        return mFilteredMixedList;
    }

    @Override
    public LinkedHashSet<Object> getFilteredNeighborhoodList() {
        return mFilteredNeighborhoodList;
    }

    @Override
    public FilterModel getMixedFilterModel() {
        return mMixedFilterModel;
    }

    @Override
    public List<HotelSolution> getMixedList() {
        return mMixedResultsList;
    }

    @Override
    public List<HotelSolution> getMixedRetailList() {
        // Returns a new list of the retail solutions, so later changes to the mixed list do not
        // show in it.
        return Lists.newArrayList(Iterables.filter(mMixedResultsList, input -> input.isRetailHotelSolution()));
    }

    @Override
    public Map<Long, Neighborhood> getNeighborhoodMap() {
        return mNeighborhoodMap;
    }

    @Override
    public Map<Long, TagInfo> getNeighborhoodTagMap() {
        return mNeighborhoodTagMap;
    }

    @Override
    public HashMap<String, GaiaFeature> getPoiTagsMap() {
        return mPoiTagsMap;
    }

    @Override
    public float[] getPricingInfoForSolutions() {
        return mPricingInfoForSolutions;
    }

    @Override
    public List<GaiaFeature> getSelectedPoiTagList() {
        return mPoiTagSelectedIdList;
    }

    @Override
    public int[] getSolutionTypeCounts() {
        return mSolutionTypeCounts;
    }

    @Override
    public HotelSolutionComparator.HotelViewSortOptions getSortOption() {
        // Reads the current filter model, which resetFilterModel and updateMixedFilter can
        // replace.
        return mMixedFilterModel.getSortOption();
    }

    @Override
    public SearchResultModel.SortOrder getSortOrder() {
        return mAPISortOrder;
    }

    @Override
    public boolean hasAtleastOneAmAzSafety() {
        return mHasAtleastOneAmAzSafety;
    }

    @Override
    public boolean hasData() {
        // hasData and isBusy both read mStatus; between a reset and the next request both are
        // false.
        return mStatus == DATA_READY;
    }

    @Override
    public boolean[] hasTypesOfDeals() {
        return mHasDealsOfType;
    }

    @Override
    public boolean isBusy() {
        return mStatus == DATA_FETCHING;
    }

    @Override
    public boolean isCurrentLocationSearch() {
        // Asks the search model for the current mode, which can differ from the default model
        // during map searches.
        return getHotelSearchModelDataObject().isCurrentLocationSearch();
    }

    @Override
    public boolean isDeeplinkSearch() {
        return mSearchMode == IHotelMixedResultsDataLayer.SearchMode.DEEPLINK_SEARCH;
    }

    @Override
    public boolean isDefaultSearch() {
        return mSearchMode == IHotelMixedResultsDataLayer.SearchMode.DEFAULT_SEARCH || mSearchMode == IHotelMixedResultsDataLayer.SearchMode.DEEPLINK_SEARCH;
    }

    @Override
    public boolean isDynamicMapSearch() {
        return mSearchMode == IHotelMixedResultsDataLayer.SearchMode.DYNAMIC_SEARCH;
    }

    @Override
    public boolean isPostMidnightBooking() {
        return mIsPostMidnightBooking;
    }

    @Override
    public boolean isUggMapSearch() {
        return mSearchMode == IHotelMixedResultsDataLayer.SearchMode.UGG_SEARCH;
    }

    @Override
    public boolean isUserLoggedIn() {
        return mCustomerProfile.isUserLoggedIn(mNavController.getApplicationContext());
    }

    @Override
    public void onGuaranteedHotelListReceived(final HotelSolution solution, Serializable result) {
        // The Serializable is cast to a raw List and stored on the solution as its comparable
        // hotels.
        solution.setComparableHotels((List) result);
    }

    @Override
    public void onHotelChainLogosReceived(HotelSolution solution, List<String> imageUrlList) {
        solution.setHotelChainLogoImageUrls(imageUrlList);
    }

    @Override
    public void requestCurrentSearchData(IHotelMixedResultsApiObserver resultsApiObserver) {
        requestResultsData(resultsApiObserver);
    }

    @Override
    public void setPoiTagsMap(HashMap<String, GaiaFeature> poiTagsMap) {
        mPoiTagsMap = poiTagsMap;
    }

    @Override
    public void setSelectedPoiTagList(List<GaiaFeature> poiSelectedIdTagList) {
        mPoiTagSelectedIdList = poiSelectedIdTagList;
    }

    @Override
    public void setSortOptions(HotelSolutionComparator.HotelViewSortOptions newMixedOrder) {
        // Only changes the filter model's sort option; the filtered list is not sorted again here.
        mMixedFilterModel.setSortOption(newMixedOrder);
    }
}
