/*
 * Runs car searches and the side requests around them for the car results screen, and fans results
 * and errors out to registered observers. startCarSearchRequestTask either serves a matching
 * cached response or sends an API search through IDataAccessLayer, then pushes the CarSearchRS or
 * a converted ResultError to every ICarResultsApiObserver. The search, filter and result models
 * are shared with callers, and priceChanged and soldOut edit the result model in place and refresh
 * the cached search. init must run before any other call because it creates the observer list and
 * the subscription container, and onDestroy drops both. Discount codes and price alerts are read
 * and written through the same data access layer, against the database or the API.
 */
package com.fenlario.cars.fullresults.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.CarSearchRS;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.di.subcomponent.CarResultsDataLayerSubComponent;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.model.search.CarSearchModelImpl;
import com.fenlario.cars.model.search.CarSearchRequestModel;
import com.fenlario.cars.search.api.ICarResultsApiObserver;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.IDiscountCodeObserver;
import com.fenlario.cars.search.utils.CarRecentSearchFileUtils;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.IHwImageLoader;
import com.fenlario.common.api.response.details.Solution;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.api.response.search.SearchRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertHistoryRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.api.response.tripwatcher.TripWatcherRS;
import com.fenlario.common.autocomplete.AutoCompleteString;
import com.fenlario.common.cache.CachedSearchEntry;
import com.fenlario.common.datalayer.api.IDataAccessLayer;
import com.fenlario.common.datalayer.common.DataLayerRequest;
import com.fenlario.common.datalayer.common.DataStoreRequestType;
import com.fenlario.common.datalayer.common.error.DataLayerError;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;
import com.fenlario.common.datalayer.util.HWDataLayerErrorUtils;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.recentsearch.RecentSearchEntry;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.timeout.IResultTimeoutListener;
import com.fenlario.common.timeout.IResultTimeoutScheduler;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.mytrips.tripwatcher.PriceAlertHistoryModel;
import com.fenlario.mytrips.tripwatcher.PriceAlertPersistedEmailModel;
import com.fenlario.mytrips.tripwatcher.TripWatcherModel;
import com.fenlario.transfer.DiscountCodeDTO;
import com.fenlario.user.util.UserUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import org.parceler.Parcels;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Most requests are built as a DataLayerRequest of payload, response class and store type
 * (DATABASE or API) and handed to mDataAccessLayer. Subscriptions added to mCompositeSubscription
 * are cancelled in onDestroy; the fire-and-forget writes are not added to it.
 */
public class CarResultsDataLayer implements ICarResultsDataLayer {

    public static final String TAG = CarResultsDataLayer.class.getName();

    public static final String CAR_FORCE_VERSION_TEST_VALUE = "NLV18=2";

    @Inject
    protected IDataAccessLayer mDataAccessLayer;

    @Inject
    protected IDeviceInfo mDeviceInfo;

    @Inject
    protected IHwImageLoader mImageLoader;

    @Inject
    protected LocaleUtils mLocaleUtils;

    @Inject
    Context mContext;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    IResultTimeoutScheduler mResultTimeoutScheduler;

    @Inject
    IResultTimeoutListener mTimeoutListener;

    /**
     * Its getSortOption drives sortSolutionList, and it is cleared at the start of every search.
     */
    private ICarFilterModel mCarFilterModel;
    private CarSearchModel mCarSearchModel;
    private CarSearchResultModel mCarSearchResultDataObject;
    private CarBookingDataObject mCarBookingObject;
    /**
     * This list exists only between init and onDestroy, and it is null before init and after
     * onDestroy. add and remove ignore calls outside that window, but the broadcast loops iterate
     * it directly, so they must run only inside it. Copy-on-write iteration works on a snapshot,
     * so an observer can remove itself inside dataUpdate without a
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ICarResultsApiObserver> mApiObservers;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set when an API search starts and reset by each of onHwNext, onHwCompleted and onHwError.
     * While it is true, startCarSearchRequestTask sends no second API request.
     */
    private boolean mSearchInProgress;
    /**
     * Holds the entry read from the recent-search file at search start. priceChanged replaces it
     * with the updated entry, and onDestroy drops it.
     */
    private CachedSearchEntry mCachedSearchEntry;
    /**
     * Holds a code only after requestDiscountCode read one with a SUCCESS category. null means
     * none is loaded or it was deleted, which isDiscountCodeDeleted reports as true.
     */
    private DiscountCodeDTO mDiscountCodeDTO;

