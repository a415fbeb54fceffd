/*
 * Shows car rental search results as a list. onCreate unwraps the search and result models from
 * the arguments and calls onFragmentReady for typefaces and action bar titles. It then narrows the
 * solutions to one group when the result model carries a selected solution, sorts them by total
 * price and passes them through dataProcessor. onCreateView builds the header, footer and adapter
 * from that list; tapping a row sends tracking values and opens the details booking activity with
 * the chosen solution and both models. onStart reports page-view tracking with result counts and
 * day spans, and onDestroy drops the list and maps.
 */
package com.fenlario.cars.results.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.fenlario.api.response.car.details.CarSolution;
import com.fenlario.api.response.car.details.CarSummaryOfCharges;
import com.fenlario.api.response.car.details.DropoffLocation;
import com.fenlario.api.response.car.details.PickupLocation;
import com.fenlario.api.response.car.search.CarInfo;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.api.response.details.Solution;
import com.fenlario.api.response.geo.LatLong;
import com.fenlario.car.model.search.CarSearchModel;
import com.fenlario.car.model.search.CarSearchResultModel;
import com.fenlario.cars.common.api.service.MobileCarApiRequestService;
import com.fenlario.cars.details.activity.CarsDetailsBookingActivity;
import com.fenlario.common.logging.Logger;
import com.fenlario.common.util.APIUtils;
import com.fenlario.dataengine.DataProcessor;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.R;
import com.fenlario.hotels.common.data.comparator.SolutionComparator;
import com.fenlario.hotels.common.notication.Notifier;
import com.fenlario.hotels.common.util.HotelSolutionUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.SharedPrefsUtils;
import com.fenlario.hotels.common.util.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.parceler.ParcelClass;
import org.parceler.ParcelClasses;
import org.parceler.Parcels;

/**
 * Registers Parceler wrappers for these response types so Parcels.wrap and unwrap can carry a
 * CarSolution with its nested locations, agencies and charges in a Bundle, as the row click does;
 * the DefaultLocale suppression covers the default-locale toLowerCase in populateHeader.
 */
@ParcelClasses ({ @ParcelClass(value = CarSolution.class),
        @ParcelClass(value = PickupLocation.class), @ParcelClass(value = RentalAgencies.class),
        @ParcelClass(value = DropoffLocation.class), @ParcelClass(value = LatLong.class),
        @ParcelClass(value = CarSummaryOfCharges.class),
        @ParcelClass(value = CarSummaryOfCharges.AdditionalFeatures.class) })
@SuppressLint("DefaultLocale")
public class CarsResultsFragment extends CarsResultsFragmentBase {

    // Platform line separator, used to split the pickup text in buildPickupText onto two lines.
    private static final String lineSeparator = System.getProperty("line.separator");

    @Inject MobileCarApiRequestService carApiRequestService;
    @Inject APIUtils apiUtils;
    @Inject DataProcessor dataProcessor;
    @Inject Logger logger;
    @Inject ViewUtils viewUtils;
    @Inject HotelSolutionUtils hotelSolutionUtils;
    @Inject SharedPrefsUtils sharedPrefsUtils;
    @Inject LocaleUtils localeUtils;
    @Inject protected ImageLoader imageLoader;

