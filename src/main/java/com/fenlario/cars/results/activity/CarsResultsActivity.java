/*
 * Runs a car rental search from a model passed in the launching intent and shows the outcome.
 * onCreate reads the model, forces a price-ascending sort and starts the search.
 * SearchServiceListener tracks the in-progress flag and hands a successful response to
 * processSearchResponse, which asks the user to pick among ambiguous locations, reports an empty
 * result, or fills searchResultModel through populateResults. Airport searches go straight to the
 * results fragment; other searches first list rental agencies and put the results fragment on the
 * back stack once one is chosen. Booking errors returned from a later screen are held until
 * onPostResume, and finish always returns the search model to the caller.
 */
package com.fenlario.cars.results.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.BaseAdapter;

import com.fenlario.api.response.API_RS;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.search.Airport;
import com.fenlario.api.response.car.search.CarInfo;
import com.fenlario.api.response.car.search.CarSearchMetadata;
import com.fenlario.api.response.car.search.CarSearchRS;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.search.LocationMatches;
import com.fenlario.api.response.search.SearchRS;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.cars.activity.HwCarsFragmentActivity;
import com.fenlario.cars.dataobjects.CarBookingErrorDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultDataObject;
import com.fenlario.cars.disambiguation.dialogfragment.DisambiguationDialogFragment;
import com.fenlario.cars.results.fragment.CarsResultsByRentalLocationFragment;
import com.fenlario.cars.results.fragment.CarsResultsFragment;
import com.fenlario.cars.results.fragment.CarsResultsFragmentBase;
import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;
import com.fenlario.common.Vertical;
import androidx.fragment.app.FragmentTransaction;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.booking.fragment.ServiceListenerAdapter;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.notication.HwAlertDialogFragment;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.fragment.HwFragmentActivity;
import com.fenlario.omniture.TrackingHelper;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Acts as the listener for the disambiguation dialog, the agency list and alert dialogs, so the
 * callbacks below arrive from fragments and dialogs this class shows.
 */
public class CarsResultsActivity extends HwCarsFragmentActivity implements DisambiguationDialogFragment.DisambiguationDialogListener, CarsResultsByRentalLocationFragment.OnRentalAgencyListItemClickedListener, HwAlertDialogFragment.OnAcknowledgeListener {



    @Inject
    Logger logger;

    @Inject
    ViewUtils viewUtils;

    @Inject
    TrackingHelper trackingHelper;

    @Inject
    SharedPrefsUtils sharedPrefsUtils;

    /**
     * Read from the intent and then changed in place by the sort order, by location choices and by
     * populateResults. It is wrapped into each fragment's arguments and into the result set by
     * finish.
     */
    private CarSearchModel searchModel;
    /**
     * Replaced by an empty data object on each readIntent and filled only by populateResults or
     * onAgencySelected.
     */
    private CarSearchResultModel searchResultModel;
    /**
     * Holds whichever fragment was shown last; refreshResults in showError edits its solution list
     * and adapter.
     */
    private CarsResultsFragmentBase resultsFragment;
    /**
     * Set by onActivityResult and consumed in onPostResume. Its message is also matched against
     * result IDs to pick the solution to remove.
     */
    private CarBookingErrorDataObject bookingErrorDataObject;
    /**
     * True from the listener's onStart until the first of onSuccess, onError or dismissProgress;
     * startSearch does nothing while it is set.
     */
    private boolean searchInProgress;
    private boolean finishRequested;
    /**
     * Makes onPostResume show the stored booking error only once.
     */
    private boolean pendingBookingResult;