    @Inject
    public CarResultsDataLayer(Provider<CarResultsDataLayerSubComponent.Builder> carResultsDataLayerSubcomponentBuilderProvider,
                               CarSearchResultModel carSearchResultModel,
                               CarSearchModel carSearchModel,
                               ICarFilterModel carFilterModel) {
        // Dagger fills the @Inject fields first, so they are ready before the constructor stores
        // the three shared models.
        carResultsDataLayerSubcomponentBuilderProvider.get().build().inject(this);

        mCarSearchResultDataObject = carSearchResultModel;
        mCarSearchModel = carSearchModel;
        mCarFilterModel = carFilterModel;
    }

    /**
     * Copies every search input the API needs from the second argument (the screen's search model)
     * onto the first (the outgoing request).
     */
    private void convertSearchRequestModel(CarSearchRequestModel carSearchModel, CarSearchModel carSearchResultDataObject) {
        carSearchModel.setLatitude(carSearchResultDataObject.getLatitude());
        carSearchModel.setLongitude(carSearchResultDataObject.getLongitude());
        carSearchModel.setPickUpLocationForApi(carSearchResultDataObject.getPickUpLocationForApi());
        carSearchModel.setPickUpLocationTypeForApi(carSearchResultDataObject.getPickUpLocationTypeForApi());
        carSearchModel.setPickUpLocationNameForApi(carSearchResultDataObject.getPickUpLocationNameForApi());
        carSearchModel.setPickUpCountryCodeForApi(carSearchResultDataObject.getPickUpCountryCodeForApi());
        carSearchModel.setDropOffLocationForApi(carSearchResultDataObject.getDropOffLocationForApi());
        carSearchModel.setDropOffLocationTypeForApi(carSearchResultDataObject.getDropOffLocationTypeForApi());
        carSearchModel.setDropOffLocationNameForApi(carSearchResultDataObject.getDropOffLocationNameForApi());
        carSearchModel.setDropOffCountryCodeForApi(carSearchResultDataObject.getDropOffCountryCodeForApi());
        carSearchModel.setOneDay(carSearchResultDataObject.isOneWay());
        carSearchModel.setPickUpDate(carSearchResultDataObject.getPickUpDate());
        carSearchModel.setDropOffDate(carSearchResultDataObject.getDropOffDate());
        carSearchModel.setDealHash(carSearchResultDataObject.getDealHash());
        carSearchModel.setAgeOfDriver(carSearchResultDataObject.getAgeOfDriver());
        carSearchModel.setDepositMethod(carSearchResultDataObject.getDepositMethod());
        carSearchModel.setCarCoupon(carSearchResultDataObject.getCarCoupon());

        // Car type, daily price and vendor come from the search model only for deep-link searches.
        // For any other search they are set to null.
        if (carSearchResultDataObject.isDeepLink()) {
            carSearchModel.setCarType(carSearchResultDataObject.getCarType());
            carSearchModel.setDailyPrice(carSearchResultDataObject.getCarDailyPrice());
            carSearchModel.setCarVendor(carSearchResultDataObject.getCarVendor());
        } else {
            carSearchModel.setCarType(null);
            carSearchModel.setDailyPrice(null);
            carSearchModel.setCarVendor(null);
        }
    }

    /**
     * Delivers the response to each observer in the order it was added. It relies on init having
     * created mApiObservers.
     */
    private void onSearchResultReceived(CarSearchRS searchRS) {

        for (ICarResultsApiObserver apiObserver : mApiObservers) {
            apiObserver.dataUpdate(searchRS);
        }
    }

