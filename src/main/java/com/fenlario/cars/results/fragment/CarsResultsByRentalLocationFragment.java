/*
 * Fragment that lists car rental results, one row per rental location, and reports page views and
 * selections to tracking. onCreate unwraps the search and result models from the arguments, sorts
 * the solutions and drops duplicates; for one-way searches it then re-sorts by location.
 * onCreateView hands the resulting list to CarsResultsByRentalLocationListViewAdapter. A tap on a
 * row forwards the chosen CarSolution to the host activity through
 * OnRentalAgencyListItemClickedListener and sends tracking variables. The solutions list is shared
 * with the adapter and released in onDestroy.
 */
package com.fenlario.cars.results.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.search.CarInfo;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.details.Solution;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.parceler.Parcels;

@SuppressLint("DefaultLocale")
public class CarsResultsByRentalLocationFragment extends CarsResultsFragmentBase {

    @Inject
    DataProcessor dataProcessor;
    @Inject
    Logger logger;
    @Inject
    ViewUtils viewUtils;
    @Inject
    LocaleUtils localeUtils;
    @Inject
    APIUtils apiUtils;

    /**
     * Both models come from the fragment arguments in onCreate. Every later step reads them
     * without a null check, so the arguments must carry both entries.
     */
    private CarSearchModel searchModel;
    private CarSearchResultModel searchResultModel;
    private ListView listView;
    /**
     * Sorted, de-duplicated results shown by the list. The adapter holds this same list object,
     * and row positions index straight into it.
     */
    private List<CarSolution> solutions;
    private CarsResultsByRentalLocationListViewAdapter adapter;
    private OnRentalAgencyListItemClickedListener rentalAgencyListener;
    /**
     * Set in onFragmentReady and read by createFooterView, so it has to be loaded before the view
     * is created.
     */
    private Typeface headerTypeface;
    private List<RentalAgencies> rentalAgencies;
    private Map<String, String> agencyNames;
    private View footerView;
    private ResultError resultError;
    /**
     * Maps car type code to CarInfo and agency code to agency; both maps are read only when
     * tracking a row selection.
     */
    private Map<String, CarInfo> carInfoByType;
    private Map<String, RentalAgencies> agenciesByCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            //Unwrap the search model.
            searchModel = (CarSearchModel) Parcels.unwrap(bundle.getParcelable("carSearchModel"));
            searchResultModel = (CarSearchResultModel) Parcels.unwrap(bundle.getParcelable("carSearchResultDataObject"));
        }

        // Set up the typeface and the action bar titles.
        onFragmentReady();

        // Sort or filter Solutions
        List<CarSolution> allSolutions = searchResultModel.getCarSolutions();
        rentalAgencies = searchResultModel.getRentalAgencies();
        agencyNames = searchResultModel.getAirportNames();
        carInfoByType = searchResultModel.getCarInfoMap();
        agenciesByCode = searchResultModel.getRentalAgenciesMap();

        // Sorts the list returned by getCarSolutions in place with the current sort option, before
        // de-duplication. As a result, the entry kept for each key is the one ranked first by that
        // option.
        sortSolutions(allSolutions);

        solutions = removeDuplicateSolutions(allSolutions);

        // Sort by distance from current location for one-way searches.
        if (searchModel.isOneWay()) {
            // This overwrites the sort option on the shared search model. The sort type reported
            // to tracking in reportOmniturePageView therefore also reads as location ascending.
            searchModel.setSortOption(SolutionComparator.ViewSortOptions.CARS_LOCATION_ASCENDING);
            // Re-sorts the de-duplicated list only; which entry survived for each key was already
            // decided under the original sort option.
            sortSolutions(solutions);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cars_results_by_rental_location, container, false);
        listView = (ListView) view.findViewById(R.id.cars_results_by_rental_location_listView);
        // The adapter receives the solutions list itself, so later changes to that list, such as
        // the clear in onDestroy, show up in the rows.
        adapter = new CarsResultsByRentalLocationListViewAdapter(getActivity(), solutions, rentalAgencies, agencyNames, viewUtils, localeUtils, searchModel.isOneWay());

        // Wraps the adapter with null header and footer lists; the footer view is attached to the
        // ListView separately below.
        HeaderViewListAdapter wrappedAdapter = new HeaderViewListAdapter(null, null, adapter);

        createFooterView();
        // Added before setAdapter; the footer takes the position just after the last solution.
        listView.addFooterView(footerView);
        listView.setAdapter(wrappedAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Filter the footer click event
                if (position < solutions.size()) {
                    ListView listView = (ListView) parent;
                    // set checked item
                    listView.setItemChecked(position, true);

                    // The list position maps directly to the solution index because no header rows
                    // precede the results.
                    CarSolution solution = solutions.get(position);
                    rentalAgencyListener.onAgencySelected(solution);

                    // SiteCatalyst tracking
                    trackingHelper.setVariable(getActivity(), 12, getOmnitureValue() + ":list-result:agency-select");

                    // Position of the selected result, starting from 1.
                    trackingHelper.setVariable(getActivity(), 57, String.valueOf(position + 1));

                    // Car type, agency and location type of the selected result.
                    CarInfo carInfo = carInfoByType.get(solution.getCarTypeCode());
                    trackingHelper.setVariable(getActivity(), 58, carInfo.getCarTypeName());
                    // Solutions with opacity code O, in any case, report the word opaque instead
                    // of an agency name. Other codes look up the agency by its code in
                    // agenciesByCode.
                    final String agencyName = solution.getOpacityCode().equalsIgnoreCase("O") ? "opaque" : agenciesByCode.get(solution.getRentalAgencyCode()).getName();
                    // A pickup location with an airport code counts as airport and any other as
                    // local, so a non-opaque airport result reports the agency name followed by
                    // |airport.
                    final String locationType = solution.getPickupLocation().getAirportCode() != null ? "airport" : "local";
                    trackingHelper.setVariable(getActivity(), 59, agencyName + "|" + locationType);
                    
                    // Sends the variables set above as one hit, then clears them so they do not
                    // carry into the next hit.
                    trackingHelper.sendTracking(getActivity());
                    trackingHelper.clearVariables(getActivity());
                }
            }
        });

        // Style the date header text.
        styleDateHeader(view);

        return view;
    }


    /**
     * Keep only the first solution for each agency, pickup location and opacity.
     *
     * @param allSolutions the sorted solutions
     * @return the solutions without duplicates
     */
    private List<CarSolution> removeDuplicateSolutions (List<CarSolution> allSolutions) {
        // The first solution for each key wins, because Set.add returns false for a key already
        // present. The retained solutions keep their input order.
        List<CarSolution> uniqueSolutions = new ArrayList<>();
        Set<String> dedupKeys = new HashSet<>();
        for (CarSolution solution : allSolutions) {
            boolean added = dedupKeys.add(buildDedupKey(solution));
            if (added) {
                uniqueSolutions.add(solution);
            }
        }

        return uniqueSolutions;
    }

    /**
     * Only non-opaque solutions (code N, any case) include the agency code, so opaque solutions at
     * the same location collapse into one row whatever their agency. For example, agency ZE at
     * airport SFO with code N gives ZE:SFO:N, while an opaque result there gives SFO:O. Without an
     * airport code, the first address line takes its place.
     */
    private String buildDedupKey(CarSolution solution) {
        // dedup key will be [rental-agency-code:]airport-code-or-pickup-locaton:opacity-code

        StringBuilder sb = new StringBuilder();
        if (solution.getOpacityCode().equalsIgnoreCase("N")) {
            sb.append(solution.getRentalAgencyCode());
            sb.append(":");
        }
        sb.append(solution.getPickupLocation().getAirportCode() != null ? solution.getPickupLocation().getAirportCode() : solution.getPickupLocation().getAddress().getAddressLine1());
            sb.append(":");
        sb.append(solution.getOpacityCode());


        return sb.toString();
    }

    /**
     * Apply sort to list of solutions.
     *
     * @param solutions
     */
    private void sortSolutions(List<CarSolution> solutions) {
        // Collections.sort is stable, so solutions that compare equal keep their previous relative
        // order.
        Collections.sort(solutions, new SolutionComparator(searchModel.getSortOption()));
    }

    /**
     * Inflate the list footer view.
     */
    protected void createFooterView() {

        LayoutInflater inflater = (LayoutInflater) getActivity().getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflater.inflate(R.layout.cars_results_list_view_footer, null, false);
        // Of the footer layout, only the second text view stays visible; the divider and the first
        // text view are hidden.
        footerView.findViewById(R.id.footer_divider).setVisibility(View.GONE);
        TextView footerTextView1 = (TextView) footerView.findViewById(R.id.cars_results_list_view_footer_text_view_1);
        footerTextView1.setVisibility(View.GONE);
        TextView footerTextView2 = (TextView) footerView.findViewById(R.id.cars_results_list_view_footer_text_view_2);
        // headerTypeface is set in onFragmentReady during onCreate, which precedes onCreateView in
        // the fragment lifecycle, so it is loaded by this point.
        footerTextView2.setTypeface(headerTypeface);
    }

    @Override
    protected void onFragmentReady() {
        // Runs from onCreate once the models are unwrapped, since the titles read searchModel and
        // searchResultModel.
        super.onFragmentReady();

        // Create the type-face objects.
        headerTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

        // Set the action bar title and sub-title.
        setActionBarTitles(
                searchModel.isOneWay() ? "Current location" : searchResultModel.getPickupLocationName(),
                viewUtils.formatDate(searchResultModel.getPickupDateTime(), getString(R.string.month_day_time_format)) + " - " + viewUtils.formatDate(searchResultModel.getDropoffDateTime(), getString(R.string.month_day_time_format)));

    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the page view on every start, so returning to the fragment reports it again.
        reportOmniturePageView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Report the results page and the search details to omniture.
     */
    public void reportOmniturePageView() {

        // Page name.
        trackingHelper.setPageName(getActivity(), getOmnitureValue());
        
        // Search duration.
        trackingHelper.setEvents(getActivity(), "event10:" + searchModel.getSearchTime());

        // Set the search id.
        trackingHelper.setVariable(getActivity(), 34, searchModel.getSearchId());

        // Search pickup Location and the coords for pickup
        trackingHelper.setVariable(getActivity(), 30, searchModel.getPickUpTime() + ":" + searchModel.getPickUpTime());

        // Search area
        if (searchModel.isOneWay()) {
            trackingHelper.setVariable(getActivity(), 50, searchResultModel.getCurrentLocationName() + ":" + searchResultModel.getCurrentLocationName());
        } else {
            trackingHelper.setVariable(getActivity(), 50, searchResultModel.getPickupLocationName() + ":" + searchResultModel.getPickupLocationName());
        }
        
        //Report number of matching results
        trackingHelper.setVariable(getActivity(), 47, searchResultModel.getResultCount());

        //sort type
        SolutionComparator.ViewSortOptions sortType = searchModel.getSortOption();

        trackingHelper.setVariable(getActivity(), 53, sortType.getTrackingValue());

        // Days until check-in
        Calendar cal = Calendar.getInstance();
        // Rebuilds the calendar at today's midnight in the default time zone, so the day count
        // ignores the current time of day.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int year = cal.get(Calendar.YEAR);
        cal.clear();
        cal.set(year, month, day);

        long diff = searchModel.getCheckInDate().getTime() - cal.getTime().getTime();
        // Integer division truncates toward zero. A check-in 2.5 days (216,000,000 ms) after
        // today's midnight gives 2, and a check-in before that midnight gives zero or a negative
        // count.
        int daysUntilCheckIn = (int) (diff / (24 * 60 * 60 * 1000));

        trackingHelper.setVariable(getActivity(), 27, String.valueOf(daysUntilCheckIn));

        // Length of stay
        long diffInDuration = searchModel.getCheckOutDate().getTime() - searchModel.getCheckInDate().getTime();
        // Stay length in whole days, truncated the same way; a check-in to check-out span of 3
        // days and 5 hours reports 3.
        int numDurationDays = (int) (diffInDuration / (24 * 60 * 60 * 1000));

        trackingHelper.setVariable(getActivity(), 52, String.valueOf(numDurationDays));

        // Type of results returned on list view (e.g., “1N", “0" could (or should) mean opaque)
        // Loop through the solutions and count the opaques and non-opaques.
        int total, numRetail = 0, numHotRate = 0;
        // Every solution whose opacity code is not O, in any case, counts as retail, so the two
        // counts always add up to the total.
        total = solutions.size();
        for (Solution solution : solutions) {
            CarSolution carSolution = (CarSolution) solution;
            if (carSolution.getOpacityCode().equalsIgnoreCase("O")) {
                numHotRate++;
            } else {
                numRetail++;
            }
        }

        // For 2 opaque and 3 retail solutions the value is 2O,3R,5T.
        String typeOfResults = numHotRate + "O," + numRetail + "R," + total + "T";
        trackingHelper.setVariable(getActivity(), 55, typeOfResults);
        
        trackingHelper.sendTracking(getActivity());
        trackingHelper.clearVariables(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Report the activity resume to omniture.
        trackingHelper.activityResumed(getActivity());

        // A pending error is shown once on the next resume and then cleared, so later resumes do
        // not show it again.
        if (resultError != null) {
            Notifier notifier =
                    new Notifier(this, apiUtils, trackingHelper);
            notifier.showError(resultError);
            resultError = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackingHelper.activityPaused();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (adapter != null) {
            adapter = null;
        }
        // clear empties the list object itself, which the adapter also holds, before the reference
        // is dropped.
        if (solutions != null) {
            solutions.clear();
            solutions = null;
        }
        if (rentalAgencies != null) {
            rentalAgencies.clear();
            rentalAgencies = null;
        }
        carInfoByType = null;
        agenciesByCode = null;
        listView = null;
        agencyNames = null;
    }


    /**
     * The rental location activity implements this interface to be notified when the user selects a agency.
     */
    public interface OnRentalAgencyListItemClickedListener {
        void onAgencySelected(CarSolution solution);
    }

    /**
     * Style the date header.
     */
    public void styleDateHeader(View view) {
        // Builds the pickup time, three spaces, then the check-in and check-out dates joined by a
        // dash, and bolds the characters of the pickup time.
        SpannableStringBuilder headerString = new SpannableStringBuilder();

        StyleSpan boldStyleSpan = new StyleSpan(Typeface.BOLD);

        headerString.append(searchModel.getPickUpTime());
        headerString.append("   ");
        headerString.append(viewUtils.formatDate(searchModel.getCheckInDate(), getString(R.string.month_day_format)));
        headerString.append(" - ");
        headerString.append(viewUtils.formatDate(searchModel.getCheckOutDate(), getString(R.string.month_day_format)));

        // SPAN_INCLUSIVE_EXCLUSIVE extends the bold to text inserted at the start of the span but
        // not to text inserted at its end.
        headerString.setSpan(boldStyleSpan, 0, (searchModel.getPickUpTime()).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host activity must implement OnRentalAgencyListItemClickedListener; otherwise this
        // cast throws ClassCastException when the fragment attaches.
        rentalAgencyListener = (OnRentalAgencyListItemClickedListener) getActivity();
    }

    @Override
    public BaseAdapter getListAdapter() {
        // Returns the inner adapter rather than the header wrapper set on the ListView; it is null
        // after onDestroy.
        return adapter;
    }

    @Override
    public List<CarSolution> getSolutions() {
        // The sorted, de-duplicated list, or null once onDestroy has run.
        return solutions;
    }
}