    private CarSearchModel searchModel;
    private CarSearchResultModel searchResultModel;
    private ListView listView;
    private Typeface boldTypeface;
    private Typeface regularTypeface;
    // Sorted, processed list that backs the adapter and is indexed by list position in the click
    // handler; nulled in onDestroy.
    private List<CarSolution> solutions;
    private Map<String, CarInfo> carInfos;
    private Map<String, RentalAgencies> rentalAgencies;
    private CarsResultsListViewAdapter adapter;
    private View footerView;
    // Shown once by onResume and then cleared.
    private ResultError resultError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both parcels must be present in the arguments: the lines below dereference
        // searchResultModel with no null check.
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            // Same keys that the row click handler writes when it opens the details activity.
            searchModel = Parcels.unwrap(arguments.getParcelable("carSearchModel"));
            searchResultModel =
                    Parcels.unwrap(arguments.getParcelable("carSearchResultDataObject"));
        }
        // Must come after the unwrapping, because onFragmentReady reads searchModel and
        // searchResultModel for the titles and loads the typefaces that onCreateView uses later.
        onFragmentReady();
        rentalAgencies = searchResultModel.getRentalAgenciesMap();
        carInfos = searchResultModel.getCarInfoMap();

        List<CarSolution> solutions;
        // With a selected solution, only the solutions sharing its group key (agency, pickup place
        // and opacity) are listed; otherwise every solution is. The raw double cast only changes
        // the static element type.
        if (searchResultModel.getSolution() != null) {
            solutions = getSolutionsForGroup(searchResultModel.getSolution());
        } else {
            solutions = (List<CarSolution>) (List) searchResultModel.getSolutions();
        }

        sortSolutions(solutions);
        // The field is set only from the processor's result; the local list above shadows it.
        this.solutions = this.dataProcessor.a(solutions, carInfos);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cars_results, container, false);
        boolean isAirportSearch = false;

        // Airport searches get no pinned address header, and the flag is passed to the adapter
        // instead.
        if (!searchResultModel.getLocation().equalsIgnoreCase("airport")) {
            populateHeader(rootView);
        } else {
            isAirportSearch = true;
        }

        listView = (ListView) rootView.findViewById(R.id.cars_results_listView);
        adapter = new CarsResultsListViewAdapter(getActivity(), solutions, carInfos, viewUtils,
                localeUtils, imageLoader, isAirportSearch);
        // Wrapper with no header or footer info lists around the results adapter.
        final HeaderViewListAdapter headerViewAdapter = new HeaderViewListAdapter(null, null, adapter);

        createFooterView();

        // The footer is added before setAdapter because older Android versions reject
        // addFooterView once an adapter is set.
        listView.addFooterView(footerView);
        listView.setAdapter(headerViewAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no header views, the footer sits at position solutions.size(), so this
                // check ignores taps on it.
                if (position < solutions.size()) {
                    ((ListView) parent).setItemChecked(position, true);

                    CarSolution target = solutions.get(position);
                    trackingHelper.a(getActivity(), 12,
                            getOmnitureValue() + ":list-result:car-select");
                    trackingHelper.a(getActivity(), 56,
                            String.valueOf(position + 1));

                    // The chosen car's type code must have an entry in carInfos, because
                    // getCarTypeName is called on the lookup result.
                    trackingHelper.a(getActivity(), 58,
                            carInfos.get(target.getCarTypeCode()).getCarTypeName());

                    // Opaque solutions report "opaque" instead of an agency name; any other
                    // solution needs its agency code present in rentalAgencies.
                    String opacity = target.getOpacityCode().equalsIgnoreCase("O") ?
                            "opaque" :
                            rentalAgencies.get(target.getRentalAgencyCode()).getName();
                    // The presence of an airport code alone decides between airport and local
                    // pickup.
                    String pickUpLocation = target.getPickupLocation().getAirportCode() != null ?
                            "airport" :
                            "local";
                    trackingHelper.a(getActivity(), 59,
                            opacity + "|" + pickUpLocation);
                    trackingHelper.d(getActivity());
                    trackingHelper.f(getActivity());

                    Intent intent = new Intent(getActivity(), CarsDetailsBookingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("Cars_Detail_Solution_Key",
                            Parcels.wrap(target));
                    bundle.putParcelable("carSearchModel",
                            Parcels.wrap(searchModel));
                    bundle.putParcelable("carSearchResultDataObject",
                            Parcels.wrap(searchResultModel));
                    intent.putExtras(bundle);

                    // Started from the activity, so the result goes to the host activity's
                    // onActivityResult with request code 2.
                    getActivity().startActivityForResult(intent, 2);
                }
            }
        });
        decorateDateTitle(rootView);
        return rootView;
    }

    // Sorts in place by ascending total price, the same sort option that reportOmniturePageView
    // reports.
    private void sortSolutions(List<CarSolution> solutions) {
        Collections.sort(solutions,
                new SolutionComparator(SolutionComparator.ViewSortOptions.CARS_TOTAL_PRICE_ASCENDING));
    }

    protected void createFooterView() {
        // Add footer view
        LayoutInflater inflater =
                (LayoutInflater) getActivity().getApplicationContext().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the ListView attaches it as a footer. The first text
        // stays visible for airport searches or an opaque selected solution; the check calls
        // getSolution(), so a non-airport search must carry a selected solution.
        footerView = inflater.inflate(R.layout.cars_results_list_view_footer, null, false);
        TextView footerTextView1 = (TextView) footerView.findViewById(R.id.cars_results_list_view_footer_text_view_1);
        footerTextView1.setTypeface(regularTypeface);
        if (!searchResultModel.getLocation().equalsIgnoreCase("airport") &&
                !searchResultModel.getSolution().getOpacityCode().equalsIgnoreCase("O")) {
            footerTextView1.setVisibility(View.GONE);
        }
        ((TextView) footerView.findViewById(R.id.cars_results_list_view_footer_text_view_2)).setTypeface(
                regularTypeface);
    }

    // Called only for non-airport searches; it shows the bold "select your car" label, the pickup
    // text and the vendor banner for the selected solution.
    private void populateHeader(View rootView) {
        CarSolution solution = searchResultModel.getSolution();
        TextView tv =
                (TextView) rootView.findViewById(R.id.cars_results_select_your_car_text_view);
        tv.setVisibility(View.VISIBLE);
        tv.setTypeface(boldTypeface);

        RelativeLayout headerContainer =
                (RelativeLayout) rootView.findViewById(R.id.cars_results_pinned_address_header_container);
        headerContainer.setVisibility(View.VISIBLE);

        setTextWithTypeface((TextView) rootView.findViewById(R.id.cars_results_address_text_view), buildPickupText(solution), boldTypeface);

        ImageView vendorLogo = (ImageView) rootView.findViewById(R.id.cars_results_rental_agency_banner_image_view);

        TextView vendorName = (TextView) rootView.findViewById(R.id.cars_results_rental_agency_banner_text_view);
        if (solution.getOpacityCode().equalsIgnoreCase("O")) {
            vendorLogo.setImageResource(R.drawable.car_vendor_city_hotrate_banner_round);
        } else {
            // The banner is found by naming convention: an agency named "Sample" maps to drawable
            // "car_vendor_city_sample".
            String drawableName = String.format("car_vendor_city_%s",
                    searchResultModel.
                            getRentalAgenciesMap().
                            get(solution.getRentalAgencyCode()).getName().toLowerCase());
            int resId = getResources().getIdentifier(drawableName, "drawable", getActivity().getPackageName());
            // getIdentifier returns 0 when no drawable has that name; the logo is then hidden and
            // the agency name is shown as text instead.
            if (resId != 0) {
                vendorLogo.setImageResource(resId);
            } else {
                vendorLogo.setVisibility(View.GONE);
                vendorName.setVisibility(View.VISIBLE);
                vendorName.setText(searchResultModel.
                        getRentalAgenciesMap().
                        get(solution.getRentalAgencyCode()).getName());
            }
        }
    }

    // Airport pickups use the additionalInfo text keyed by airport code, plus a shuttle line for
    // non-opaque "N" solutions. Address pickups use the street line, then a second line with city
    // and state formatted by viewUtils.a, a space and the postal code.
    private String buildPickupText(CarSolution solution) {

        String onAirportShuttleText =
                getActivity().getString(R.string.cars_results_on_airport_shuttle_to_vendor_text);

        StringBuilder sb = new StringBuilder();

        PickupLocation pickup = solution.getPickupLocation();

        if (pickup.getAirportCode() != null) {
            sb.append(searchResultModel.
                    getAdditionalInfo().
                    get(pickup.getAirportCode()));
            if (solution.getOpacityCode().equalsIgnoreCase("N")) {
                sb.append(lineSeparator);
                sb.append(onAirportShuttleText);
            }
        } else {
            sb.append(viewUtils.a(pickup.getAddress().getAddressLine1(),
                    null, null));
            sb.append(lineSeparator);
            sb.append(viewUtils.a((String) null, pickup.getAddress().getCity(),
                    pickup.getAddress().getState()));
            sb.append(" ");
            sb.append(pickup.getAddress().getPostalCode());
        }

        return sb.toString();

    }

    @Override
    protected void onFragmentReady() {
        super.onFragmentReady();

        // retrieve typefaces from assets directory
        boldTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
        regularTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Regular.ttf");

        // One-way searches show "Current location" as the title, others the search id; the
        // subtitle is "start - end", both dates in month_day_time_format.
        setActionBarTitles(searchModel.isOneWay() ? "Current location"
                        : searchResultModel.getSearchId(),
                viewUtils.a(searchResultModel.getStartDate(),
                        getString(R.string.month_day_time_format))
                        + " - "
                        + viewUtils.a(searchResultModel.getEndDate(),
                        getString(R.string.month_day_time_format)));
    }

    private void setTextWithTypeface(TextView textView, String text, Typeface typeface) {
        textView.setText(text);
        textView.setTypeface(typeface);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including the return from the details activity, so the page view is
        // reported each time.
        reportOmniturePageView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Report proper omniture information, logged on the onStart event of the lifecycle.
     */
    public void reportOmniturePageView() {
        trackingHelper.a(getActivity(),
                getOmnitureValue());
        trackingHelper.b(getActivity(),
                "event10:" + searchModel.getSearchTime());
        trackingHelper.a(getActivity(), 34,
                searchModel.getSearchId());
        trackingHelper.a(getActivity(), 30,
                searchModel.getPickUpTime() + ":" + searchModel.getPickUpTime());

        if (searchModel.isOneWay()) {
            trackingHelper.a(getActivity(), 50,
                    searchResultModel.getCurrency() + ":" + searchResultModel.getCurrency());
        } else {
            trackingHelper.a(getActivity(), 50,
                    searchResultModel.getSearchId() + ":" + searchResultModel.getSearchId());
        }
        trackingHelper.a(getActivity(),
                47,
                searchResultModel.getLocation());
        trackingHelper.a(getActivity(), 51,
                SolutionComparator.ViewSortOptions.CARS_TOTAL_PRICE_ASCENDING.getSortValue());

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int year = calendar.get(Calendar.YEAR);

        // Clearing and then setting only year, month and day leaves today at local midnight. The
        // division truncates toward zero: a check-in at 10:00 tomorrow is 34 hours away, which
        // gives 1; a check-in later today gives 0.
        calendar.clear();
        calendar.set(year, month, day);
        int daysToStart =
                (int) ((searchModel.getCheckInDate().getTime() - calendar.getTime().getTime()) / (24 * 60 * 60 * 1000));

        trackingHelper.a(getActivity(), 27,
                String.valueOf(daysToStart));

        // rounds the rental length up to whole days
        int tripDays =
                (int) ((searchModel.getCheckOutDate().getTime() - searchModel.getCheckInDate().getTime() + 86399999L) / 86400000L);

        trackingHelper.a(getActivity(), 52,
                String.valueOf(tripDays));

        int retail = 0;
        int opaque = 0;
        int totalResults = solutions.size();

        // Opacity is compared with this string resource here, not with the "O" literal used
        // elsewhere in the class.
        String opaqueCode = getActivity().getString(R.string.cars_opacity_code);

        for (Solution solution : solutions) {
            if (((CarSolution) solution).getOpacityCode().equalsIgnoreCase(opaqueCode)) {
                opaque++;
            } else {
                retail++;
            }
        }

        // For example, 3 opaque and 5 retail results give "3O,5R,8T".
        trackingHelper.a(getActivity(), 54,
                opaque + "O," + retail + "R," + totalResults + "T");

        trackingHelper.d(getActivity());
        trackingHelper.f(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        trackingHelper.a(getActivity());

        // Clearing the error after showing it keeps it from reappearing on the next resume.
        if (resultError != null) {
            new Notifier(this, apiUtils, trackingHelper).showError(resultError);
            resultError = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        trackingHelper.a();
    }

    // Builds the pickup time, three spaces, then the check-in and check-out dates in
    // month_day_format.
    public void decorateDateTitle(View rootView) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        StyleSpan bss = new StyleSpan(Typeface.BOLD);

        ssb.append(searchModel.getPickUpTime());
        ssb.append("   ");
        ssb.append(viewUtils.a(searchModel.getCheckInDate(),
                getString(R.string.month_day_format)));
        ssb.append(" - ");
        ssb.append(viewUtils.a(searchModel.getCheckOutDate(),
                getString(R.string.month_day_format)));

        // Bolds only the pickup-time characters; with INCLUSIVE_EXCLUSIVE, text inserted at the
        // span's start also turns bold and text inserted at its end does not.
        ssb.setSpan(bss, 0, searchModel.getPickUpTime().length(),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

    }

    // Matches keys case-insensitively, so the selected solution is included if it is in the list;
    // if nothing matches, the list is empty.
    private List<CarSolution> getSolutionsForGroup(CarSolution solution) {
        List<CarSolution> solutions = new ArrayList<CarSolution>();
        String groupcode = buildGroupKey(solution);
        for (CarSolution sol : (List<CarSolution>) (List) searchResultModel.getSolutions()) {
            if (groupcode.equalsIgnoreCase(buildGroupKey(sol))) {
                solutions.add(sol);
            }
        }
        return solutions;
    }

    // Non-opaque "N" solutions are keyed by agency as well: agency "ZE" at airport "SFO" gives
    // "ZE:SFO:N", while an opaque one gives "SFO:O". Without an airport code, the first address
    // line takes its place.
    private String buildGroupKey(CarSolution solution) {
        StringBuilder builder = new StringBuilder();
        if (solution.getOpacityCode().equalsIgnoreCase("N")) {
            builder.append(solution.getRentalAgencyCode());
            builder.append(":");
        }
        builder.append(solution.getPickupLocation().getAirportCode() != null ?
                solution.getPickupLocation().getAirportCode() : solution.getPickupLocation().getAddress().
                getAddressLine1());
        builder.append(":");
        builder.append(solution.getOpacityCode());
        return builder.toString();
    }

    @Override
    public BaseAdapter getListAdapter() {
        // Null until onCreateView builds the adapter and again after onDestroy.
        return this.adapter;
    }

    @Override
    public List<CarSolution> getSolutions() {
        // Returns the sorted, processed list, or null after onDestroy.
        return solutions;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list is emptied in place before the reference is dropped, and the maps and the
        // ListView are released too.
        if (adapter != null) {
          adapter = null;
        }
        if (solutions != null) {
            solutions.clear();
            solutions = null;
        }

        carInfos = null;
        rentalAgencies = null;
        listView = null;
    }
}
