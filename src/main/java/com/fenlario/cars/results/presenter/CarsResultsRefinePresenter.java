/*
 * The subcomponent injects the models, the tracking helper and the activity view, and
 * initPresenter must then bind the view before any handler runs. Opening snapshots the filter
 * model into mFiltersOnOpen and builds each filter section with per-option lowest prices from
 * CarDataProcessor. Each click handler edits mCarFilterModel in place, sends a tracking event, and
 * calls updateCountAndPrices to recount the cars and reprice every section. Counts and prices are
 * always worked out again from the full solution list, never from the last filtered one. Apply
 * writes the sorted result into the result model and takes a new snapshot; back copies the last
 * snapshot back.
 */
package com.fenlario.cars.results.presenter;

import android.text.TextUtils;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.car.api.response.search.RentalAgencies;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataengine.CarDataProcessor;
import com.fenlario.cars.dataobjects.CarFilterModel;
import com.fenlario.cars.dataobjects.CarFilterViewModel;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.cars.model.CarSizeFilterViewModel;
import com.fenlario.cars.model.CarTypeFilter;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.results.di.subcomponent.CarsResultsRefinePresenterSubComponent;
import com.fenlario.cars.results.fragment.R;
import com.fenlario.cars.results.utils.IHWRefineFilterOmnitureHelper;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarResultsRefinePresenter;
import com.fenlario.cars.search.api.ICarResultsRefineView;
import com.fenlario.common.api.LatLong;
import com.fenlario.common.util.LocaleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Presenter of the refine screen: it edits the results' filter model (sort, car sizes and types,
 * agencies, card type, airports, pickup location, wait time, payment type), shows how many cars
 * and which lowest prices each choice leaves, and on apply hands the filtered, sorted list to the
 * results. Leaving with back restores the filters that were in force when the screen opened.
 */
public class CarsResultsRefinePresenter implements ICarResultsRefinePresenter {

    /**
     * The filter being edited: every handler changes it in place, and back can overwrite it with
     * the snapshot.
     */
    @Inject
    ICarFilterModel mCarFilterModel;

    @Inject
    CarSearchModel mCarSearchModel;

    @Inject
    IHWRefineFilterOmnitureHelper mTrackingRefineFilterHelper;

    /**
     * Source of the solutions and their metadata; applyButtonClicked writes the filtered, sorted
     * list back into it.
     */
    @Inject
    CarSearchResultModel mCarSearchResultModel;

    @Inject
    ICarResultsActivityView mActivityView;

    /**
     * Null before initPresenter and after destroy. updateCountAndPrices checks for that, but the
     * tracking calls in the handlers dereference it without a check.
     */
    private ICarResultsRefineView mView;

    /**
     * Snapshot of the filters, taken on open and again on each successful apply. Back after an
     * apply therefore keeps the applied filters, not the ones from the first open.
     */
    private final ICarFilterModel mFiltersOnOpen = new CarFilterModel();

    @Inject
    public CarsResultsRefinePresenter(Provider<CarsResultsRefinePresenterSubComponent.Builder> componentBuilder) {
        // Fields are injected in the constructor, so they are set before any other method can run.
        componentBuilder.get().build().inject(this);
    }

