/*
 * Presents a car rental results list. After construction and injection, init must run first to
 * store the fragment view, because the action bar, UI updates and price-alert callbacks all go
 * through that view. onCreateView then sets the title and subtitle on the activity view, lays out
 * the footer and price-alert section, starts the price-alert subscription and persisted-email
 * lookups, and registers this presenter for a discount code. Clicks, price changes, refine and map
 * requests go to the navigation controller or activity view, and onOmnitureScreenRender sends one
 * analytics hit built from the search and result models.
 */
package com.fenlario.cars.results.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenlario.api.response.IResponse;
import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.di.subcomponent.CarsFullResultsPresenterSubComponent;
import com.fenlario.cars.results.fragment.R;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsDataLayer;
import com.fenlario.cars.search.api.ICarResultsNavController;
import com.fenlario.cars.search.api.ICarsFullResultsFragmentView;
import com.fenlario.cars.search.api.ICarsResultsFragmentPresenter;
import com.fenlario.cars.search.api.IDiscountCodeObserver;
import com.fenlario.common.IDeviceInfo;
import com.fenlario.common.api.IViewDidAppearListener;
import com.fenlario.common.api.response.tripwatcher.PriceAlertHistoryRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.common.util.DateTimeFormatUtils;
import com.fenlario.transfer.DiscountCodeDTO;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

public class CarsFullResultsFragmentPresenter implements ICarsResultsFragmentPresenter, IDiscountCodeObserver {
    /**
     * One day in milliseconds (24 × 60 × 60 × 1000), used to turn time differences into whole days
     * for analytics.
     */
    private static final int MSECS_IN_A_DAY = 86400000;
    private static final String COLON = ":";
    private static final String COMMA_TEXT = ",";
    /**
     * Set only in init and null until then, so every method that reaches the view needs init to
     * have run.
     */
    private ICarsFullResultsFragmentView mView;


    @Inject
    ICarResultsActivityView mActivityView;

    @Inject
    CarSearchModel mCarSearchModel;

    @Inject
    CarSearchResultModel mCarSearchResultModel;

    @Inject
    protected IHwOmnitureHelper mTrackingHelper;

    @Inject
    protected IDeviceInfo mDeviceInfo;

    @Inject
    ICarResultsDataLayer mCarResultsDataLayer;

    @Inject
    ICarResultsNavController mNavController;

    @Inject
    ICarFilterModel mCarFilterModel;

    /**
     * Position of the last clicked list item, reset to -1 in init so that no price change matches
     * until the user taps a car.
     */
    private int mSelectedCarIndex;


    /**
     * Builds a subcomponent from the given builder provider and injects this instance's fields
     * through it, so the fields are filled as soon as the constructor returns.
     */
    @Inject
    public CarsFullResultsFragmentPresenter(Provider<CarsFullResultsPresenterSubComponent.Builder> subComponent) {
        final CarsFullResultsPresenterSubComponent carsFullResultsPresenterSubComponent = subComponent.get().build();
        carsFullResultsPresenterSubComponent.inject(this);
    }

