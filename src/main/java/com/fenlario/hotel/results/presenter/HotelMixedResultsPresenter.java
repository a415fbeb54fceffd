/*
 * Presents hotel search results on a single mixed list page. It ties a view, a data layer and a
 * navigation controller together. init stores the view, sets up the view and toolbar, and then
 * registers this object with the data layer. After that, the data layer calls back into it with
 * new results, filter changes, discount codes and errors, and each callback refreshes the view and
 * sends analytics tags. A four-mode state machine in updateUggState, held in mUggMode, follows the
 * map-polygon search through button taps, search start, results, cancel and back key. Most methods
 * use mView and mNavController, so init must run before them.
 */
package com.fenlario.hotel.results.presenter;

import android.text.TextUtils;
import android.view.View;

import com.fenlario.api.response.IResponse;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.Vertical;
import com.fenlario.common.api.IGuaranteedHotelUpdateListener;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.api.response.discount.DiscountStatus;
import com.fenlario.common.discount.DiscountCodeBannerViewModel;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tune.api.IHwTuneTracking;
import com.fenlario.common.util.LocaleUtils;
import com.fenlario.errors.ResultError;
import com.fenlario.hotel.api.response.details.HotelSolution;
import com.fenlario.hotel.results.api.IHotelMixedResultsPresenter;
import com.fenlario.hotel.results.di.component.HotelMixedResultsPresenterSubComponent;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.HwViewUtils;
import com.fenlario.hotels.filter.FilterModel;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;
import com.fenlario.hotels.results.HotelMixedResultPage;
import com.fenlario.hotels.results.api.IDiscountCodeObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsApiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer;
import com.fenlario.hotels.results.api.IHotelMixedResultsFilterObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController;
import com.fenlario.hotels.results.api.IHotelMixedResultsPoiObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsSolutionObserver;
import com.fenlario.hotels.results.api.IHotelMixedResultsView;
import com.fenlario.hotels.results.api.PoiTagSelectedState;
import com.fenlario.transfer.DiscountCodeDTO;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The presenter of the hotel mixed result view.
 * This presenter handles all the valid data updates, error situations and user actions that have
 * an impact on the hotel mixed result view
 */