    @Override
    public void initPresenter(ICarResultsRefineView carResultsRefineView) {
        mView = carResultsRefineView;
        // The snapshot is taken before any section is built or any choice is made.
        mFiltersOnOpen.copy(mCarFilterModel);

        mView.setupSortView(mCarFilterModel.getSortOption(), mCarSearchResultModel.getOriginSearchLocationType());
        setUpCarSizeFilter();
        setUpAgencyFilter();
        // Card type and included-airport prices take the selected map agency's location into
        // account; the pickup location, wait time and payment sections are priced without it.
        mView.setupAcceptedCardTypeFilterView(mCarFilterModel.getAcceptedCardType(),
                CarDataProcessor.getLowestPriceForEachCardType(solutions(), selectedAgencyLatLong(), mCarFilterModel,
                        mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        mView.setUpIncludeAirportFilterView(mCarSearchResultModel.getAirportCodeList(),
                CarDataProcessor.getLowestPriceForEachIncludedAirport(solutions(), selectedAgencyLatLong(), mCarFilterModel,
                        mCarSearchResultModel.getCarInfoMetadataMap(), agencies()));
        mView.setUpPickupLocationTypeFilterView(mCarSearchResultModel.getPickupDescriptionList(),
                CarDataProcessor.getLowestPriceForEachPickupLocationType(solutions(), mCarFilterModel,
                        mCarSearchResultModel.getCarInfoMetadataMap(), agencies()));
        mView.setUpPickUpWaitTimeFilterView(mCarSearchResultModel.getPickUpWaitTimeList(),
                CarDataProcessor.getLowestPriceForEachPickUpWaitTime(solutions(), mCarFilterModel,
                        mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        mView.setUpPaymentTypeFilterView(mCarSearchResultModel.getPaymentTypesList(),
                CarDataProcessor.getLowestPriceForEachPaymentType(solutions(), mCarFilterModel,
                        mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        // The first count shows how many cars pass the filters the screen opened with.
        mView.onSolutionCountUpdated(filteredSolutions().size());
    }

    @Override
    public void sortOptionClicked(CarSolutionComparator.CarViewSortOptions sortOptionClicked) {
        // The sort option is only stored, because it does not change which cars pass; it takes
        // effect when apply sorts the list.
        mCarFilterModel.setSortOption(sortOptionClicked);
        mTrackingRefineFilterHelper.trackSortByFilterEvent(mView.getOmnitureAppState(), searchType(), sortOptionClicked, !isAirportSearch());
    }

    @Override
    public void onCommonFilterItemSelected(CarFilterModel.FilterType filterType, String selectedValue, boolean filterChecked) {
        // Each of the four cases adds the value when checked and removes it when unchecked, then
        // tracks the change. Any other filter type changes nothing here but still triggers the
        // recount.
        switch (filterType) {
            case AIRPORT_PICKUP_LOCATION:
                if (filterChecked) {
                    mCarFilterModel.addPickUpLocation(selectedValue);
                } else {
                    mCarFilterModel.removePickUpLocation(selectedValue);
                }
                mTrackingRefineFilterHelper.trackPickUpFilterEvent(mView.getOmnitureAppState(), searchType(),
                        filterChecked, selectedValue, !isAirportSearch());
                break;
            case PAYMENT_TYPE:
                if (filterChecked) {
                    mCarFilterModel.addPaymentType(selectedValue);
                } else {
                    mCarFilterModel.removePaymentType(selectedValue);
                }
                mTrackingRefineFilterHelper.trackPaymentFilterEvent(mView.getOmnitureAppState(), searchType(),
                        filterChecked, selectedValue, !isAirportSearch());
                break;
            case PICKUP_WAIT_TIME:
                if (filterChecked) {
                    mCarFilterModel.addPickUpWaitTimeFilter(selectedValue);
                } else {
                    mCarFilterModel.removePickUpWaitTimeFilter(selectedValue);
                }
                mTrackingRefineFilterHelper.trackWaitTimeFilterEvent(mView.getOmnitureAppState(), searchType(),
                        filterChecked, selectedValue, !isAirportSearch());
                break;
            case INCLUDE_AIRPORT:
                if (filterChecked) {
                    mCarFilterModel.addAirportCode(selectedValue);
                } else {
                    mCarFilterModel.removeAirportCode(selectedValue);
                }
                mTrackingRefineFilterHelper.trackIncludeAirportFilterEvent(mView.getOmnitureAppState(), searchType(),
                        filterChecked, selectedValue, !isAirportSearch());
                break;
        }
        updateCountAndPrices();
    }

    /**
     * A rental agency row: "all-agencies" and the other agencies exclude each other, and
     * unchecking the last agency selects all of them again.
     */
    @Override
    public void onFilterItemSelected(int groupPosition, int childPosition, String filterType, String value, boolean isChecked) {
        // Example: starting from {all}, checking "A" gives {A}, and unchecking "A" empties the
        // set, which falls back to {all}. Unchecking the "all" row clears the set, so it also
        // falls back to {all}.
        if (ICarFilterModel.ALL_AGENCIES_TEXT.equals(filterType)) {
            mCarFilterModel.clearCarRentalAgencyList();
            if (isChecked) {
                mCarFilterModel.addRentalAgencyName(ICarFilterModel.ALL_AGENCIES_TEXT);
            }
        } else if (isChecked) {
            mCarFilterModel.removeRentalAgencyName(ICarFilterModel.ALL_AGENCIES_TEXT);
            mCarFilterModel.addRentalAgencyName(filterType);
        } else {
            mCarFilterModel.removeRentalAgencyName(filterType);
        }
        if (mCarFilterModel.getRentalAgencyNameList().isEmpty()) {
            mCarFilterModel.addRentalAgencyName(ICarFilterModel.ALL_AGENCIES_TEXT);
        }
        // For the "all" row, the tracked label is filterType itself; for any other row, it is
        // value.
        mTrackingRefineFilterHelper.trackRentalAgencyFilterEvent(mView.getOmnitureAppState(), searchType(),
                isChecked, ICarFilterModel.ALL_AGENCIES_TEXT.equals(filterType) ? filterType : value, !isAirportSearch());
        updateCountAndPrices();
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        // Expanding a group refreshes its lowest prices against the current filters.
        mView.setupLowestPrice(mCarFilterModel, mCarSearchResultModel, true);
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
    }

    @Override
    public void onCardTypeFilterClicked(CarSolution.AcceptedCardType cardType) {
        // A single card type replaces the previous choice; there is no multi-select.
        mCarFilterModel.setAcceptedCardType(cardType);
        mTrackingRefineFilterHelper.trackCardsAcceptedFilterEvent(mView.getOmnitureAppState(), searchType(), cardType, !isAirportSearch());
        updateCountAndPrices();
    }

    /**
     * The tag is "all-car-types", a car size id (all of that size's car types) or one car type
     * name. An empty choice falls back to all car types.
     */
    @Override
    public void onCarTypeFilterClicked(String carType, boolean isChecked) {
        // Maps each size id to the car type names it covers. When it is null, every tag is treated
        // as a single car type name.
        Map<String, Set<String>> sizes = mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap();
        if (ICarFilterModel.ALL_CAR_TYPES_TEXT.equals(carType)) {
            mCarFilterModel.clearCarTypeNameList();
        } else {
            mCarFilterModel.removeCarTypeName(ICarFilterModel.ALL_CAR_TYPES_TEXT);
            // Example: if size "S" covers {a, b}, checking "S" adds a and b, while checking "a"
            // alone adds only a.
            Set<String> names = (sizes != null && sizes.containsKey(carType))
                    ? sizes.get(carType) : Collections.singleton(carType);
            for (String name : names) {
                if (isChecked) {
                    mCarFilterModel.addCarTypeName(name);
                } else {
                    mCarFilterModel.removeCarTypeName(name);
                }
            }
        }
        if (mCarFilterModel.getSelectedCarTypeNameList().isEmpty()) {
            mCarFilterModel.addCarTypeName(ICarFilterModel.ALL_CAR_TYPES_TEXT);
        }
        // Every size row gets its tri-state recomputed, because one type can change a row other
        // than the one tapped.
        if (sizes != null) {
            for (String sizeId : sizes.keySet()) {
                mView.updateCarSizeFilterItemViewState(sizeId, checkedState(sizes.get(sizeId)));
            }
        }
        // A size tag is tracked as its own id; a type name is tracked under its size from the
        // name-to-size map, which gives null for a name the map does not hold.
        String sizeId = (sizes != null && sizes.containsKey(carType)) ? carType
                : mCarSearchResultModel.getCarTypeNameToCarSizeIdMap().get(carType);
        mTrackingRefineFilterHelper.trackCarTypeFilterEvent(mView.getOmnitureAppState(), searchType(), isChecked, carType,
                isAirportSearch(), sizeId, !isAirportSearch());
        updateCountAndPrices();
    }

    /**
     * Applies the filters to the results: false, with a toast, when they leave no car.
     */
    @Override
    public boolean applyButtonClicked() {
        // Without a car left, the toast shows and false is returned. Neither the result model nor
        // the snapshot is touched, so Refine stays open with the choices unchanged.
        List<CarSolution> filtered = filteredSolutions();
        if (filtered.isEmpty()) {
            mView.showNoCarsAvailableToast();
            return false;
        }
        // The comparator also receives whether any filter is in force.
        Collections.sort(filtered, new CarSolutionComparator(mCarFilterModel.getSortOption(),
                CarDataProcessor.isCarFilterApplied(mCarFilterModel, mCarSearchResultModel, isAirportSearch())));
        mCarSearchResultModel.setFilteredCarSolutionsList(filtered);
        // The snapshot now equals the applied filters, so a later back cannot undo them.
        mFiltersOnOpen.copy(mCarFilterModel);
        mTrackingRefineFilterHelper.trackFiltersApplied(mView.getOmnitureAppState(), searchType(), mCarFilterModel,
                mCarSearchResultModel, !isAirportSearch());
        return true;
    }

    /**
     * Resets every filter to the state a new search starts with: all airports, pickup locations
     * and payment types selected, all wait times, all car types and agencies, recommended sort.
     */
    @Override
    public void resetFilterText() {
        // The model is reset before the views, so the card type prices passed to
        // resetAcceptedCardTypeUi already reflect the cleared filters.
        mCarFilterModel.clearFilters(true);
        mCarFilterModel.selectAllAirports(mCarSearchResultModel.getAirportCodeList());
        mCarFilterModel.selectAllPickupLocationFilterList(mCarSearchResultModel.getPickupDescriptionList());
        mCarFilterModel.selectAllPaymentTypeFilterList(mCarSearchResultModel.getPaymentTypesList());
        mCarFilterModel.addPickUpWaitTimeFilter(ICarFilterModel.ALL_WAIT_TIMES);

        // back to the "all" rows, the first of the car sizes and of the rental agencies
        mView.resetCarSizeAndAgencies(0, 0);
        mView.resetCarTypeFilterUi();
        mView.resetPaymentTypeFilterUi();
        mView.resetAcceptedCardTypeUi(CarDataProcessor.getLowestPriceForEachCardType(solutions(), selectedAgencyLatLong(),
                mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        mView.resetPickupLocationFilterUi();
        mView.resetAirportFilterUi();
        mView.resetPickUpWaitTimeFilterUi();
        // The sort view is redrawn from the model, whose sort option clearFilters has just reset.
        mView.setupSortView(mCarFilterModel.getSortOption(), mCarSearchResultModel.getOriginSearchLocationType());
        // Count and prices are recomputed last, after every section has been reset.
        updateCountAndPrices();
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onBackPressed() {
        // Any edits made since the last open or apply are discarded.
        mCarFilterModel.copy(mFiltersOnOpen);
    }

    @Override
    public void destroy() {
        // After this, updateCountAndPrices returns early.
        mView = null;
    }

    @Override
    public void onRefineApplyButtonClicked() {
        // The event records whether any filter is in force; the activity then forwards the click
        // to its own presenter.
        mTrackingRefineFilterHelper.trackButtonNavSaveEvent(mView.getOmnitureAppState(),
                CarDataProcessor.isCarFilterApplied(mCarFilterModel, mCarSearchResultModel, isAirportSearch()));
        mActivityView.onRefineViewCarsButtonClicked();
    }

    /**
     * Builds one row per size in the result's size list. Each car type gets its lowest price and
     * is enabled only when it has one. A size's price is the minimum over its types, and the "all"
     * row's price is the minimum over the sizes. Example: types a=42.3 and b without a price give
     * a size priced 42.3, shown as 43, with b disabled.
     */
    private void setUpCarSizeFilter() {
        Map<String, Float> typePrices = lowestPricePerCarTypeName();
        List<CarSizeFilterViewModel> sizeViews = new ArrayList<>();
        Float allLowest = null;
        List<CarSizeFilterItemModel> items = mCarSearchResultModel.getCarSizeFilterItemList();
        if (items != null) {
            for (CarSizeFilterItemModel item : items) {
                Set<String> names = item.getCarTypeNameList();
                List<CarTypeFilter> types = new ArrayList<>();
                Float sizeLowest = null;
                for (String name : names) {
                    Float price = typePrices.get(name);
                    if (price != null && (sizeLowest == null || price < sizeLowest)) {
                        sizeLowest = price;
                    }
                    types.add(new CarTypeFilter(name, name, formatPrice(price), price != null,
                            mCarFilterModel.getSelectedCarTypeNameList().contains(name)));
                }
                if (sizeLowest != null && (allLowest == null || sizeLowest < allLowest)) {
                    allLowest = sizeLowest;
                }
                // A size without a display name shows its id; its summary lists its type names
                // joined by ", ".
                String sizeName = mCarSearchResultModel.getCarSizeIdToCarSizeNameMap().get(item.getCarSizeId());
                CarSizeFilterViewModel sizeView = new CarSizeFilterViewModel(
                        sizeName != null ? sizeName : item.getCarSizeId(), TextUtils.join(", ", names),
                        checkedState(names), item.getCarSizeId());
                sizeView.setCarTypeNameList(types);
                sizeView.setLowestPrice(formatPrice(sizeLowest));
                sizeViews.add(sizeView);
            }
        }
        // The "all" row is checked while ALL_CAR_TYPES_TEXT is selected.
        mView.setUpCarSizeFilter(sizeViews,
                mCarFilterModel.getSelectedCarTypeNameList().contains(ICarFilterModel.ALL_CAR_TYPES_TEXT),
                formatPrice(allLowest));
    }

    private void setUpAgencyFilter() {
        // Builds a single group: the "all" row first, then one row per distinct retail agency code
        // in order of first appearance, then a hot-rate row only if some solution is not retail.
        // Non-retail solutions add no agency row of their own.
        String header = mView.getViewContext().getString(R.string.rental_agency_filter_header_title);
        Set<String> selected = mCarFilterModel.getRentalAgencyNameList();
        List<CarFilterViewModel> rows = new ArrayList<>();
        rows.add(new CarFilterViewModel(mView.getViewContext().getString(R.string.filter_all_agencies),
                selected.contains(ICarFilterModel.ALL_AGENCIES_TEXT), ICarFilterModel.ALL_AGENCIES_TEXT));
        boolean hasHotRate = false;
        List<String> codes = new ArrayList<>();
        for (CarSolution solution : solutions()) {
            if (!CarSolution.isRetailSolution(solution)) {
                hasHotRate = true;
            } else if (!codes.contains(solution.getRentalAgencyCode())) {
                codes.add(solution.getRentalAgencyCode());
            }
        }
        for (String code : codes) {
            // With no agency metadata, or no entry for the code, the row shows the raw code.
            RentalAgencies agency = agencies() != null ? agencies().get(code) : null;
            rows.add(new CarFilterViewModel(agency != null ? agency.getName() : code, selected.contains(code), code));
        }
        if (hasHotRate) {
            rows.add(new CarFilterViewModel(mView.getViewContext().getString(R.string.filter_hot_rate_cars),
                    selected.contains(ICarFilterModel.HOT_RATE_CARS), ICarFilterModel.HOT_RATE_CARS));
        }
        HashMap<String, List<CarFilterViewModel>> children = new HashMap<>();
        children.put(header, rows);
        List<String> headers = new ArrayList<>();
        headers.add(header);
        mView.setUpCarTypeAndAgencyFilter(headers, children);
    }

    private void updateCountAndPrices() {
        // A handler can call this after destroy; with no view, nothing is computed.
        if (mView == null) {
            return;
        }
        mView.onSolutionCountUpdated(filteredSolutions().size());
        mView.setupLowestPrice(mCarFilterModel, mCarSearchResultModel, true);
        mView.updateAcceptedCardTypeFilterView(CarDataProcessor.getLowestPriceForEachCardType(solutions(),
                selectedAgencyLatLong(), mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        mView.updateLowestPriceForIncludeAirportFilters(CarDataProcessor.getLowestPriceForEachIncludedAirport(solutions(),
                selectedAgencyLatLong(), mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies()));
        mView.updateLowestPriceForPickupLocationFilters(CarDataProcessor.getLowestPriceForEachPickupLocationType(solutions(),
                mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies()));
        mView.updateLowestPriceForPickUpWaitTimeFilters(CarDataProcessor.getLowestPriceForEachPickUpWaitTime(solutions(),
                mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));
        mView.updateLowestPriceForPaymentTypeFilters(CarDataProcessor.getLowestPriceForEachPaymentType(solutions(),
                mCarFilterModel, mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch()));

        // Per size: the lowest price among its types that have one, and how many such types there
        // are. Example: a=30, b=25 and c without a price give 25 and 2. A size with no priced type
        // gets a count of 0 and no price entry.
        Map<String, Float> typePrices = lowestPricePerCarTypeName();
        Map<String, Float> sizePrices = new HashMap<>();
        Map<String, Float> sizeCounts = new HashMap<>();
        Map<String, Set<String>> sizes = mCarSearchResultModel.getAvailableCarSizeIdToCarTypeNamesMap();
        if (sizes != null) {
            for (String sizeId : sizes.keySet()) {
                float count = 0;
                for (String name : sizes.get(sizeId)) {
                    Float price = typePrices.get(name);
                    if (price != null) {
                        count++;
                        if (!sizePrices.containsKey(sizeId) || price < sizePrices.get(sizeId)) {
                            sizePrices.put(sizeId, price);
                        }
                    }
                }
                sizeCounts.put(sizeId, count);
            }
        }
        mView.updateLowestPriceForCarSizeFilters(sizePrices, sizeCounts, LocaleUtils.getDisplayCurrencyCode());
    }

    /**
     * Counts the size's types that are selected: none gives UNCHECKED, all gives CHECKED, and any
     * other count gives PARTIAL_CHECKED. An empty set counts 0 and is UNCHECKED.
     */
    private CarFilterModel.CarSizeItemCheckedState checkedState(Set<String> carTypeNames) {
        int checked = 0;
        for (String name : carTypeNames) {
            if (mCarFilterModel.getSelectedCarTypeNameList().contains(name)) {
                checked++;
            }
        }
        if (checked == 0) {
            return CarFilterModel.CarSizeItemCheckedState.UNCHECKED;
        }
        return checked == carTypeNames.size() ? CarFilterModel.CarSizeItemCheckedState.CHECKED
                : CarFilterModel.CarSizeItemCheckedState.PARTIAL_CHECKED;
    }

    private Map<String, Float> lowestPricePerCarTypeName() {
        return CarDataProcessor.getLowestPriceForEachCarTypeName(solutions(), selectedAgencyLatLong(), mCarFilterModel,
                mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch());
    }

    /**
     * Filters the full solution list, not the last applied one, so loosening a filter can bring
     * cars back.
     */
    private List<CarSolution> filteredSolutions() {
        return CarDataProcessor.filterCarSolutions(solutions(), mCarFilterModel,
                mCarSearchResultModel.getCarInfoMetadataMap(), agencies(), isAirportSearch());
    }

    private List<CarSolution> solutions() {
        return mCarSearchResultModel.getSolutions();
    }

    private Map<String, RentalAgencies> agencies() {
        return mCarSearchResultModel.getRentalAgenciesInfoMetadataMap();
    }

    private String searchType() {
        return mCarSearchResultModel.getOriginSearchLocationType();
    }

    private boolean isAirportSearch() {
        return mCarSearchModel.isAirPortSearch();
    }

    private LatLong selectedAgencyLatLong() {
        CarSolution selected = mCarSearchResultModel.getSelectedCarAgency();
        // Null when no agency is selected on the map, or when the selected one has no pickup
        // location.
        return selected != null && selected.getPickupLocation() != null ? selected.getPickupLocation().getLatLong() : null;
    }

    /**
     * Rounds up to whole units before formatting, e.g. 42.01 becomes 43; null stays null, so the
     * view can show no price.
     */
    private static String formatPrice(Float price) {
        return price == null ? null : LocaleUtils.getFormattedCurrency((int) Math.ceil(price));
    }
}