    /**
     * Builds the title from locations and the subtitle from the pickup and drop-off dates, then
     * hands both to the activity view. For one-way trips the title reads "Origin to Destination",
     * and either side falls back to the literal "Current location" when its original location is
     * null or already equals that literal.
     */
    private void setupActionBar() {

        String title;
        String subtitle;
        if (mCarSearchResultModel.isOneWay()) {
            if (null != mCarSearchModel.getOriginalPickUpLocation() && !mCarSearchModel.getOriginalPickUpLocation()
                    .equals("Current location")) {
                title = mCarSearchResultModel.getOriginSearchLocation() + " to ";
            } else {
                title = "Current location" + " to ";
            }
            if (null != mCarSearchModel.getOriginalDropOffLocation() && !mCarSearchModel.getOriginalDropOffLocation()
                    .equals("Current location")) {
                title += mCarSearchResultModel.getDestinationSearchLocation();
            } else {
                title += "Current location";
            }
            // One-way subtitles use the week/month/day format resource, while the round-trip
            // branch below uses a different format resource.
            subtitle = DateTimeFormatUtils.getFormattedDate(mCarSearchResultModel.getStartDate(), mView.getActivity().getString(R.string.cars_results_week_month_day_format));
            String dropOffDate = DateTimeFormatUtils.getFormattedDate(mCarSearchResultModel.getEndDate(), mView.getActivity().getString(R.string.cars_results_week_month_day_format));
            // The drop-off part is appended after " - " only when it formats to a non-empty
            // string, so a missing end date leaves just the pickup date.
            if (!TextUtils.isEmpty(dropOffDate)) {
                subtitle += " - " + dropOffDate;
            }
        } else {
            // A round-trip title is a single location: "Current location" for current-location
            // searches, otherwise the origin search location, e.g. just "Paris".
            if (mCarSearchModel.isCurrentLocationSearch()) {
                title = "Current location";
            } else {
                title = mCarSearchResultModel.getOriginSearchLocation();
            }
            subtitle = DateTimeFormatUtils.getFormattedDate(mCarSearchResultModel.getStartDate(), mView.getActivity().getString(R.string.cars_results_week_month_day_time_format));
            String dropOffDate = DateTimeFormatUtils.getFormattedDate(mCarSearchResultModel.getEndDate(), mView.getActivity().getString(R.string.cars_results_week_month_day_time_format));
            if (!TextUtils.isEmpty(dropOffDate)) {
                subtitle += " - " + dropOffDate;
            }
        }
        mActivityView.setActionBarTitle(title, subtitle);
    }

    @Override
    public void OnItemClick(int position, CarSolution carDetails) {
        // Remembers the position so onPriceChanged can later tell whether a changed price belongs
        // to this car.
        mSelectedCarIndex = position;
        mNavController.OnCarSolutionListItemClicked(carDetails, position, mCarResultsDataLayer.getBookingData());
    }

    @Override
    public void discountCodeReceived(final IResponse iResponse) {
        // Reached through requestDiscountCode(this). The response is cast without a check, so
        // anything other than a DiscountCodeDTO throws ClassCastException here.
        DiscountCodeDTO discountCodeDTO = (DiscountCodeDTO) iResponse;
        // The banner is shown only when the device currency is supported, the code has not been
        // dismissed and no error type is set; otherwise nothing happens.
        if (discountCodeDTO.isCurrencyCodeSupported(mDeviceInfo) && !discountCodeDTO.isDismissed() && discountCodeDTO.getDiscountErrorType() == null) {
            DiscountCodeHelper discountCodeHelper = new DiscountCodeHelper();
            discountCodeHelper.setDiscountAmount(discountCodeDTO.getAmount());
            discountCodeHelper.setExpiredDate(new Date(discountCodeDTO.getEndDateTime()));
            discountCodeHelper.setMinimumSpendAmount(discountCodeDTO.getMinSpend());
            discountCodeHelper.setValidFor(discountCodeDTO.getValidFor());
            // The state is passed as the enum constant's name string, here "SUCCESS".
            discountCodeHelper.setState(DiscountCodeHelper.BannerState.SUCCESS.name());
            mActivityView.showDiscountCodeBanner(discountCodeHelper);
        }
    }

    @Override
    public void init(ICarsFullResultsFragmentView view, Bundle savedInstanceState) {
        mView = view;
        // Clears any earlier selection, as described for mSelectedCarIndex.
        this.mSelectedCarIndex = -1;
        // On restore, populate the search model with the resolved API locations.
        if (savedInstanceState != null) {
            // Needs the result model to already hold resolved pickup and drop-off locations with
            // analytics data, or these chained calls throw a NullPointerException.
            mCarSearchModel.setAPIPickupLocation(mCarSearchResultModel.getResolvedPickupLocation().getAnalytics().getCityFullName());
            mCarSearchModel.setAPIDropoffLocation(mCarSearchResultModel.getResolvedDropoffLocation().getAnalytics().getCityFullName());
        }
    }

