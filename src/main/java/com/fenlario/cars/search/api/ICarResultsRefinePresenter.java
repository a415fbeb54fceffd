/*
 * Presenter contract for the refine screen, covering sort choice, the filter selections, group
 * expand and collapse, apply and reset, and the lifecycle callbacks. initPresenter supplies the
 * ICarResultsRefineView that the presenter drives.
 */
package com.fenlario.cars.search.api;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.comparator.CarSolutionComparator;
import com.fenlario.cars.dataobjects.CarFilterModel;

public interface ICarResultsRefinePresenter {

    void sortOptionClicked(CarSolutionComparator.CarViewSortOptions sortOptionClicked);

    void onCommonFilterItemSelected(CarFilterModel.FilterType filterType, String selectedValue, boolean filterChecked);

    void onFilterItemSelected(int groupPosition, int childPosition, String filterType, String value, boolean isChecked);

    void onGroupExpanded(int groupPosition);

    void onGroupCollapsed(int groupPosition);

    void onCardTypeFilterClicked(CarSolution.AcceptedCardType cardType);

    void onCarTypeFilterClicked(String carType, boolean isChecked);

    /**
     * Returns a boolean, while onRefineApplyButtonClicked returns nothing, so only this variant
     * reports an outcome to the caller.
     */
    boolean applyButtonClicked();

    void resetFilterText();

    void onResume();

    void onPause();

    void onBackPressed();

    void destroy();

    void onRefineApplyButtonClicked();

    /**
     * Hands over the view, so the other calls here rely on a view having been supplied through
     * this method first.
     */
    void initPresenter(ICarResultsRefineView carResultsRefineView);
}
