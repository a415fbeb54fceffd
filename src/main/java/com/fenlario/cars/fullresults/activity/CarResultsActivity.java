/*
 * Hands the intent extras, or the saved state on recreation, to the activity presenter, which then
 * drives the screen back through the ICarResultsActivityView callbacks: init and searchChanged set
 * the bar and the map, onSearchDone builds the exposed filters and the list, and dataError and
 * onSearchWithAmbiguation report failures. Any callback that would change fragments first checks
 * isStateSaved and, when true, parks its result on the presenter instead. The map presenter
 * follows the activity's resume and pause and the search's loading state. mFavoriteId is the one
 * piece of state shared between saveFavorite and removeFavorite.
 */
package com.fenlario.cars.fullresults.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.common.map.fragment.FullScreenMapFragment;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.fullresults.di.component.DaggerCarResulltsActivityComponent;
import com.fenlario.cars.fullresults.presenter.ICarResultsActivityPresenter;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.fragment.CarsFullResultsFragment;
import com.fenlario.cars.results.view.CarExposedFiltersView;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.cars.search.api.ICarsFullResultsNavController;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.activity.HwFragmentActivity;
import com.fenlario.common.api.IFixedToolbar;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.common.customview.MixedModeSlidingPanelLayout;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.discountbanner.view.HwDiscountBannerView;
import com.fenlario.common.discountbanner.view.util.DiscountCodeUtils;
import com.fenlario.common.fragment.api.IHwAlertDialogListener;
import com.fenlario.common.notification.IHwFloatingNotificationManager;
import com.fenlario.common.notification.Notifier;
import com.fenlario.common.recentsearch.IFavoriteSearchAddListener;
import com.fenlario.common.recentsearch.IRecentSearchManager;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.common.splunk.api.ISplunkLogger;
import com.fenlario.common.tealium.api.ITealiumHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;

import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Car search results: the list of cars for the search that home hands over under
 * "carSearchModel", with the exposed car size filters, the refine screen, the full-screen map and
 * the disambiguation dialog. The presenter runs the search; the nav controller swaps the screens.
 */