    @Override
    public void onCreateView(View rootView) {
        // Requires init to have run, since the action bar setup reads resources through mView.
        setupActionBar();
        mView.setupCarsResultsListViewFooter(mCarSearchResultModel);
        // Returns a destination-and-date key for the price alert, or null; null skips both
        // price-alert requests below.
        String priceAlertDestinationAndDate = mView.setupPriceAlert(rootView, mActivityView.getRefineButton(), mActivityView.isDrawerCollapsed(), mCarSearchModel, mCarSearchResultModel);
        // Forwards attach and appear events from the list to the activity view; onDataChanged
        // builds an identical listener.
        IViewDidAppearListener viewDidAppearListener = new IViewDidAppearListener() {
            @Override
            public void onViewAttached() {
                mActivityView.onViewAttached();
            }

            @Override
            public void onViewDidAppear() {
                mActivityView.onViewDidAppear();
            }
        };
        mView.updateUI(mCarSearchModel, mCarSearchResultModel, viewDidAppearListener);

        if (priceAlertDestinationAndDate != null) {
            // The subscriber tells the view whether an alert already exists for this key.
            mCarResultsDataLayer.isPriceAlertWasSetForDestinationAndDate(priceAlertDestinationAndDate, new HwSimpleSubscriber<PriceAlertHistoryRS>() {
                @Override
                public void onHwNext(final PriceAlertHistoryRS priceAlertHistoryRS) {
                    mView.onSetForDestinationAndDate(priceAlertHistoryRS.isAlreadySubscribed());
                }
            });
            // if the current user have previous price alert submission -> get email information that was entered by user
            mCarResultsDataLayer.requestPersistedPriceAlertEmail(new HwSimpleSubscriber<PriceAlertPersistedEmailRS>() {
                @Override
                public void onHwNext(final PriceAlertPersistedEmailRS priceAlertPersistedEmailRS) {
                    // A null or empty persisted email leaves the view's email field unchanged.
                    if (!TextUtils.isEmpty(priceAlertPersistedEmailRS.getPersistedEmail())) {
                        mView.updatePriceAlertEmail(priceAlertPersistedEmailRS.getPersistedEmail());
                    }
                }
            });
        }

        // Registers this presenter as the observer; any result arrives later in
        // discountCodeReceived.
        mCarResultsDataLayer.requestDiscountCode(this);
    }

    @Override
    public void onDataChanged() {
        // Redraws the list from the current models whenever the data changes, with the same
        // attach/appear forwarding as onCreateView.
        IViewDidAppearListener viewDidAppearListener = new IViewDidAppearListener() {
            @Override
            public void onViewAttached() {
                mActivityView.onViewAttached();
            }

            @Override
            public void onViewDidAppear() {
                mActivityView.onViewDidAppear();
            }
        };
        mView.updateUI(mCarSearchModel, mCarSearchResultModel, viewDidAppearListener);
    }