    private String debugCallbackClassName; // only for debugging purposes
    private String debugCallbackMethodName; // only for debugging purposes

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(null);
        setContentView(R.layout.activity_cars_results);
        // readIntent also starts the search, so a search begins every time the activity is
        // created.
        readIntent();
    }

    private void readIntent() {
        searchResultModel = new CarSearchResultDataObject(); // starts empty, filled in when a valid response is obtained
        searchInProgress = false;

        if (getIntent() != null && getIntent().getExtras() != null) {
            searchModel = (CarSearchModel) Parcels.unwrap(getIntent().getExtras().getParcelable("carSearchModel"));
            if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {
                // fully qualified class name and method name of a callback that is invoked
                // with the search model and the search results (non-production builds only)
                debugCallbackClassName = getIntent().getExtras().getString("debugCallbackClassName", null);
                debugCallbackMethodName = getIntent().getExtras().getString("debugCallbackMethodName", null);
            }
        }
        applySortOrder();
        startSearch();
    }

    private void applySortOrder() {
        // Set before the first search. A search restarted by onLocationSelected reuses the same
        // model, so it keeps this sort.
        searchModel.setSortOption(SolutionComparator.ViewSortOptions.CARS_TOTAL_PRICE_ASCENDING);
    }

    protected CarsResultsFragment createResultsFragment() {
        return new CarsResultsFragment();
    }

    protected CarsResultsByRentalLocationFragment createRentalLocationFragment() {
        return new CarsResultsByRentalLocationFragment();
    }

    @Override
    public boolean handleUpNavigation() {
        // Up navigation closes the activity outright. handleBackPress instead first pops the
        // results fragment when it sits on the back stack.
        trackingHelper.trackAction(this, 12, getPageName() + ":topnav:back");
        closeActivity();
        return true;
    }

    @Override
    public void onBackPressed() {
        trackingHelper.trackAction(this, 12, getPageName() + ":androidnav:back");
        super.onBackPressed();
    }

    protected void startSearch() {
        // Skipped while searchInProgress is set, so repeated calls, such as a quick second
        // location pick, don't start overlapping searches.
        if (!searchInProgress) {
            mobileCarApiRequestService.search(searchModel, new SearchServiceListener(), progressHandler);
        }
    }

    private void handleSearchResult(SearchRS searchRS) {
        processSearchResponse(searchRS);
    }

    /*
        A validation error from the API is shown in a dialog; once that dialog is
        acknowledged or cancelled, the failed solution is removed from the results list.
        Any other error is shown as an API error.
     */
    private void showError(ResultError error, HwFragmentActivity activity) {
        if (error != null) {
            if (apiUtils.isValidApiError(error)) {
                error.setType(ErrorType.VALIDATION);
                new Notifier(activity, apiUtils, trackingHelper).showError(error, new HwAlertDialogFragment.OnAcknowledgeListener() {
                    @Override
                    public void onCancelled() {
                        refreshResults();
                    }

                    @Override
                    public void onAcknowledged() {
                        refreshResults();
                    }

                    // Removes the solution whose result ID equals the booking error's message,
                    // then redraws the list. Nothing happens if the fragment, its list or its
                    // adapter is missing.
                    private void refreshResults() {
                        if (resultsFragment != null) {
                            List<CarSolution> carSolutionList = resultsFragment.getSolutions();
                            BaseAdapter baseAdapter = resultsFragment.getListAdapter();
                            if (carSolutionList != null && baseAdapter != null) {
                                removeSolution(carSolutionList, bookingErrorDataObject.getMessage());
                                baseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
            } else {
                error.setType(ErrorType.API);
                new Notifier(activity, apiUtils, trackingHelper).showErrorMessage(error);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // Deferred from onActivityResult to here because a dialog fragment shown before the
        // activity resumes can fail with a state-loss exception. The flag is cleared afterwards so
        // the error appears once.
        if (pendingBookingResult && bookingErrorDataObject != null) {
            showError(bookingErrorDataObject.getError(), this);
            pendingBookingResult = false;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        switch (requestCode) {
            case 2:
                // Only this request code, with this result code and non-null extras, carries a
                // booking error; other results are ignored.
                if (resultCode == 12246503 && data != null) {
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        bookingErrorDataObject = (CarBookingErrorDataObject) Parcels.unwrap(extras.getParcelable("CarBookingErrorDataObject"));
                        pendingBookingResult = true;
                    }
                }
                break;
        }
    }

    @Override
    public void onLocationSelected(final String location) {
        // A null choice closes the activity. Otherwise the chosen location replaces the one in the
        // model and the search runs again, which can bring the dialog back if the location is
        // still ambiguous.
        if (location == null) {
            closeActivity();
        } else {
            searchModel.setLocation(location);
            startSearch();
        }
    }

    @Override
    public void onDisambiguationCancelled() {
        closeActivity();
    }

    public void showDisambiguation(final List<String> locations) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The array is sized to the list, so toArray fills it in place; the pick-up time from the
        // model goes to the dialog as well.
        DisambiguationDialogFragment fragment = DisambiguationDialogFragment.newInstance(R.string.disambiguous_title, locations.toArray(new String[locations.size()]), searchModel.getPickUpTime());
        fragment.setListener(this);
        fragment.show(fragmentManager, DisambiguationDialogFragment.TAG);
    }

    private void removeSolution(final List<CarSolution> solutionList, final String id) {
        if (solutionList != null) {
            for (Solution solution : solutionList) {
                // Only the first match is removed. The loop breaks right after remove, so the
                // iterator never advances over the changed list, which would throw
                // ConcurrentModificationException.
                if (solution.getResultID().equals(id)) {
                    solutionList.remove(solution);
                    break;
                }
            }
        }
    }

    public void processSearchResponse(final SearchRS searchRS) {
        try {
            // Compares exact class names, so even a subclass of CarSearchRS is rejected. Such a
            // response is only logged: no dialog appears and no fragment is shown.
            if (!searchRS.getClass().getName().equals(CarSearchRS.class.getName())) {
                logger.e("CarResultsActivity", "Error: searchRS is not of type CarSearchRS");
            } else {
                LocationMatches locationMatches = ((CarSearchRS) searchRS).getOriginLocationMatches();
                if (locationMatches != null) {
                    // Ambiguous origin locations take priority over any results. The user's answer
                    // comes back through onLocationSelected or onDisambiguationCancelled.
                    showDisambiguation(locationMatches.getLocationList());
                } else if (searchRS.getSearchResults() != null && searchRS.getSearchResults().getSolutionList().isEmpty()) {

                    // Only a present but empty solution list counts as no results. This activity
                    // is the dialog's listener, so acknowledging or cancelling the dialog closes
                    // it.
                    ResultError error = new ResultError();
                    error.setType(ErrorType.API);
                    error.addError("1012", getString(R.string.cars_no_results_found));
                    new Notifier(this, apiUtils, trackingHelper).showError(error, this);

                } else {
                    populateResults(searchRS);
                }
            }
        } catch (Exception e) {
            // Any failure here, such as a failed cast or a null response, becomes a generic
            // exception dialog that closes the activity when dismissed.
            logger.logException("CarResultsActivity", e.getMessage(), e);
            showErrorDialog(ErrorType.EXCEPTION, "10001");
        }
    }

    private void showErrorDialog(final ErrorType type, final String errorCode) {
        ResultError resultError = new ResultError();
        resultError.setType(type);
        resultError.addErrorCode(errorCode);
        new Notifier(this, apiUtils, trackingHelper).showError(resultError, this);
    }

    /**
     * Shared by every error dialog that names this activity as its listener; acknowledging one
     * ends the activity.
     */
    @Override
    public void onAcknowledged() {
        closeActivity();
    }

    @Override
    public void onCancelled() {
        finishRequested = true;
        closeActivity();
    }

    @Override
    public void onDataChanged() {}

    protected void populateResults(final SearchRS searchRS) {
        try {
            // Each step assumes the response and its metadata sections are present; a missing one
            // throws and lands in the catch at the end.
            searchResultModel.setSolutionList(searchRS.getSearchResults().getSolutionList());
            CarSearchMetadata metaData = (CarSearchMetadata) searchRS.getMetaData();
            List<CarInfo> carInfoList = metaData.getCarInfoMetaData().getCarInfoList();
            List<Airport> airportList = metaData.getAirportInfoMetaData().getAirportList();
            List<RentalAgencies> rentalAgencyList = metaData.getRentalAgencyMetaData().getRentalAgencies();
            // The lists become lookup maps keyed by code. If two entries share a code, the later
            // one wins, because HashMap.put replaces the earlier value.
            searchResultModel.setCarInfoMap(mapCarInfoByCode(carInfoList));
            searchResultModel.setAdditionalInfo(mapAirportNames(airportList));
            searchResultModel.setRentalAgenciesMap(mapRentalAgenciesByCode(rentalAgencyList));
            searchResultModel.setRentalAgencies(rentalAgencyList);

            String originalLocation = searchRS.getSearchResults().getSearchCriteria().getLocation().getOriginalLocation();
            searchResultModel.setSearchId(String.valueOf(searchRS.getSearchResults().getSearchID()));
            // The origin location type decides later which fragment appears; "airport", in any
            // letter case, goes straight to the results list.
            searchResultModel.setLocation(((CarSearchRS) searchRS).getSearchResults().getSearchCriteria().getOriginSearchLocationType());
            // The search model takes the location as the service echoed it back, so a repeated
            // search and the result from finish both use that form.
            searchModel.setLocation(originalLocation);
            searchResultModel.setCurrency(searchModel.getCurrency());

            // Locale.US keeps parsing independent of the device language. If either date fails to
            // parse, neither is set, because both setters run only after both parses, but the
            // results are still shown.
            SimpleDateFormat parser = new SimpleDateFormat(getString(R.string.api_date_format), Locale.US);
            try {
                Date startDate = parser.parse((searchRS.getSearchResults().getSearchCriteria().getStartAndEndDate().getStartDate()));
                Date endDate = parser.parse((searchRS.getSearchResults().getSearchCriteria().getStartAndEndDate().getEndDate()));
                searchResultModel.setStartDate(startDate);
                searchResultModel.setEndDate(endDate);
            } catch (ParseException e) {
                logger.logException("CarResultsActivity", "Error parsing start and end dates from ", e);
            }
            // invokes the debug callback with the search model and results (non-production builds only)
            if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION && debugCallbackClassName != null && debugCallbackMethodName != null) {
                // getMethod finds only a public method that takes a single Bundle. invoke passes
                // the Class object as the receiver, which is ignored when the method is static.
                // Any lookup or invocation failure is caught below and shown as an exception
                // dialog, and then no fragment appears.
                Class<?> clazz = Class.forName(debugCallbackClassName);
                Bundle args = new Bundle();
                Class<?>[] argClassesArray = new Class<?>[]{Bundle.class};
                Method method = clazz.getMethod(debugCallbackMethodName, argClassesArray);
                args.putParcelable("carSearchModel", Parcels.wrap(searchModel));
                args.putParcelable("carSearchResultDataObject", Parcels.wrap(searchResultModel));
                method.invoke(clazz, args);
            }

            // Skips the fragment commit if the layout lacks the container or the activity is
            // already finishing, so no transaction runs on a closing activity.
            if (findViewById(R.id.cars_results_fragment_container) != null && !isFinishing()) {
                // Non-airport searches first list rental agencies; the results list follows from
                // onAgencySelected.
                if (!searchResultModel.getLocation().equalsIgnoreCase("airport")) {
                    showRentalLocationFragment();
                } else {
                    showResultsFragment();
                }
            }
        } catch (Exception e) {
            logger.logException("CarResultsActivity", e.getMessage(), e);
            showErrorDialog(ErrorType.EXCEPTION, "10001");
        }
    }

    /**
     * Turns the car info list into a map keyed by car type code.
     */
    private Map<String, CarInfo> mapCarInfoByCode(final List<CarInfo> carInfoList) {
        Map<String, CarInfo> carInfoMap = new HashMap<String, CarInfo>();
        for (CarInfo carInfo : carInfoList) {
            carInfoMap.put(carInfo.getCarTypeCode(), carInfo);
        }
        return carInfoMap;
    }

    private Map<String, String> mapAirportNames(final List<Airport> airportList) {
        Map<String, String> airportInfoMap = new HashMap<String, String>();
        for (Airport airport : airportList) {
            airportInfoMap.put(airport.getAirportCode(), airport.getAirportName());
        }
        return airportInfoMap;
    }

    private Map<String, RentalAgencies> mapRentalAgenciesByCode(final List<RentalAgencies> rentalAgenciesList) {
        Map<String, RentalAgencies> carInfoMap = new HashMap<String, RentalAgencies>();
        for (RentalAgencies rentalAgencies : rentalAgenciesList) {
            carInfoMap.put(rentalAgencies.getCode(), rentalAgencies);
        }
        return carInfoMap;
    }

    protected void showResultsFragment() {
        CarsResultsFragment carsResultsFragment = createResultsFragment();
        // Stored so refreshResults can reach this fragment's solutions and adapter.
        resultsFragment = carsResultsFragment;

        Bundle args = new Bundle();
        args.putParcelable("carSearchModel", Parcels.wrap(searchModel));
        args.putParcelable("carSearchResultDataObject", Parcels.wrap(searchResultModel));
        carsResultsFragment.setArguments(args);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        // When coming from the agency list, the results fragment slides in and goes on the back
        // stack, so back returns to that list. For airports it just replaces the container and
        // leaves nothing to go back to.
        if (!searchResultModel.getLocation().equalsIgnoreCase("airport")) {
            fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out2, R.anim.push_right_in, R.anim.push_right_out)
                    .replace(R.id.cars_results_fragment_container, carsResultsFragment, "CarsResultsFragment")
                    .addToBackStack(null);
        } else {
            fragmentTransaction.clearAnimations().replace(R.id.cars_results_fragment_container, carsResultsFragment, "CarsResultsFragment");
        }

        fragmentTransaction.commit();
    }

    protected void showRentalLocationFragment() {
        CarsResultsByRentalLocationFragment carsResultsByRentalLocationFragment = createRentalLocationFragment();
        resultsFragment = carsResultsByRentalLocationFragment;

        Bundle args = new Bundle();
        args.putParcelable("carSearchModel", Parcels.wrap(searchModel));
        args.putParcelable("carSearchResultDataObject", Parcels.wrap(searchResultModel));
        carsResultsByRentalLocationFragment.setArguments(args);

        FragmentTransaction fragmentTransactionProxy = getSupportFragmentManager().beginTransaction();
        // Uses no animation and adds no back-stack entry, so going back from this list leaves the
        // activity.
        fragmentTransactionProxy.clearAnimations();
        fragmentTransactionProxy.replace(R.id.cars_results_fragment_container, carsResultsByRentalLocationFragment, "CarsResultsByRentalLocationFragment");
        fragmentTransactionProxy.commit();
    }

    private void closeActivity() {
        finish();
    }

    @Override
    protected boolean handleBackPress() {
        boolean isBackHandled = false;
        // A positive count means the results fragment sits over the agency list; popping it keeps
        // the activity open.
        final int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            getSupportFragmentManager().popBackStack();
            trackingHelper.trackAction(this, 12, getOmnitureValue() + ":topnav:back");
            isBackHandled = true;
        } else {
            isBackHandled = super.handleBackPress();
        }
        return isBackHandled;
    }

    @Override
    public void finish() {
        // Every exit, including the error and cancel paths, returns RESULT_OK with the current
        // search model wrapped into the intent.
        Intent result = new Intent();
        result.putExtra("carSearchResultDataObject", Parcels.wrap(searchModel));
        setResult(Activity.RESULT_OK, result);
        super.finish();
    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onConfigurationChanged(final android.content.res.Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onAgencySelected(final CarSolution solution) {
        // The chosen agency's solution is stored on the result model before showResultsFragment
        // wraps that model into the new fragment's arguments.
        searchResultModel.setSolution(solution);
        showResultsFragment();
    }

    private final class SearchServiceListener extends ServiceListenerAdapter {

        public SearchServiceListener() {
            super(CarsResultsActivity.this, verticalHolder);
        }

        @Override
        public void onSuccess(final API_RS response) {
            super.onSuccess(response);

            searchInProgress = false;
            // The currency tracker is set to USD on every success, whatever currency the search
            // model holds.
            currencyTracker.setCurrency("USD");
            handleSearchResult((SearchRS) response);
        }

        @Override
        public void onError(final ResultError error) {
            super.onError(error);
            searchInProgress = false;
            // The pending search is cancelled. The error dialog uses this activity as its
            // listener, so dismissing it closes the activity; it is skipped when the activity is
            // already finishing.
            mobileCarApiRequestService.cancelSearch();
            if (!isFinishing()) {
                new Notifier(CarsResultsActivity.this, apiUtils, trackingHelper).showError(error, CarsResultsActivity.this);
            }
        }

        @Override
        public String getMessage() {
            return getString(R.string.progress_dialog_search_cars);
        }

        @Override
        public void dismissProgress() {
            // Dismissing the progress dialog abandons the search and closes the activity.
            super.dismissProgress();

            searchInProgress = false;
            mobileCarApiRequestService.cancelSearch();
            finishRequested = true;
            closeActivity();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Opens the window in which startSearch refuses new requests.
            searchInProgress = true;
        }

        @Override
        public void onRequestStarted() {
            // Sets the shared vertical holder to car when the request starts.
            verticalHolder.setVertical(Vertical.CAR);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the references to the fragment, both models and the booking error once the
        // activity is destroyed.
        resultsFragment = null;
        searchResultModel = null;
        searchModel = null;
        bookingErrorDataObject = null;
    }

}