public class CarResultsActivity extends HwFragmentActivity implements ICarResultsActivityView,
        ICarsFullResultsNavController {

    /**
     * Request code of the details and booking screen, see CarResultsNavController.
     */
    private static final int REQUEST_CAR_DETAILS = 30011;

    /**
     * The injected fields stay null until createComponent calls inject(this), and onCreate calls
     * mActivityPresenter, so injection has to happen before onCreate's body runs.
     */
    @Inject
    ICarResultsNavController mNavController;

    @Inject
    ICarResultsActivityPresenter mActivityPresenter;

    @Inject
    ICarSearchMapPresenter mMapPresenter;

    @Inject
    ISplunkLogger mSplunkLogger;

    @Inject
    IHwFloatingNotificationManager mNotificationManager;

    @Inject
    IRecentSearchManager mRecentSearchManager;

    @Inject
    IDeviceInfo mDeviceInfo;

    @Inject
    ITealiumHelper mTealiumHelper;

    private MixedModeSlidingPanelLayout mSlidingLayout;
    private CarExposedFiltersView mExposedFiltersView;
    private View mRefineButton;
    /**
     * Id of the favorite saved from this screen, or null when there is none; the save listener
     * sets it, and a failed save or a successful removal clears it.
     */
    private String mFavoriteId;

    @Override
    public void createComponent() {
        // The component is built on the app's activity subcomponent with this activity bound, and
        // inject fills every @Inject field above.
        DaggerCarResulltsActivityComponent.builder()
                .appSubcomponent(getActivitySubcomponent())
                .activity(this)
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_car_results);
        setupActionBar();

        mSlidingLayout = (MixedModeSlidingPanelLayout) findViewById(R.id.sliding_layout);
        mExposedFiltersView = (CarExposedFiltersView) findViewById(R.id.car_exposed_filters_view);
        mRefineButton = findViewById(R.id.cars_results_refine_button);
        // A tap reaches the presenter only when shouldAllowClickEvent agrees.
        mRefineButton.setOnClickListener(view -> {
            if (shouldAllowClickEvent()) {
                mActivityPresenter.onResultsRefineButtonClicked();
            }
        });

        // A new screen takes its search from the intent; a recreated one from its saved state.
        mActivityPresenter.init(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityPresenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mActivityPresenter.onResume();
        mMapPresenter.resumeMap();
    }

    @Override
    protected void onPause() {
        // Presenter and map pause before super.onPause, in the reverse of the order onResume
        // starts them after super.onResume.
        mActivityPresenter.onPause();
        mMapPresenter.pauseMap();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mActivityPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super writes the view state first, then the presenter adds its search to the same
        // bundle; onCreate passes that bundle back to init on recreation.
        super.onSaveInstanceState(outState);
        mActivityPresenter.onSaveInstanceState(outState);
    }

    /**
     * The details screen closes with RESULT_DETAIL_ERROR when the car is no longer available: the
     * error is shown on resume and the car leaves the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, other result codes, and results without the error extra are left to
        // super alone.
        if (requestCode == REQUEST_CAR_DETAILS && resultCode == ICarResultsNavController.RESULT_DETAIL_ERROR
                && data != null && data.getParcelableExtra(BookingErrorDataObject.KEY) != null) {
            // The extra is a Parceler wrapper, and unwrap returns the booking error inside it.
            BookingErrorDataObject bookingError = Parcels.unwrap(data.getParcelableExtra(BookingErrorDataObject.KEY));
            mActivityPresenter.setDetailError(bookingError);
            mActivityPresenter.soldOut();
        }
    }

    @Override
    public void onBackPressed() {
        // A non-empty back stack means Refine or the full-screen map lies over the list. Popping
        // it shows the list again, so the refine button that onRefineFragmentDisplayed hid is
        // shown again too. With nothing stacked, back leads home.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            mRefineButton.setVisibility(View.VISIBLE);
        } else {
            mNavController.navigateToHomeScreen();
        }
    }

    @Override
    public void init(CarSearchModel carSearchModel) {
        // The title is the pickup place, with the drop-off place added for one-way trips, e.g.
        // "Denver" plus "Boulder" gives "Denver - Boulder". The subtitle is both dates in
        // month_day_format joined by " - ".
        String title = carSearchModel.getOriginalPickUpLocation();
        if (carSearchModel.isOneWay()) {
            title += " - " + carSearchModel.getOriginalDropOffLocation();
        }
        String subtitle = DateTimeFormatUtils.getFormattedDate(carSearchModel.getPickUpDate(),
                getString(R.string.month_day_format)) + " - "
                + DateTimeFormatUtils.getFormattedDate(carSearchModel.getDropOffDate(), getString(R.string.month_day_format));
        setActionBarTitle(title, subtitle);
        // The map presenter must be initialized with its containers before needToShowMap is asked
        // below.
        mMapPresenter.init(this, (ViewGroup) findViewById(R.id.cars_results_map_container),
                findViewById(R.id.cars_results_map_view_container), findViewById(R.id.cars_results_map_cover), mSlidingLayout);
        // The list lies over the map at its anchor, or fills the screen where no map is shown.
        mSlidingLayout.setState(mMapPresenter.needToShowMap() ? MixedModeSlidingPanelLayout.SlideState.ANCHORED
                : MixedModeSlidingPanelLayout.SlideState.EXPANDED);
        // The map stays in its loading state until onSearchDone or showSearchError calls
        // onLoadingDone.
        mMapPresenter.onLoading();
    }

    @Override
    public void searchChanged(CarSearchModel carSearch) {
        // A new search resets the bar and the map, and the refine button stays disabled until
        // enableRefineButton is called.
        init(carSearch);
        disableRefineButton();
    }

    @Override
    public void onSearchDone(CarSearchModel searchModel, CarSearchResultModel carSearchResultModel, ICarFilterModel carFilter) {
        // Fragments can't change once the state is saved: onStart replays the results.
        if (getSupportFragmentManager().isStateSaved()) {
            mActivityPresenter.setSearchSaved();
            return;
        }
        // The exposed size buttons are rebuilt from the new result's size list, with the presenter
        // as their listener. The list fragment is shown next, and then the map leaves loading and
        // draws the result.
        mExposedFiltersView.init(mDeviceInfo, mActivityPresenter, carSearchResultModel.getCarSizeFilterItemList());
        mNavController.showCarsResultsFragment();
        mMapPresenter.onLoadingDone();
        mMapPresenter.updateSearchResult();
    }

    @Override
    public void updateSearchResults(CarSearchModel model, CarSearchResultModel resultModel, ICarFilterModel filterModel) {
        // New results go through the same path as a finished search, including its saved-state
        // check.
        onSearchDone(model, resultModel, filterModel);
    }

    @Override
    public void dataError(ResultError error) {
        // With the state saved, no dialog can be shown, so the error is parked on the presenter.
        if (getSupportFragmentManager().isStateSaved()) {
            mActivityPresenter.setSearchError(error);
        } else {
            showSearchError(error);
        }
    }

    /**
     * A search that fails leaves nothing to show: the screen goes back once the error is seen.
     */
    @Override
    public void showSearchError(ResultError error) {
        // Loading ends first, so the map no longer shows progress under the dialog.
        mMapPresenter.onLoadingDone();
        new Notifier(this, mTrackingHelper).show(error, new IHwAlertDialogListener() {
            @Override
            public void onPositiveButtonClicked() {
                mNavController.navigateToHomeScreen();
            }

            @Override
            public void onNegativeButtonClicked() {
                mNavController.navigateToHomeScreen();
            }

            @Override
            public void onDialogCanceled() {
                mNavController.navigateToHomeScreen();
            }
        });
    }

    @Override
    public void showDetailsError(ResultError error) {
        // Unlike a search error, this dialog has no listener, so the screen stays where it is.
        new Notifier(this, mTrackingHelper).show(error);
    }

    @Override
    public void showWarning(String message, SearchResultModel.DealStatus dealStatus) {
        // The message is wrapped as a DATA_LAYER_API_ERROR ResultError so that the same Notifier
        // as for errors can show it.
        ResultError warning = new ResultError();
        warning.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        warning.rejectError("", message);
        new Notifier(this, mTrackingHelper).show(warning);
    }

    @Override
    public void allSelectedSolutionsSoldOut(CarSearchResultModel solutions) {
        // Going through showSearchError means this case also ends on the home screen once the
        // dialog closes.
        ResultError error = new ResultError();
        error.setErrorType(ErrorType.DATA_LAYER_API_ERROR);
        error.rejectError("1012", getString(R.string.cars_no_results_found));
        showSearchError(error);
    }

    @Override
    public void onSearchWithAmbiguation(List<String> originList, List<String> destinationList) {
        // Like the other callbacks, the location lists are parked while the state is saved;
        // otherwise the dialog opens with the presenter's listener.
        if (getSupportFragmentManager().isStateSaved()) {
            mActivityPresenter.setAmbiguationLocation(originList, destinationList);
        } else {
            mNavController.launchDisambiguationDialog(originList, destinationList,
                    mActivityPresenter.getDisambiguationDialogListener());
        }
    }

    @Override
    public void updateExposedFilterButtonsView(List<CarSizeFilterItemModel> items) {
        mExposedFiltersView.updateCarSizeExposedFilterButtons(items);
    }

    @Override
    public void onExposedFilterEvent(String buttonText, boolean filterSet) {
        // The tracked value is the app state, ":exposed-filter:", the button text and ":on" or
        // ":off", e.g. "SUV" turned on gives "<state>:exposed-filter:SUV:on". trackLink sends it,
        // and clearVars empties the variables before the next event.
        mTrackingHelper.setEvar(this, 12, getOmnitureAppState() + ":exposed-filter:" + buttonText
                + (filterSet ? ":on" : ":off"));
        mTrackingHelper.trackLink(this);
        mTrackingHelper.clearVars(this);
    }

    @Override
    public void applyFilter(CarSearchResultModel carSearchResult) {
        Fragment listFragment = getCurrentListFragment();
        // The list is refreshed only when the container holds an attached CarsFullResultsFragment,
        // but the map is rebuilt either way.
        if (listFragment instanceof CarsFullResultsFragment && listFragment.isAdded()) {
            ((CarsFullResultsFragment) listFragment).onDataChanged();
        }
        mMapPresenter.setupFilteredSolutionsForMap();
    }

    /**
     * Refine applied its filters: back to the list, which shows the filtered cars.
     */
    @Override
    public void onFilterChanged(CarSearchResultModel solutions) {
        // The pop is immediate, so Refine is already gone when applyFilter looks up the list
        // fragment.
        getSupportFragmentManager().popBackStackImmediate();
        mRefineButton.setVisibility(View.VISIBLE);
        applyFilter(solutions);
    }

    @Override
    public void onRefineViewCarsButtonClicked() {
        mActivityPresenter.onRefineViewCarsButtonClicked();
    }

    @Override
    public void onRefineFragmentDisplayed() {
        // The button stays hidden while Refine shows; back and onFilterChanged make it visible
        // again.
        mRefineButton.setVisibility(View.GONE);
    }

    @Override
    public void disableRefineButton() {
        mRefineButton.setEnabled(false);
    }

    @Override
    public void enableRefineButton() {
        mRefineButton.setEnabled(true);
    }

    @Override
    public View getRefineButton() {
        return mRefineButton;
    }

    @Override
    public void selectAgencyOnMap(CarSearchResultModel solutions, CarSolution selectedCarSolution, Runnable onMarkersFetched) {
        // The chosen agency is stored on the result model before filtering, so the list and the
        // map both narrow to it. The callback then runs right away, once applyFilter returns.
        solutions.setSelectedCarAgency(selectedCarSolution);
        applyFilter(solutions);
        onMarkersFetched.run();
    }

    @Override
    public void unSelectAgencyOnMap(CarSearchResultModel searchResultModel) {
        // A null selection lifts the agency restriction, and the filter runs again.
        searchResultModel.setSelectedCarAgency(null);
        applyFilter(searchResultModel);
    }

    @Override
    public void showListFragment() {
        // Pops every entry down to and including the map's, removing the map and anything stacked
        // over it.
        getSupportFragmentManager().popBackStack(FullScreenMapFragment.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public Fragment getCurrentListFragment() {
        // The list is found by its container and Refine by its tag, so a replaced list fragment is
        // still found.
        return getSupportFragmentManager().findFragmentById(R.id.cars_results_fragment_container);
    }

    @Override
    public Fragment getRefineFragment() {
        return getSupportFragmentManager().findFragmentByTag("CarsResultsRefineFragment");
    }

    @Override
    public void setSlidingAnchoredIfCollapsed() {
        // Only a collapsed panel moves; an expanded or anchored one keeps its place.
        if (mSlidingLayout.isCollapsed()) {
            mSlidingLayout.setState(MixedModeSlidingPanelLayout.SlideState.ANCHORED);
        }
    }

    @Override
    public void initSlidingLayout(boolean shouldHideSlidingLayout) {
        // The flag disables dragging; it does not change the panel's current state.
        mSlidingLayout.setSlidingEnabled(!shouldHideSlidingLayout);
    }

    @Override
    public void setLoadingPosition(float xPosition) {
    }

    @Override
    public int getSlidePanelLayoutState() {
        // Expanded is checked first, then anchored, and any other state reports COLLAPSED, each as
        // the SlideState ordinal.
        if (mSlidingLayout.isExpanded()) {
            return MixedModeSlidingPanelLayout.SlideState.EXPANDED.ordinal();
        }
        return mSlidingLayout.isAnchored() ? MixedModeSlidingPanelLayout.SlideState.ANCHORED.ordinal()
                : MixedModeSlidingPanelLayout.SlideState.COLLAPSED.ordinal();
    }

    @Override
    public boolean isDrawerCollapsed() {
        return mSlidingLayout.isCollapsed();
    }

    /**
     * The results bar, set up as the hotel results set theirs: the search's place and dates beside
     * Back. The list sets it again when it comes back, so Refine's close icon and title go.
     */
    @Override
    public void setActionBarTitle(String actionBarTitle, String actionBarSubTitle) {
        // The toolbar is fetched by this class's simple name, then gets its texts, sizes and back
        // arrow.
        IFixedToolbar toolbar = getFixedToolbar(getClass().getSimpleName());
        toolbar.setToolbarTitle(actionBarTitle, actionBarSubTitle);
        toolbar.setTitleTextSize(getResources().getDimension(R.dimen.type__scale__400__size));
        toolbar.setSubtitleTextSize(getResources().getDimension(R.dimen.type__scale__200__size));
        toolbar.displayHomeAsUp(getSupportActionBar(), R.drawable.ic_back_arrow);
    }

    /**
     * Back in the bar goes where the back key does: out of Refine, else to the screen before.
     */
    @Override
    public boolean onFenlarioBackClicked() {
        // Returning true reports the click as handled.
        onBackPressed();
        return true;
    }

    @Override
    public void showDiscountCodeBanner(DiscountCodeHelper discountCodeHelper) {
        HwDiscountBannerView banner = findViewById(R.id.discountBanner);
        // A code valid for cars takes the car title, otherwise a hotel title, otherwise the
        // generic one. Each title is formatted with the discount amount and the minimum spend, in
        // that order.
        int title = discountCodeHelper.isValidForCar() ? R.string.discount_code_car_success_banner_title
                : discountCodeHelper.isValidForHotel() ? R.string.discount_code_hotel_success_banner_title
                : R.string.discount_code_success_banner_title;
        banner.createBanner(DiscountCodeUtils.getBannerStateFromString(discountCodeHelper.getState()),
                String.format(getString(title), discountCodeHelper.getDiscountAmount(), discountCodeHelper.getMinimumSpendAmount()),
                null, discountCodeHelper.getExpiredDate());
        banner.setBackgroundWithDropShadow(true);
        // Dismissing hides the banner and tells the presenter. Expiry deletes the code only while
        // the banner is still on screen.
        banner.setDismissListener(() -> {
            dismissDiscountCodeBanner();
            mActivityPresenter.dismissDiscountCode();
        });
        banner.setExpiredListener(() -> {
            if (banner.isShown()) {
                mActivityPresenter.deleteDiscountCode();
            }
        });
        banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void dismissDiscountCodeBanner() {
        findViewById(R.id.discountBanner).setVisibility(View.GONE);
    }

    @Override
    public void refreshShortcuts() {
        mActivityHelper.refreshShortcutList(this, mCustomerProfile);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onFirstItemVisible(boolean isVisible) {
    }

    @Override
    public void onViewAttached() {
    }

    @Override
    public void onViewDidAppear() {
        // Each time the view appears, the map redraws from the current search result.
        mMapPresenter.updateSearchResult();
    }

    @Override
    public String getFavoriteId() {
        return mFavoriteId;
    }

    @Override
    public void saveFavorite(long componentId, Runnable action) {
        // On an ERROR result, the id is cleared and the action runs. Any other result stores the
        // new favorite's id, and the action does not run.
        IFavoriteSearchAddListener listener = (resultCode, favoriteSearchId) -> {
            if (resultCode == IFavoriteSearchAddListener.Companion.getERROR()) {
                mFavoriteId = null;
                action.run();
            } else {
                mFavoriteId = favoriteSearchId;
            }
        };
        mRecentSearchManager.saveFavorite(this, componentId, listener);
    }

    @Override
    public void removeFavorite(Runnable action) {
        // On a successful removal, the id is cleared. When removal returns false, the id is kept
        // and the action runs.
        if (mRecentSearchManager.removeFavorite(this, mFavoriteId)) {
            mFavoriteId = null;
        } else {
            action.run();
        }
    }
}