    @Override
    public void onOmnitureScreenRender(final Activity activity, String screenValue) {
        //Omniture Integration.
        mTrackingHelper.setAppState(activity, screenValue);
        mTrackingHelper.setEvar(activity, 34, mCarSearchModel.getSearchType());
        StringBuilder buf = new StringBuilder();

        if (mCarSearchResultModel.isOneWay()) {
            // Builds "pickup:dropoff" from the locations as the user entered them. For round trips
            // the pickup location fills both sides, e.g. "Paris:Paris".
            buf.append(mCarSearchModel.getOriginalPickUpLocation()).append(COLON).append(mCarSearchModel.getOriginalDropOffLocation());
        } else {
            buf.append(mCarSearchModel.getOriginalPickUpLocation()).append(COLON).append(mCarSearchModel.getOriginalPickUpLocation());
        }

        mTrackingHelper.setEvar(activity, 30, buf.toString());
        StringBuilder apiLocationBuff = new StringBuilder();
        // Current-location searches use the resolved pickup and drop-off city names, one-way
        // searches use the search locations, and round trips repeat the resolved pickup city name
        // on both sides.
        if (mCarSearchModel.isCurrentLocationSearch()) {
            String cityFullName = mCarSearchResultModel.getResolvedPickupLocation().getAnalytics().getCityFullName();
            apiLocationBuff.append(cityFullName).append(COLON).append(mCarSearchResultModel.getResolvedDropoffLocation().getAnalytics().getCityFullName());
        } else if (mCarSearchResultModel.isOneWay()) {
            String originSearchLocation = mCarSearchResultModel.getOriginSearchLocation();
            String destinationSearchLocation = mCarSearchResultModel.getDestinationSearchLocation();
            apiLocationBuff.append(originSearchLocation).append(COLON).append(destinationSearchLocation);
        } else {
            String cityFullName = mCarSearchResultModel.getResolvedPickupLocation().getAnalytics().getCityFullName();
            apiLocationBuff.append(cityFullName).append(COLON).append(mCarSearchResultModel.getResolvedPickupLocation().getAnalytics().getCityFullName());
        }
        mTrackingHelper.setEvar(activity, 50, apiLocationBuff.toString());
        mTrackingHelper.setEvar(activity, 47, mCarSearchResultModel.getOriginSearchLocationType());

        Calendar c = Calendar.getInstance();
        int currentMonth = c.get(Calendar.MONTH);
        int currentDate = c.get(Calendar.DAY_OF_MONTH);
        int currentYear = c.get(Calendar.YEAR);
        // Clearing and then setting only year, month and day leaves today's date at local
        // midnight, so the lead counts from the start of today.
        c.clear();
        c.set(currentYear, currentMonth, currentDate);

        long lead = mCarSearchModel.getPickUpDate().getTime() - c.getTime().getTime();
        // Integer division truncates toward zero. A pickup two days and ten hours after midnight
        // gives 2, and a lead under one day gives 0.
        int leadDays = (int) (lead / MSECS_IN_A_DAY);
        mTrackingHelper.setEvar(activity, 27, String.valueOf(leadDays));

        // Adding one day minus one millisecond before dividing rounds up: 71 hours becomes 95 h −
        // 1 ms and gives 3 days, exactly 72 hours gives 3, and 73 hours gives 4.
        long duration = mCarSearchModel.getDropOffDate().getTime() - mCarSearchModel.getPickUpDate().getTime() + MSECS_IN_A_DAY - 1;
        int durationDays = (int) (duration / MSECS_IN_A_DAY);
        mTrackingHelper.setEvar(activity, 52, String.valueOf(durationDays));

        // Looks up the discount banner container by its tag anywhere in the activity's window; the
        // cast assumes the tagged view is a RelativeLayout.
        RelativeLayout discountView = (RelativeLayout) activity.getWindow().getDecorView().findViewWithTag("discount_container_tag");
        if (discountView != null) {
            if (discountView.getVisibility() == View.VISIBLE) {
                // The flag is set only when the container exists, is visible and holds at least
                // one child.
                if (discountView.getChildCount() > 0) {
                    // Report that the discount code banner is shown
                    mTrackingHelper.setEvar(activity, 24, "DC-SS");
                }
            }
        }
        // The variables are cleared only after they are sent, so the hit carries every value set
        // above.
        mTrackingHelper.track(activity);
        mTrackingHelper.clearVars(activity);
    }

    @Override
    public void onPriceChanged(int selectedCar) {
        // Refreshes the list only for the car last opened through OnItemClick; changes at any
        // other position are ignored.
        if (mSelectedCarIndex == selectedCar) {
            mView.updateSolutionList(mCarSearchResultModel);
        }
    }

    @Override
    public void onClickForLocation(int page, float[] coordinates, String[] displayNames, String[] addresses) {
        // Forwards the page and the three parallel arrays unchanged, with a fixed first argument
        // of 1.
        mNavController.startMapFragment(1, page, coordinates, displayNames, addresses);
    }

    @Override
    public void onFirstItemVisible(boolean scrolled) {
        mActivityView.onFirstItemVisible(scrolled);
    }

    @Override
    public void onRefineClick() {
        mNavController.showRefineCarSearchResultFragment();
    }


    @Override
    public void onSubmitPriceAlert(final String email, final String priceAlertSubmit, boolean isMobile) {
        // Sends the request with the search id as a decimal string, then stores the email and
        // records the submission, in that order.
        mCarResultsDataLayer.sendPriceAlertRequest(email, getSearchResultID(), isMobile);
        mCarResultsDataLayer.persistPriceAlertEmail(email);
        mCarResultsDataLayer.savePriceAlertSubmision(priceAlertSubmit);
    }

    @Override
    public boolean canShowPriceAlertBanner() {
        // The banner may show only while the activity's drawer is collapsed.
        return mActivityView.isDrawerCollapsed();
    }

    private String getSearchResultID() {
        return Long.toString(mCarSearchModel.getSearchId());
    }

    @Override
    public String getFavoriteId() {
        return mActivityView.getFavoriteId();
    }
}