    @Override
    public void addApiObserver(ICarResultsApiObserver apiObserver) {
        if (mApiObservers != null) {
            mApiObservers.add(apiObserver);
        }
    }

    /**
     * Sends the same ResultError to every registered observer. Like onSearchResultReceived, it
     * needs the list that init creates.
     */
    public void broadcastApiError(ResultError resultError) {
        for (ICarResultsApiObserver apiObserver : mApiObservers) {
            apiObserver.dataError(resultError);
        }
    }

    /**
     * The delete result is not awaited. The field is cleared at once, so isDiscountCodeDeleted
     * turns true and isActiveDiscountCode turns false before the database write finishes.
     */
    @Override
    public void deleteDiscountCode() {
        Logger.d(TAG, "discount -- results delete discount code initiated");
        DataLayerRequest<?, DiscountCodeDTO> deleteRequest =
            new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);

        Observable observable = mDataAccessLayer.delete(deleteRequest);
        observable.subscribe(new HwSimpleSubscriber<>());
        mDiscountCodeDTO = null;
    }

    /**
     * Does nothing unless a code was loaded. Otherwise it sets the dismissed flag on the in-memory
     * DTO and writes the whole DTO back through create, so the stored record carries the flag too.
     */
    @Override
    public void dismissDiscountCode() {
        if (mDiscountCodeDTO != null) {
            mDiscountCodeDTO.setDismissed(true);
            Logger.d(TAG, "discount -- results dismiss discount code initiated");
            DataLayerRequest<?, DiscountCodeDTO> createDiscountRequest =
                new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
            createDiscountRequest.setData(mDiscountCodeDTO);

            Observable observable = mDataAccessLayer.create(createDiscountRequest);
            observable.subscribe(new HwSimpleSubscriber<>());
        }
    }

    /**
     * Every call makes a fresh observer list and subscription container and clears the in-progress
     * flag. It returns true only when there is saved state to restore, and only that path sets the
     * sort to RECOMMENDED and creates the booking object. On a fresh start getBookingData
     * therefore returns whatever mCarBookingObject already held, which is null if nothing assigned
     * it.
     */
    @Override
    public boolean init(Bundle savedInstanceState) {
        mApiObservers = new CopyOnWriteArrayList<>();
        mCompositeSubscription = new CompositeSubscription();
        mSearchInProgress = false;
        if (savedInstanceState != null) {
            // Restore the CarSearchModel
            Parcelable carSearchModelParcelable = savedInstanceState.getParcelable("carSearchModel");
            // If the parcel is missing or unwraps to null, the copy is skipped and the injected
            // model keeps its current values.
            CarSearchModelImpl wrappedCarSearchModel = Parcels.unwrap(carSearchModelParcelable);

            if (wrappedCarSearchModel != null) {
                mCarSearchModel.copy(wrappedCarSearchModel);
            }

            // The flag is absent from a bundle that never stored it, and Bundle.getBoolean then
            // yields false, which marks the search as not a deep link.
            mCarSearchModel.setDeeplinkFlag(savedInstanceState.getBoolean("deeplink_search"));
            // A launch from a shortcut rebuilds the original pick-up and drop-off places and the
            // dates from the serialized recent-search string, and marks the search type as a
            // recent search.
            if (savedInstanceState.getBoolean("shortcutlink", false)) {

                RecentSearchEntry rseCar = new RecentSearchEntry(savedInstanceState.getString("recentSearchEntry", ""));
                mCarSearchModel.setOriginalPickUpLocation(rseCar.getDestination());
                // Location types are only overwritten when the entry has one, so an empty type
                // keeps whatever the copied model already held.
                if (!TextUtils.isEmpty(rseCar.getLocationType())) {
                    mCarSearchModel.setOriginalPickUpLocationType(AutoCompleteString.getTypeForString(rseCar.getLocationType()));
                }
                mCarSearchModel.setOriginalPickUpAirport(rseCar.getAirportCode());
                mCarSearchModel.setOriginalPickUpGaiaId(rseCar.getGaia());
                mCarSearchModel.setOriginalPickUpLatLong(rseCar.getSearchLatLong());
                mCarSearchModel.setOriginalDropOffLocation(rseCar.getDestination2());
                if (!TextUtils.isEmpty(rseCar.getLocationType2())) {
                    mCarSearchModel.setOriginalDropOffLocationType(AutoCompleteString.getTypeForString(rseCar.getLocationType2()));
                }
                mCarSearchModel.setOriginalDropOffAirport(rseCar.getAirportCode2());
                mCarSearchModel.setOriginalDropOffGaiaId(rseCar.getGaia2());
                mCarSearchModel.setOriginalDropOffLatLong(rseCar.getSearchLatLong2());
                mCarSearchModel.setPickUpDate(rseCar.getStartDate());
                mCarSearchModel.setDropOffDate(rseCar.getEndDate());
                mCarSearchModel.setSearchType(CarSearchModelImpl.SEARCH_TYPE_RECENT_SEARCH);
            }

            mCarSearchModel.setSortOptions(CarSolutionComparator.CarViewSortOptions.RECOMMENDED);
            mCarSearchResultDataObject.setSortOption(CarSolutionComparator.CarViewSortOptions.RECOMMENDED);
            mCarBookingObject = new CarBookingDataObject();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The lookup key is the vertical CAR plus the caller's destination-and-date string. The
     * caller's subscriber gets the history row, and the subscription is tracked so onDestroy
     * cancels it.
     */
    @Override
    public void isPriceAlertWasSetForDestinationAndDate(String destinationAndDate, HwSubscriber<PriceAlertHistoryRS> hwSubscriber) {
        PriceAlertHistoryModel priceAlertHistoryModel = new PriceAlertHistoryModel();
        priceAlertHistoryModel.setVertical(Vertical.CAR.getName());
        priceAlertHistoryModel.setDestinationAndDate(destinationAndDate);

        DataLayerRequest<?, PriceAlertHistoryRS> dataLayerRequest =
            new DataLayerRequest<>(priceAlertHistoryModel, PriceAlertHistoryRS.class, DataStoreRequestType.DATABASE);

        mCompositeSubscription.add(mDataAccessLayer.read(dataLayerRequest).subscribe(hwSubscriber));
    }

    /**
     * After this, addApiObserver and removeApiObserver are no-ops until init runs again. In RxJava
     * 1, an unsubscribed CompositeSubscription unsubscribes anything added to it later, which is
     * why init builds a new one.
     */
    @Override
    public void onDestroy() {
        mApiObservers.clear();
        mApiObservers = null;
        if (mCompositeSubscription != null) {
            mCompositeSubscription.unsubscribe();
        }
        mCachedSearchEntry = null;
    }

    @Override
    public void persistPriceAlertEmail(String email) {
        PriceAlertPersistedEmailModel priceAlertPersistedEmailModel = new PriceAlertPersistedEmailModel();
        priceAlertPersistedEmailModel.setPersistedEmail(email);

        DataLayerRequest<?, PriceAlertPersistedEmailRS> dataLayerRequest =
            new DataLayerRequest<>(priceAlertPersistedEmailModel, PriceAlertPersistedEmailRS.class, DataStoreRequestType.DATABASE);

        ((Observable) mDataAccessLayer.create(dataLayerRequest)).subscribe(new HwSimpleSubscriber<>());
    }

    /**
     * updateSolution reports whether the solution was found and changed. Only then are both lists
     * re-sorted and the cached search rewritten. It returns false when that call returns false or
     * the result model is null.
     */
    @Override
    public boolean priceChanged(CarSolution carSolution) {
        boolean result = false;
        if (mCarSearchResultDataObject != null) {
            result = mCarSearchResultDataObject.updateSolution(carSolution);
            if (result) {
                List<CarSolution> carSolutionList = mCarSearchResultDataObject.getSolutionsByAgencyLocation();

                if (carSolutionList != null) {
                    // Both lists are sorted with filterApplied false, and the order comes from the
                    // filter model's current sort option.
                    sortSolutionList(carSolutionList, false);
                }

                carSolutionList = mCarSearchResultDataObject.getFilteredCarSolutionsList();
                if (carSolutionList != null) {
                    sortSolutionList(carSolutionList, false);
                }

                mCachedSearchEntry = CarRecentSearchFileUtils.updateCachedSearch(mContext, carSolution, false);
            }
        }
        return result;
    }

    @Override
    public void removeApiObserver(ICarResultsApiObserver apiObserver) {
        if (mApiObservers != null) {
            mApiObservers.remove(apiObserver);
        }
    }

    /**
     * Reads the stored discount code. It accepts the code only when its status category, trimmed
     * and compared case-insensitively, equals SUCCESS; only then is the code kept and the observer
     * told. Other categories, a null DTO and read errors leave the current code in place and do
     * not notify the observer.
     */
    @Override
    public void requestDiscountCode(final IDiscountCodeObserver discountCodeObserver) {
        DataLayerRequest<?, DiscountCodeDTO> persistedDiscountRequest =
            new DataLayerRequest<>(null, DiscountCodeDTO.class, DataStoreRequestType.DATABASE);
        mCompositeSubscription.add(
            mDataAccessLayer.read(persistedDiscountRequest).subscribe(new HwSimpleSubscriber<DiscountCodeDTO>() {
                @Override
                public void onHwNext(DiscountCodeDTO discountCodeDTO) {
                    if (discountCodeDTO != null) {
                        String category = discountCodeDTO.getStatusCodeCategory();
                        if (DiscountStatus.Category.SUCCESS.toString().equalsIgnoreCase(category.trim())) {
                            mDiscountCodeDTO = discountCodeDTO;
                            discountCodeObserver.discountCodeReceived(discountCodeDTO);
                        }
                    }
                }

                @Override
                public void onHwError(DataLayerError dataLayerError) {
                    Logger.e(TAG, "error getting discount code");
                }
            }));
    }

    /**
     * The caller's subscriber receives the stored email. This subscription is not added to the
     * composite, so onDestroy does not cancel it.
     */
    @Override
    public void requestPersistedPriceAlertEmail(HwSimpleSubscriber<PriceAlertPersistedEmailRS> hwSimpleSubscriber) {
        DataLayerRequest<?, PriceAlertPersistedEmailRS> dataLayerRequest =
            new DataLayerRequest<>(null, PriceAlertPersistedEmailRS.class, DataStoreRequestType.DATABASE);

        mDataAccessLayer.read(dataLayerRequest).subscribe(hwSimpleSubscriber);
    }

    /**
     * Records that an alert was sent for this car destination and date. The record expires at the
     * end date of the current search result.
     */
    @Override
    public void savePriceAlertSubmision(String destinationAndDate) {
        PriceAlertHistoryModel priceAlertHistoryModel = new PriceAlertHistoryModel();
        priceAlertHistoryModel.setVertical(Vertical.CAR.getName());
        priceAlertHistoryModel.setDestinationAndDate(destinationAndDate);
        priceAlertHistoryModel.setExpirationDate(mCarSearchResultDataObject.getEndDate());

        DataLayerRequest<?, PriceAlertHistoryRS> dataLayerRequest =
            new DataLayerRequest<>(priceAlertHistoryModel, PriceAlertHistoryRS.class, DataStoreRequestType.DATABASE);

        ((Observable) mDataAccessLayer.create(dataLayerRequest)).subscribe(new HwSimpleSubscriber<>());
    }

    /**
     * Sends the trip-watcher request to the API, with the user's OAuth token and customer id read
     * from the context. isEmailDataAlreadyExists is passed on as the logged-in flag, and the
     * response is ignored.
     */
    @Override
    public void sendPriceAlertRequest(String emailAddress, String searchId, boolean isEmailDataAlreadyExists) {
        TripWatcherModel tripWatcherModel = new TripWatcherModel(mDeviceInfo);
        tripWatcherModel.setEmail(emailAddress);
        tripWatcherModel.setLoggedIn(isEmailDataAlreadyExists);
        tripWatcherModel.setSearchId(searchId);
        tripWatcherModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mContext));
        tripWatcherModel.setCustomerId(UserUtils.getCustomerIDForUserDL(mContext));

        DataLayerRequest<?, TripWatcherRS> dataLayerRequest =
            new DataLayerRequest<>(tripWatcherModel, TripWatcherRS.class, DataStoreRequestType.API);

        Observable<TripWatcherRS> getTripWatcherHttpObservable = mDataAccessLayer.read(dataLayerRequest);
        Subscription subscription = getTripWatcherHttpObservable.subscribe(new HwSimpleSubscriber<>());
        mCompositeSubscription.add(subscription);
    }

    /**
     * A null solution is ignored. Otherwise the solution is deleted from the result model, then
     * the first equal entry is also removed from the agency-location list, and the cached search
     * is updated with the removal flag set to true.
     */
    @Override
    public void soldOut(CarSolution carSolution) {
        if (carSolution != null) {

            mCarSearchResultDataObject.deleteSolution(carSolution);
            List<CarSolution> solutionList = mCarSearchResultDataObject.getSolutionsByAgencyLocation();
 
            if (solutionList != null) {
                for (Solution solution : solutionList) {
                    if (solution.equals(carSolution)) {
                        // The break stops the loop right after the removal. Continuing a for-each
                        // over a typical java.util list after removing from it would throw a
                        // ConcurrentModificationException.
                        solutionList.remove(solution);
                        break;
                    }
                }
            }

            CarRecentSearchFileUtils.updateCachedSearch(mContext, carSolution, true);
        }
    }

    @Override
    public void startCarSearchRequestTask() {
        // Filters are cleared even when the cached response is served below.
        mCarFilterModel.clearFilters(true); // Clear the filters before a new search is run
        /*
        * The current app version, which is used to invalidate the cache.
        */
        mCachedSearchEntry = CarRecentSearchFileUtils.readRecentResponse(mContext);

        // -1 stays as the version when the package lookup fails, and it is passed on to
        // shouldUseCachedSearch like any other version.
        int versionCode = -1;
        PackageInfo packageInfo = null;
        try {
            packageInfo = mContext.getPackageManager()
                .getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.e(TAG, e.getMessage());
        }

        boolean isCachedSearch = false;
        // The cache is considered only for non-deep-link searches that have both dates and whose
        // device currency matches the display currency. Otherwise the API is always called. The
        // entry then decides by the app version, the original pick-up and drop-off locations, and
        // both dates after clearTimeFieldsForCarDateObject.
        if ((mCachedSearchEntry != null) && (mCarSearchModel != null) && (!mCarSearchModel.isDeepLink())) {
            // First run check for whether the input parameters match.
            Date pickup = mCarSearchModel.getPickUpDate();
            Date dropoff = mCarSearchModel.getDropOffDate();
            String devicePlatformCurrency = mDeviceInfo.getCurrencyCode();
            String packageCodeCurrency = LocaleUtils.getDisplayCurrencyCode();

            if ((pickup != null) && (dropoff != null) && devicePlatformCurrency.contentEquals(packageCodeCurrency)) {
                isCachedSearch = mCachedSearchEntry.shouldUseCachedSearch(versionCode,
                    mCarSearchModel.getOriginalPickUpLocation(),
                    DateTimeFormatUtils.clearTimeFieldsForCarDateObject(pickup).getTime(),
                    DateTimeFormatUtils.clearTimeFieldsForCarDateObject(dropoff).getTime(),
                    mCarSearchModel.getOriginalDropOffLocation());
            }
        }

        if (isCachedSearch) {
            SearchRS searchRS = mCachedSearchEntry.getSearchRS();
            // A cached response that is not a CarSearchRS is not served, and the code falls
            // through to an API search.
            if (searchRS instanceof CarSearchRS) {
                // Serve the cached response and cancel the pending search transactions
                mSplunkLogger.cancelTransactionsForKey(Vertical.CAR.getName(),
                    new String[]{"search-initiated", "search-results-user-perceived"},
                    "Served cached response");
                // The cached path marks the request done and notifies observers synchronously. It
                // never touches mSearchInProgress and never schedules the result timeout.
                mCarSearchResultDataObject.searchRequestDone();
                onSearchResultReceived((CarSearchRS) searchRS);
                return;
            }
        }

        // If a search is already running, the call does nothing more, and observers get the
        // running search's result.
        if (!mSearchInProgress) {
            mSearchInProgress = true;
            // The results are loaded from the API and not from the recent search cache
            mSplunkLogger.cancelTransactionsForKey(Vertical.CAR.getName(), new String[]{"search-results-user-perceived-cached"},
                    "Served data from api");

            CarSearchRequestModel carSearchRequestModel = new CarSearchRequestModel(mDeviceInfo);
            convertSearchRequestModel(carSearchRequestModel, mCarSearchModel);
            carSearchRequestModel.setOAuthToken(UserUtils.getOAuthTokenForUser(mContext));
            carSearchRequestModel.setPrepaidEnabled(true);

            String otherHiddenOptions = "";
            carSearchRequestModel.setRequestId(otherHiddenOptions);
            // A missing or short id falls back to the logged-off id, for example null, "" or "12";
            // a 3-character id such as "123" is kept.
            if (mDeviceInfo.getCustomerId() == null || mDeviceInfo.getCustomerId().length() < 3) {
                carSearchRequestModel.setCustomerId(mDeviceInfo.getLoggedOffCustomerId());
            }
            carSearchRequestModel.setAPIVersion("vnd.fenlario-v3");
            DataLayerRequest<?, CarSearchRS> dataLayerRequest =
                new DataLayerRequest<>(carSearchRequestModel, CarSearchRS.class, DataStoreRequestType.API);

            Observable<CarSearchRS> getCarSearchHttpObservable = mDataAccessLayer.read(dataLayerRequest);
            // onHwNext and onHwError both mark the request done before notifying observers. Only
            // onHwCompleted schedules the result timeout listener, so a failed search schedules
            // none.
            Subscription subscription = getCarSearchHttpObservable.subscribe(new HwSubscriber<CarSearchRS>() {
                @Override
                public void onHwNext(CarSearchRS carSearchRS) {
                    mCarSearchResultDataObject.searchRequestDone();
                    mSearchInProgress = false;
                    onSearchResultReceived(carSearchRS);
                }

                @Override
                public void onHwCompleted() {
                    mSearchInProgress = false;
                    mResultTimeoutScheduler.schedule(mTimeoutListener);
                }

                @Override
                public void onHwError(DataLayerError dataLayerError) {
                    mCarSearchResultDataObject.searchRequestDone();
                    mSearchInProgress = false;
                    // Turns the data-layer failure into a car-vertical ResultError that observers
                    // can display.
                    ResultError resultError = HWDataLayerErrorUtils.convertDataLayerErrorToResultError(dataLayerError, Vertical.CAR);
                    broadcastApiError(resultError);
                }
            });
            mCompositeSubscription.add(subscription);
        }
    }

    @Override
    public CarBookingDataObject getBookingData() {
        return mCarBookingObject;
    }

    @Override
    public CarSearchModel getCarSearchModel() {
        return mCarSearchModel;
    }

    @Override
    public CarSearchResultModel getCarSearchResultModel() {
        return mCarSearchResultDataObject;
    }

    /**
     * Active means a code is loaded and not expired, so a dismissed but unexpired code still
     * counts as active.
     */
    @Override
    public boolean isActiveDiscountCode() {
        return mDiscountCodeDTO != null && !mDiscountCodeDTO.isExpired();
    }

    @Override
    public boolean isDiscountCodeDeleted() {
        return mDiscountCodeDTO == null;
    }

    /**
     * Sorts the given list in place. The order comes from the filter model's sort option, not from
     * the search model's or result model's sort option set in init.
     */
    @Override
    public void sortSolutionList(List<CarSolution> solutionList, boolean filterApplied) {
        CarSolutionComparator carComparator = new CarSolutionComparator(mCarFilterModel.getSortOption(), filterApplied);
        Collections.sort(solutionList, carComparator);
    }
}