public class HotelMixedResultsPresenter implements IHotelMixedResultsPresenter, IDiscountCodeObserver,
        IHotelMixedResultsApiObserver, IHotelMixedResultsFilterObserver,
        IHotelMixedResultsPoiObserver, IHotelMixedResultsSolutionObserver {

    /**
     * Used as the tag for debug and error logs, and also as the prefix of the analytics app state
     * name, which joins it to mAppMode with an underscore.
     */
    public static final String TAG = HotelMixedResultsPresenter.class.getName();
    /**
     * Main source of search data, the mixed and filtered lists, filter models and price alert
     * calls; the constructor sets it.
     */
    private IHotelMixedResultsDataLayer mDataLayer;
    /**
     * Set by init and used without a check by most methods, so no view callback may arrive before
     * init.
     */
    private IHotelMixedResultsView mView;
    private IHotelMixedResultsNavController mNavController;
    /**
     * Becomes true once a screen render report has gone out for a default search, and this class
     * never resets it.
     */
    private boolean mOmnitureScreenRenderCallMade;
    /**
     * setAppMode only ever assigns "mixed", and only when it is passed MIXED_PAGE, so the value
     * stays null until such a page is passed.
     */
    private String mAppMode;
    /**
     * Limits tracking to one content-tag scroll event each time the neighborhood tags are
     * displayed.
     */
    private boolean mOmnitureTagsScrolled;

    /**
     * Reason codes passed to the view's showPage; this class itself only uses DEFAULT and
     * FILTER_UPDATE.
     */
    public static final int SHOW_PAGE_REASON_DEFAULT = 0;
    public static final int SHOW_PAGE_REASON_FILTER_UPDATE = 1;
    public static final int SHOW_PAGE_REASON_PAGE_CHANGED = 2;
    public static final int SHOW_PAGE_REASON_URL_CLICKED = 3;
    public static final int SHOW_PAGE_REASON_SPEEDBUMP = 4;
    /**
     * Input events fed to updateUggState; the number of each is only its identity within the state
     * machine.
     */
    public static final int UGG_INPUT_UGG_BUTTON_CLICKED = 0;
    public static final int UGG_INPUT_UGG_SEARCH_STARTED = 1;
    public static final int UGG_INPUT_DATA_UPDATED = 2;
    public static final int UGG_INPUT_DATA_ERROR = 3;
    public static final int UGG_INPUT_CANCEL = 4;
    public static final int UGG_INPUT_BACK_KEY = 5;
    public static final int UGG_INPUT_MODIFY_SEARCH = 6;

    /**
     * Modes of the map-polygon search state machine; mUggMode always holds one of these four.
     */
    private static final int UGG_MODE_DISABLED = 0;
    private static final int UGG_MODE_ACTIVE = 1;
    private static final int UGG_MODE_WAITING_RESPONSE = 2;
    private static final int UGG_MODE_DONE = 3;

    // solution type count meaning no count is available
    private static final int NONE_COUNT_VALUE = -1;

    /**
     * Injected fields are filled by the subcomponent inside the constructor, not through
     * constructor parameters.
     */
    @Inject
    ISplunkLogger mSplunkLogger;
    @Inject
    IHwOmnitureHelper mTrackingHelper;
    @Inject
    IDeviceInfo mDeviceInfo;
    /**
     * When false, updateUggState returns at once and mUggMode stays DISABLED, and onPanelExpaning
     * never shows or hides the UGG button.
     */
    @Inject
    boolean mIsGooglePlayServicesAvailable;
    @Inject
    IHwTuneTracking mTuneTracking;
    @Inject
    LocaleUtils mLocaleUtils;
    /**
     * Makes sure the deal status is pushed to the view at most once for the life of this
     * presenter.
     */
    private boolean mDealStatusDisplayed;
    /**
     * False means the next onViewAttached stops the result timing transactions; dataUpdateMixed
     * sets it back to false, so every new result set ends those transactions once.
     */
    private boolean shouldLogSplunkOnViewAttached = false;
    /**
     * Last discount code received; dismissDiscountCode changes this object, so it needs an earlier
     * discountCodeReceived with non-null data.
     */
    private DiscountCodeDTO mDiscountCodeDTO;
    private int mUggMode;

    @Inject
    public HotelMixedResultsPresenter(Provider<HotelMixedResultsPresenterSubComponent.Builder>
                                              hotelMixedResultsPresenterSubComponentBuilderProvider,
                                      IHotelMixedResultsDataLayer dataLayer) {
        hotelMixedResultsPresenterSubComponentBuilderProvider.get().build().inject(this);
        mDataLayer = dataLayer;
        mDealStatusDisplayed = false;
        mUggMode = UGG_MODE_DISABLED;
    }

    /**
     * The view and nav controller are set first, because the tooltip check and the data layer
     * registrations at the end may lead to callbacks that use them.
     */
    @Override
    public void init(IHotelMixedResultsView view, HotelMixedResultPage page,
                     IHotelMixedResultsNavController navController) {
        mView = view;
        setAppMode(page);
        mNavController = navController;
        // onViewDidAppear does nothing; onViewAttached stops the four timing transactions under
        // the hotel vertical key, then sets the flag so later attachments skip it.
        IViewDidAppearListener viewDidAppearListener = new IViewDidAppearListener() {
            @Override
            public void onViewDidAppear() {
            }
            @Override public void onViewAttached() {
                if (!shouldLogSplunkOnViewAttached) {
                    mSplunkLogger.stopTransactionsForKey(Vertical.HOTEL.getName(), new String[]{"search-results-page-displayed",
                            "search-results-user-perceived-combined", "search-results-user-perceived", "search-results-user-perceived-cached"});
                    shouldLogSplunkOnViewAttached = true;
                }
            }
        };
        // One search model feeds both the view setup and the toolbar, so both show the same
        // destination and dates.
        HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer
                .getHotelSearchModelDataObject();
        // The last argument forwards travel ad impressions, with list position and path, straight
        // to the data layer.
        mView.initView(page,
                hotelSearchModelDataObject.getCheckInDate(),
                hotelSearchModelDataObject.getCheckOutDate(),
                mDataLayer.getSelectedNeighborHoods(), viewDidAppearListener,
                (position, proPath) -> mDataLayer.beamTravelAdImpressionEvent(position, proPath));

        // Here the toolbar gets false as its last flag; showPage later calls initToolbar again
        // with true once data has arrived.
        mView.initToolbar(
                hotelSearchModelDataObject.getDestination(),
                hotelSearchModelDataObject.getCheckInDate(),
                hotelSearchModelDataObject.getCheckOutDate(),
                false
        );

        // force display of mod tool tip:
        // if user is not modded and modal not shown yet
        if (!mDataLayer.isUserLoggedIn() &&
                !mNavController.isModSignInToolTipShown()) {
            // Shown only when the user is not logged in and the nav controller reports the sign-in
            // tooltip as not yet shown.
            mView.showMODSignInToolTip();
        }

        //register to data layer for the following callbacks
        mDataLayer.addApiObserver(this);
        mDataLayer.addFilterObserver(this);
        mDataLayer.addSolutionObserver(this);
        // The reply arrives through discountCodeReceived, which may show or remove the banner.
        mDataLayer.requestDiscountCode(this);
        mDataLayer.addPoiObserver(this);
        // Called after every observer and the discount request are in place, so data it brings
        // back finds the presenter fully wired.
        mDataLayer.requestCurrentSearchData(this);
    }

    /**
     * Undoes the four observer registrations made in init.
     */
    @Override
    public void destroy() {
        mDataLayer.removeApiObserver(this);
        mDataLayer.removeFilterObserver(this);
        mDataLayer.removeSolutionObserver(this);
        mDataLayer.removePoiObserver(this);
    }

    /**
     * Rebuilds the list only when the view is on MIXED_PAGE, then redisplays the same page with
     * the filter-update reason and sends the new sort and filter state as analytics variable 40.
     */
    @Override
    public void filterUpdate() {
        HotelMixedResultPage mCurrentPage = mView.getCurrentPage();
        if (mCurrentPage == HotelMixedResultPage.MIXED_PAGE) {
            List<HotelSolution> filterMixedList = getFilteredMixedList();
            HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer.getHotelSearchModelDataObject();
            updateMixedList(filterMixedList, hotelSearchModelDataObject);
        }
        mView.showPage(mCurrentPage,
                mDataLayer.getSelectedNeighborHoods(), SHOW_PAGE_REASON_FILTER_UPDATE);

        if (mView != null) {
            // update sort filter state after applying new filter
            mTrackingHelper.setAppState(mView.getViewContext(), getOmnitureAppState());
            mTrackingHelper.setEvar(mView.getViewContext(), 40, mView.buildSortFilterStateOmnitureString());
            mTrackingHelper.track(mView.getViewContext());
            // Clearing after track keeps these variables from leaking into the next tracking call.
            mTrackingHelper.clearVars(mView.getViewContext());
        }
    }

    /**
     * The email is persisted after the request is sent, so a later requestPersistedPriceAlertEmail
     * can prefill it through priceAlertPersistedEmailResult.
     */
    @Override
    public void sendPriceAlertRequest(String email) {
        mDataLayer.sendPriceAlertRequest(email);
        // persist price alert email
        mDataLayer.persistPriceAlertEmail(email);
    }

    @Override
    public void savePriceAlertSubmision(String email) {
        mDataLayer.savePriceAlertSubmision(email);
    }

    @Override
    public void requestPersistedPriceAlertEmail() {
        mDataLayer.requestPersistedPriceAlertEmail();
    }

    /**
     * Runs when fresh results arrive: it rebuilds the sliding layout and neighborhood map,
     * refilters and pushes the list, shows the mixed page, reports screen render, and advances the
     * UGG machine.
     */
    @Override
    public void dataUpdateMixed(HotelSearchModelDataObject hotelSearchModelDataObject,
                                boolean isSponsored, boolean isCached) {
        shouldLogSplunkOnViewAttached = false;
        mView.initSlidingLayout();
        mView.setNeighborhoodMap(mDataLayer.getNeighborhoodMap());
        // May clear the neighborhood filter when nothing is left; the list is then read again from
        // the data layer, so the reset takes effect.
        filterMixedList();
        updateMixedList(mDataLayer.getFilteredMixedList(), hotelSearchModelDataObject);

        // refresh the price alert state for the current destination and dates
        if (LeanPlumVariables.HOTEL_PRICE_ALERT_ENABLED) {
            mDataLayer.isPriceAlertWasSetForDestinationAndDate(hotelSearchModelDataObject);
        }
        showPage(HotelMixedResultPage.MIXED_PAGE);

        // default search sends screen render only once; otherwise send it unless sponsored
        if (mDataLayer.isDefaultSearch()) {
            // Because of the short-circuit OR, once a render report succeeds for a default search,
            // omnitureScreenRender is never called again for default searches. A failed attempt,
            // which returns false, leaves the flag false, so the next update tries again.
            mOmnitureScreenRenderCallMade = mOmnitureScreenRenderCallMade || omnitureScreenRender();
        } else if (!isSponsored) {
            omnitureScreenRender();
        }

        // In WAITING_RESPONSE this moves the machine to DONE; in DISABLED and DONE it is an
        // expected no-op.
        updateUggState(UGG_INPUT_DATA_UPDATED);

        mView.enableTabInteraction(true);
    }

    /**
     * The first callback with isShowing false pushes the data layer's deal status; every later
     * callback does nothing.
     */
    @Override
    public void onShowingEducation(boolean isShowing) {
        // set the deal status only once, when the education is not showing
        if (!mDealStatusDisplayed && !isShowing) {
            mDealStatusDisplayed = true;
            SearchResultModel.DealStatus dealStatus = mDataLayer.getDealStatus();
            mView.setDealStatus(dealStatus);
        }
    }

    @Override
    public void modToolTipSignInClicked() {
        mNavController.launchSignInActivity();
    }

    /**
     * Nothing happens when error is true. Otherwise the location label is the analytics location
     * for the default destination, compared case-insensitively, and the destination itself for any
     * other search.
     */
    @Override
    public void priceAlertHistoryResultUpdate(HotelSearchModelDataObject hotelSearchModelDataObject,
                                              boolean error) {
        if (!error) {
            String priceAlertLongLocation;
            // For the default destination show the analytics location, otherwise the destination.
            if (hotelSearchModelDataObject.getDestination()
                    .equalsIgnoreCase(HotelSearchModelDataObject.DEFAULT_DESTINATION)) {
                priceAlertLongLocation = hotelSearchModelDataObject.getAnalyticsLocation();
            } else {
                priceAlertLongLocation = hotelSearchModelDataObject.getDestination();
            }
            boolean isLoggedIn = mDataLayer.isUserLoggedIn();
            String email = mDataLayer.getUserEmail();
            mView.initPriceAlertViews(priceAlertLongLocation,
                    hotelSearchModelDataObject.getCheckInDate(), hotelSearchModelDataObject.getCheckOutDate(),
                    isLoggedIn, email);

        }
    }

    /**
     * TextUtils.isEmpty covers both null and the empty string, so neither reaches the view.
     */
    @Override
    public void priceAlertPersistedEmailResult(String persistedEmail) {
        // populate a persisted email
        if (!TextUtils.isEmpty(persistedEmail)) {
            mView.populatePersistedPriceAlertEmail(mDataLayer.isUserLoggedIn(), persistedEmail);
        }
    }

    @Override
    public void resumeFromBack() {
        // send on screen render again when coming back to the results
        omnitureScreenRender();
    }

    /**
     * Reads per-type counts indexed by the SolutionType ordinals, and reports only when the
     * retail, opaque and EXPEDIA_RATE counts are all known. The MEMBER_ONLY_RETAIL_RATE count is
     * not checked. For example, a retail count of -1 skips the report and returns false.
     */
    private boolean omnitureScreenRender() {
        boolean onScreenRendered = false;
        final boolean[] dealsArray = mDataLayer.hasTypesOfDeals();

        int[] solutionTypeCounts = mDataLayer.getSolutionTypeCounts();
        int retailCount =
                solutionTypeCounts[HotelSolution.SolutionType.RETAIL.ordinal()];
        int opaqueCount =
                solutionTypeCounts[HotelSolution.SolutionType.OPAQUE.ordinal()];
        int rateExpediaCount =
                solutionTypeCounts[HotelSolution.SolutionType.EXPEDIA_RATE.ordinal()];
        int rateCount =
                solutionTypeCounts[HotelSolution.SolutionType.MEMBER_ONLY_RETAIL_RATE.ordinal()];

        int bedTypesCount = mDataLayer.getBedTypesCount();

        if (NONE_COUNT_VALUE != rateExpediaCount && NONE_COUNT_VALUE != opaqueCount && NONE_COUNT_VALUE != retailCount) {
            // Deeplink searches report a null deal status; other searches report the data layer's
            // current status.
            SearchResultModel.DealStatus dealStatus = null;
            if (!isDeeplinkSearch()) {
                dealStatus = mDataLayer.getDealStatus();
            }
            // The first three entries of the deals array are passed in order, so that array must
            // have at least three elements.
            mView.omnitureOnScreenRender(
                    mDataLayer.getHotelSearchModelDataObject(),
                    dealStatus,
                    retailCount,
                    opaqueCount,
                    rateExpediaCount,
                    rateCount,
                    bedTypesCount,
                    dealsArray[0],
                    dealsArray[1],
                    dealsArray[2]
            );
            onScreenRendered = true;
        }
        return onScreenRendered;
    }

    /**
     * Refreshes the toolbar with the data-loaded flag and the image cache, fires pageChanged for
     * search event tracking, and then shows the page with the default reason.
     */
    private void showPage(HotelMixedResultPage hotelMixedResultPage) {
        Logger.d("HRPMVPS", "showPage:" + hotelMixedResultPage.getName());
        final HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer
                .getHotelSearchModelDataObject();

        mView.initToolbar(
                hotelSearchModelDataObject.getDestination(),
                hotelSearchModelDataObject.getCheckInDate(),
                hotelSearchModelDataObject.getCheckOutDate(),
                true
        );

        Logger.d("HRPMVPS", "::showPage -- mDataLayer.getMemoryLruImageCache(): " + mDataLayer.getMemoryLruImageCache());
        mView.setHotelImageCache(mDataLayer.getMemoryLruImageCache());
        pageChanged(hotelMixedResultPage, false);
        mView.showPage(hotelMixedResultPage, mDataLayer.getSelectedNeighborHoods(), SHOW_PAGE_REASON_DEFAULT);
    }

    /**
     * When the selected retail list is showing, it is hidden first. If the filters have left the
     * list empty, the filter model is reset, so the list pushed next is not blank. The current
     * page is then redrawn.
     */
    @Override
    public void updateSolution(HotelSolution hotelSolution, boolean showSelectedRetailListView) {

        SearchResultModel.SortOrder sortOrder = mDataLayer.getSortOrder();
        final HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer
                .getHotelSearchModelDataObject();

        if (showSelectedRetailListView) {
            mView.hideSelectedRetailSolutionListView();
            if (mDataLayer.getFilteredMixedList().isEmpty()) {
                mDataLayer.resetFilterModel();
            }
        }
        mView.updateMixedList(getFilteredMixedList(), hotelSearchModelDataObject.getCheckInDate(), hotelSearchModelDataObject.getCheckOutDate(),
                hotelSearchModelDataObject.isCurrentLocationSearch(), sortOrder);
        showPage(mView.getCurrentPage());
    }

    /**
     * For example, in mixed mode the helper gets TAG followed by "_mixed".
     */
    private String getOmnitureAppState() {
        return mTrackingHelper.buildAppStateName(TAG + "_" + mAppMode);
    }

    /**
     * Any page other than MIXED_PAGE leaves mAppMode unchanged.
     */
    private void setAppMode(final HotelMixedResultPage hotelResultPage) {
        if (hotelResultPage == HotelMixedResultPage.MIXED_PAGE) {
            mAppMode = "mixed";
        }
    }

    @Override
    public List<HotelSolution> getFilteredMixedList() {
        return mDataLayer.getFilteredMixedList();
    }

    private boolean isMixedListEmpty() {
        return mDataLayer.getMixedList() == null || mDataLayer.getMixedList().isEmpty();
    }

    @Override
    public void apiCallCancelled() {
        mView.hideLoadingLayer();
    }

    @Override
    public void apiCallProcessingEnded() {
        mView.hideLoadingLayer();
    }

    /**
     * Reads only the first error's code. Codes outside the four listed move the UGG machine to its
     * error input, show the no-solution layer and return false without tracking. Listed codes are
     * tracked, then routed by search type, and return true.
     */
    @Override
    public boolean handleUggError(ResultError error) {
        boolean isTreated = false;
        mView.hideLoadingLayer();
        if (!(error.getErrors().get(0).getErrorCode().equals("1029")
                || error.getErrors().get(0).getErrorCode().equals("10009")
                || error.getErrors().get(0).getErrorCode().equals("10010")
                || error.getErrors().get(0).getErrorCode().equals("1012"))) {
            updateUggState(UGG_INPUT_DATA_ERROR);
            mView.showNoSolutionForUgg();
            return false;
        }

        mTrackingHelper.trackActivityError(mView.getViewContext(), error, getOmnitureAppState());
        HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer
                .getHotelSearchModelDataObject();
        // 1) If user searched UGG by map polygon, launch full screen no result layer
        // 2) If user searched UGG 1.0, show the sub filter error
        if (hotelSearchModelDataObject.isDynamicMapSearch() ||
                hotelSearchModelDataObject.isUggSearch()) {
            updateUggState(UGG_INPUT_DATA_ERROR);
            mView.showNoSolutionForUgg();
        } else {
            mView.uggV1FilterError();
        }

        isTreated = true;
        return isTreated;
    }

    /**
     * Checks the same four codes as handleUggError, but here only those codes are handled, by
     * tracking and showing the dynamic map no-result layer; every other code returns false.
     */
    @Override
    public boolean handleDynamicError(ResultError error) {
        mView.hideLoadingLayer();
        boolean isTreated = false;
        if (error.getErrors().get(0).getErrorCode().equals("1029")
                || error.getErrors().get(0).getErrorCode().equals("10009")
                || error.getErrors().get(0).getErrorCode().equals("10010")
                || error.getErrors().get(0).getErrorCode().equals("1012")) {
            mTrackingHelper.trackActivityError(mView.getViewContext(), error, getOmnitureAppState());
            mView.showNoSolutionDynamicMapSearchLayer();
            isTreated = true;
        }
        return isTreated;
    }

    /**
     * A non-empty list sets the app-wide display currency from the first solution's local currency
     * code before the view is updated. The return value is true when the list is empty.
     */
    private boolean updateMixedList(List<HotelSolution> hotelMixedResultList,
                                    HotelSearchModelDataObject searchData) {


        if (!hotelMixedResultList.isEmpty()) {
            String localCurrencyCode = hotelMixedResultList.get(0).getCharges().getLocalCurrencyCode();
            LocaleUtils.setDisplayCurrency(localCurrencyCode);
        }

        SearchResultModel.SortOrder sortOrder = mDataLayer.getSortOrder();
        mView.updateMixedList(hotelMixedResultList, searchData.getCheckInDate(),
                searchData.getCheckOutDate(), searchData.isCurrentLocationSearch(), sortOrder);
        return hotelMixedResultList.isEmpty();
    }

    /**
     * When filtering leaves nothing and the filter model allows an empty list after sell-outs, the
     * neighborhood ID filter is cleared, so hotels can reappear. The returned list is read after
     * that reset.
     */
    private List<HotelSolution> filterMixedList() {

        if (mDataLayer.getFilteredMixedList().isEmpty()
                && getMixedFilterModel().canListEmptyWhenSoldOut()) {
            mDataLayer.resetFilterModelHoodIdList();
        }
        return mDataLayer.getFilteredMixedList();
    }

    /**
     * Records "<app state>:bottomnav:refine" in variable 12 before opening the filter screen for
     * the current page.
     */
    @Override
    public void filterButtonClicked() {
        if (mView != null) {
            mTrackingHelper.setEvar(mView.getViewContext(), 12,
                    getOmnitureAppState() + ":bottomnav:refine");
            mNavController.launchFilterFragment(mView.getCurrentPage());
        }
    }

    @Override
    public boolean isDeeplinkSearch() {
        return mDataLayer.isDeeplinkSearch();
    }

    @Override
    public boolean isCurrentLocationSearch() {
        return mDataLayer.isCurrentLocationSearch();
    }

    /**
     * Records "<app state>:topnav:search" in variable 12 and opens the search form with true.
     */
    @Override
    public void modifySearchClicked() {
        if (mView != null) {
            mTrackingHelper.setEvar(mView.getViewContext(), 12, getOmnitureAppState()
                    + ":topnav:search");
            mNavController.launchHotelFareFinder(true);
        }
    }

    @Override
    public void onLoadingDialogCancelled() {
        mDataLayer.onLoadingDialogCancelled();
    }

    /**
     * Opens details first, then builds a tracking value for variable 12 that depends on the
     * solution type. A retail example is "<state>:list-result:continue|MO-N".
     */
    @Override
    public void solutionSelected(View v, int position, HotelSolution hotelSolution) {
        mView.launchDetailsPage(v, position, hotelSolution);

        if (hotelSolution.isRetailHotelSolution()) {
            StringBuilder moduleNameValue = null;
            if (mView.isUggActive()) {
                moduleNameValue = new StringBuilder(getOmnitureAppState() +
                        ":list-result:map-polygon:continue-retail");
            } else {
                moduleNameValue = new StringBuilder(getOmnitureAppState() +
                        ":list-result:continue");
            }
            moduleNameValue.append("|");
            if (HotelSolutionUtils.showMemberOnlyDeal(hotelSolution)) {
                moduleNameValue.append("MO-Y");
            } else {
                moduleNameValue.append("MO-N");
            }

            if (mView != null) {
                mTrackingHelper.setEvar(mView.getViewContext(), 12,
                        moduleNameValue.toString());
            }
            // Only sponsored solutions report an ad click, with their list position.
            if (hotelSolution.getSponsoredSolution() != null) {
                mDataLayer.beamTravelAdClickEvent(position, hotelSolution.getSponsoredSolution());
            }

        } else if (hotelSolution.isOpaqueSolution()) {
            // The opaque value joins segments with "|". For example, a solution with 85 percent
            // recommending, which is a top hotel, gives
            // "<state>:list-result:continue-WoW-N|TH-Y|GF-N|85|TN-N|MO-N".
            StringBuilder moduleNameValue = null;
            if (mView.isUggActive()) {
                moduleNameValue = new StringBuilder(getOmnitureAppState() +
                        ":list-result:map-polygon:continue-");
            } else {
                moduleNameValue = new StringBuilder(getOmnitureAppState() +
                        ":list-result:continue-");
            }

            if (HotelSolutionUtils.showWordsOfWisdom(mNavController.getActivity(), hotelSolution)) {
                moduleNameValue.append("WoW-Y");
            } else {
                moduleNameValue.append("WoW-N");
            }
            moduleNameValue.append("|");
            if (HotelSolutionUtils.showTopHotel(hotelSolution)) {
                moduleNameValue.append("TH-Y");
            } else {
                moduleNameValue.append("TH-N");
            }
            moduleNameValue.append("|");

            if (mView != null) {
                HwViewUtils.isScreen320DP(mView.getViewContext());
            }
            moduleNameValue.append("GF-N");

            moduleNameValue.append("|");
            moduleNameValue.append(hotelSolution.getAveragePercentageRecommend());
            moduleNameValue.append("|");
            if (HotelSolutionUtils.showNightFallDeal(hotelSolution)) {
                moduleNameValue.append("TN-Y");
            } else {
                moduleNameValue.append("TN-N");
            }
            moduleNameValue.append("|");
            if (HotelSolutionUtils.showMemberOnlyDeal(hotelSolution)) {
                moduleNameValue.append("MO-Y");
            } else {
                moduleNameValue.append("MO-N");
            }
            if (mView != null) {
                mTrackingHelper.setEvar(mView.getViewContext(), 12, moduleNameValue.toString());
            }

        }


    }

    /**
     * The value-prop number is appended as is; for example, 2 gives
     * "<state>:list-result:mod-speedbump-2".
     */
    @Override
    public void signIn(int mHotelValueProp) {
        if (mView != null) {
            mView.signIn();
            mTrackingHelper.setEvar(mView.getViewContext(), 12, getOmnitureAppState() +
                    ":list-result:mod-speedbump-" + mHotelValueProp);
            mTrackingHelper.track(mView.getViewContext());
            mTrackingHelper.clearVars(mView.getViewContext());
        }
    }

    /**
     * Resetting the flag allows one more scroll event to be tracked for this new set of tags.
     */
    @Override
    public void neighborhoodTagsDisplayed(View tagContainer) {
        mOmnitureTagsScrolled = false;
        mView.neighborhoodTagsDisplayed(tagContainer);
    }

    @Override
    public void onTagsScrollChanged() {
        // Tracks only the first scroll the view reports as active after the tags were displayed.
        if (!mOmnitureTagsScrolled && mView != null && mView.neighborhoodTagsScrolling()) {
            mOmnitureTagsScrolled = true;
            mTrackingHelper.setEvar(mView.getViewContext(), 12, getOmnitureAppState() +
                    ":swipenav:content-tag");
            mTrackingHelper.track(mView.getViewContext());
            mTrackingHelper.clearVars(mView.getViewContext());
        }

    }

    @Override
    public void searchURLClicked() {
        mNavController.navigateToPreviousScreen();
    }

    /**
     * Every position maps to MIXED_PAGE; the overload below maps every page back to position 0.
     */
    @Override
    public HotelMixedResultPage convertPagePosition(int position) {
        return HotelMixedResultPage.MIXED_PAGE;
    }

    /**
     * isPageScrolled is not read. Current-location searches report the analytics location, and
     * others report the gaia-or-destination value. The search event goes out only while the view
     * is on MIXED_PAGE, and it carries the unfiltered mixed list.
     */
    @Override
    public void pageChanged(HotelMixedResultPage page, boolean isPageScrolled) {
        setAppMode(page);
        final HotelSearchModelDataObject hotelSearchModelDataObject = mDataLayer
                .getHotelSearchModelDataObject();

        String searchLocation = hotelSearchModelDataObject.isCurrentLocationSearch() ?
                hotelSearchModelDataObject.getAnalyticsLocation() :
                hotelSearchModelDataObject.getGaiaOrDestination();

        if (mView.getCurrentPage() == HotelMixedResultPage.MIXED_PAGE) {
            List<HotelSolution> hotelSolutionList = mDataLayer.getMixedList();
            mTuneTracking.searchEvent(searchLocation, "mixed",
                    hotelSearchModelDataObject.getCheckInDate(), hotelSearchModelDataObject.getCheckOutDate(), Vertical.HOTEL,
                    hotelSearchModelDataObject.getGuestCount(), hotelSearchModelDataObject.getRooms(), hotelSolutionList);
        }
    }

    @Override
    public FilterModel getMixedFilterModel() {
        return mDataLayer.getMixedFilterModel();
    }

    @Override
    public void checkDiscountCode() {
        mDataLayer.requestDiscountCode(this);
    }

    @Override
    public void deleteDiscountCode() {
        mDataLayer.deleteDiscountCode();
    }

    /**
     * Marks the stored code dismissed before handing it to the data layer; a dismissed code then
     * fails the banner check in discountCodeReceived.
     */
    @Override
    public void dismissDiscountCode() {
        mDiscountCodeDTO.setDismissed(true);
        mDataLayer.dismissDiscountCode(mDiscountCodeDTO);
    }

    /**
     * Null data removes the banner. An expired code is deleted from the data layer and also
     * removes the banner. The banner shows only for a SUCCESS category, compared after trimming
     * and ignoring case, when the code is not expired, its currency is supported, the booking is
     * not post-midnight, and the code is not dismissed.
     */
    @Override
    public void discountCodeReceived(IResponse data) {
        if (data == null) {
            mView.removeDiscountCodeBanner(); // exiting if response is null
            return;
        }
        mDiscountCodeDTO = (DiscountCodeDTO) data;
        if (mDiscountCodeDTO.isExpired()) {
            deleteDiscountCode(); // removing code from data layer
        }
        if (mDiscountCodeDTO.getStatusCodeCategory().trim()
                .equalsIgnoreCase(DiscountStatus.Category.SUCCESS.toString()) &&
                !mDiscountCodeDTO.isExpired() &&
                mDiscountCodeDTO.isCurrencyCodeSupported(mDeviceInfo) && !mDataLayer.isPostMidnightBooking() && !mDiscountCodeDTO.isDismissed()) {
            // valid scenario only success state with all these condition to show banner
            DiscountCodeBannerViewModel bannerViewModel = new DiscountCodeBannerViewModel();
            bannerViewModel.setDiscountAmount(mDiscountCodeDTO.getAmount());
            // The end time goes through the Date(long) constructor, so it is read as milliseconds
            // since the epoch.
            bannerViewModel.setExpiredDate(new Date(mDiscountCodeDTO.getEndDateTime()));
            bannerViewModel.setMinimumSpendAmount(mDiscountCodeDTO.getMinSpend());
            bannerViewModel.setValidFor(mDiscountCodeDTO.getValidFor());
            bannerViewModel.setState(HwDiscountBannerView.BannerState.SUCCESS.name());
            if (mView != null)
                mView.showDiscountCodeBanner(bannerViewModel); // showing discount banner
        } else {
            mView.removeDiscountCodeBanner(); // exiting if response is not having valid entries
        }
    }

    /**
     * Returns false, leaving the back key to others, when this is not a UGG map search and UGG is
     * disabled. Otherwise it returns whether the machine changed mode. For example,
     * WAITING_RESPONSE goes to DISABLED, restores results and returns true.
     */
    @Override
    public boolean onBackKeyPressed() {
        if (!mDataLayer.isUggMapSearch() && mUggMode == UGG_MODE_DISABLED)
            return false;

        return updateUggState(UGG_INPUT_BACK_KEY);

    }

    @Override
    public int getUggMode() {
        return mUggMode;
    }

    /**
     * Both buttons are hidden while the panel expands or while the data layer has no data; the UGG
     * button is only touched when the Play services flag is set.
     */
    @Override
    public void onPanelExpaning(boolean isExpanding) {
        if (mIsGooglePlayServicesAvailable) {
            if (isExpanding || !mDataLayer.hasData())
                mView.hideUggButton();
            else
                mView.showUggButton();
        }

        if (isExpanding || !mDataLayer.hasData())
            mView.hideAddPoiButton();
        else
            mView.showAddPoiButton();
    }

    @Override
    public void onUggButtonClicked() {
        updateUggState(UGG_INPUT_UGG_BUTTON_CLICKED);
    }

    @Override
    public void onUggSearchStarted() {
        updateUggState(UGG_INPUT_UGG_SEARCH_STARTED);
    }

    @Override
    public void addPoiButtonClicked() {
        // tapping add poi moves to the add poi page
        mNavController.launchAddPoiPage();
    }


    @Override
    public void onUggCancelled() {
        updateUggState(UGG_INPUT_CANCEL);
    }


    /**
     * Asks the data layer to bring back the results saved before the dynamic search.
     */
    @Override
    public void onPrevDynamicSearchButtonClicked() {
        mDataLayer.restoreResultsData();
    }

    @Override
    public void onPoiCleared() {
        mView.updatePoiButtonState(PoiTagSelectedState.NONE);
    }

    // Returns true when the UGG mode changed
    private boolean updateUggState(int input) {
        boolean isApiCallExpected = false;
        if (!mIsGooglePlayServicesAvailable)
            return isApiCallExpected;

        int oldUggMode = mUggMode;
        switch (mUggMode) {
            case UGG_MODE_DISABLED:
                // ---> UGG_MODE_ACTIVE
                if (UGG_INPUT_UGG_BUTTON_CLICKED == input) {
                    mUggMode = UGG_MODE_ACTIVE;
                    mView.showUggActive();
                }
                // no mode change expected
                else if (UGG_INPUT_DATA_UPDATED == input ||
                        UGG_INPUT_DATA_ERROR == input ||
                        UGG_INPUT_BACK_KEY == input) {
                    // In DISABLED, data events and back presses belong to ordinary searches, so
                    // they are accepted without a transition.
                    isApiCallExpected = true;
                } else if (UGG_INPUT_MODIFY_SEARCH == input) {
                    return true;
                }

                break;

            case UGG_MODE_ACTIVE:
                // ---> UGG_MODE_WAITING_RESPONSE
                if (UGG_INPUT_UGG_SEARCH_STARTED == input) {
                    mUggMode = UGG_MODE_WAITING_RESPONSE;
                }
                //  ---> UGG_MODE_DISABLED.
                else if (UGG_INPUT_UGG_BUTTON_CLICKED == input ||
                        UGG_INPUT_BACK_KEY == input ||
                        UGG_INPUT_MODIFY_SEARCH == input) {
                    mUggMode = UGG_MODE_DISABLED;
                    // Leaving ACTIVE before any polygon search started needs no result restore.
                    mView.showUggDisabled(false, true);
                }
                break;

            case UGG_MODE_WAITING_RESPONSE:
                // ---> UGG_MODE_DONE
                if (UGG_INPUT_DATA_UPDATED == input ||
                        UGG_INPUT_DATA_ERROR == input) {
                    mUggMode = UGG_MODE_DONE;
                    mView.showUggCancel();
                }
                // ---> UGG_MODE_DISABLED.
                else if (UGG_INPUT_CANCEL == input) {
                    mUggMode = UGG_MODE_DISABLED;
                    mView.showUggCancel();
                    // Cancel while waiting shows the cancel state first, then disables with
                    // different flags from the back-key path.
                    mView.showUggDisabled(true, false);
                } else if (UGG_INPUT_BACK_KEY == input) {
                    mUggMode = UGG_MODE_DISABLED;
                    mView.showUggDisabled(true, true);
                    mTrackingHelper.setEvar(mView.getViewContext(), 12, getOmnitureAppState() +
                            ":map-polygon-drawing-cancel");
                    mTrackingHelper.track(mView.getViewContext());
                    mTrackingHelper.clearVars(mView.getViewContext());
                    // Back while waiting is tracked as a drawing cancel and puts back the results
                    // from before the polygon search.
                    mDataLayer.restoreResultsData();
                } else if (UGG_INPUT_MODIFY_SEARCH == input ||
                        UGG_INPUT_UGG_BUTTON_CLICKED == input) {
                    isApiCallExpected = true;
                }
                break;

            case UGG_MODE_DONE:
                if (UGG_INPUT_DATA_UPDATED == input ||
                        UGG_INPUT_DATA_ERROR == input) {
                    // Once DONE, further data or errors are tolerated without changing mode.
                    isApiCallExpected = true;
                }
                // --> UGG_MODE_DISABLED
                else if (UGG_INPUT_UGG_BUTTON_CLICKED == input ||
                        UGG_INPUT_CANCEL == input ||
                        UGG_INPUT_BACK_KEY == input ||
                        UGG_INPUT_MODIFY_SEARCH == input) {
                    mUggMode = UGG_MODE_DISABLED;
                    mView.showUggDisabled(true, false);
                    mTrackingHelper.setEvar(mView.getViewContext(), 12, getOmnitureAppState() +
                            ":map-polygon-drawing-cancel");
                    mTrackingHelper.track(mView.getViewContext());
                    mTrackingHelper.clearVars(mView.getViewContext());
                }
                break;
        }

        // Mode changes are logged at debug level and return true; an unchanged mode with an
        // unexpected input is logged as an error, and both unchanged cases return false.
        if (oldUggMode != mUggMode) {
            Logger.d(TAG, "Ugg State:" + getUggModeName(oldUggMode) + " (" + getUggInputName(input) + ") -> " + getUggModeName(mUggMode));
            return true;

        } else{
            if (!isApiCallExpected){
                Logger.e(TAG, "Ugg State:" + getUggModeName(oldUggMode) + " (" + getUggInputName(input) + ") unexpected");
            }
            return false;
        }
    }

    /**
     * Used only for logging; any value not listed returns the fallback text.
     */
    private String getUggInputName(int input) {
        switch (input) {
            case UGG_INPUT_UGG_BUTTON_CLICKED:
                return "UGG_BUTTON_CLICKED";
            case UGG_INPUT_UGG_SEARCH_STARTED:
                return "UGG_SEARCH_STARTED";
            case UGG_INPUT_DATA_UPDATED:
                return "UGG_DATA_UPDATED";
            case UGG_INPUT_DATA_ERROR:
                return "UGG_DATA_ERROR";
            case UGG_INPUT_CANCEL:
                return "UGG_CANCEL";
            case UGG_INPUT_BACK_KEY:
                return "UGG_BACK_KEY";
        }

        return "Invalid Ugg Input";
    }

    /**
     * Used only for logging; any value outside the four modes returns the fallback text.
     */
    private String getUggModeName(int uggMode) {
        switch (uggMode) {
            case UGG_MODE_DISABLED:
                return "UGG_MODE_DISABLED";
            case UGG_MODE_ACTIVE:
                return "UGG_MODE_ACTIVE";
            case UGG_MODE_WAITING_RESPONSE:
                return "UGG_MODE_WAITING_RESPONSE";
            case UGG_MODE_DONE:
                return "UGG_MODE_DONE";
        }

        return "Invalid Ugg Mode";
    }

    /**
     * Nothing to do here; the loading layer is hidden by apiCallProcessingEnded or
     * apiCallCancelled.
     */
    @Override
    public void apiCallStarted() {
        // do nothing
    }

    @Override
    public void showFixedPricePromotionToolTip(String toolTipMessage, int startX, View toolTipAnchorView) {
        mView.showFixedPricePromotionToolTip(toolTipMessage, startX,toolTipAnchorView);
    }

    @Override
    public int convertPagePosition(HotelMixedResultPage neighborhoodMapView) {
        return 0;
    }

    /**
     * Errors reach the view through handleUggError and handleDynamicError, not through this
     * callback.
     */
    @Override
    public void dataError(ResultError resultError) {
        //do nothing
    }

    @Override
    public void receivedDisambiguationResults(List<String> values, HotelSearchModelDataObject model) {

    }

    /**
     * Forwards to the data layer, which gets the listener so it can report the guaranteed hotels
     * update.
     */
    @Override
    public void requestGuaranteedHotels(HotelSolution hotelSolution,
                                        IGuaranteedHotelUpdateListener guaranteedHotelUpdateListener) {
        mDataLayer.requestGuaranteedHotels(hotelSolution, guaranteedHotelUpdateListener);
    }
}
