/*
 * Declares the full-results fragment view that a results presenter receives in init. Through it
 * the presenter refreshes the solution list, rebuilds the UI from the search and result models,
 * sets the list footer and price-alert panel, and reaches the host activity and list view.
 */
package com.fenlario.cars.search.api;

import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.api.IViewDidAppearListener;

public interface ICarsFullResultsFragmentView {

    FragmentActivity getActivity();

    void updateSolutionList(CarSearchResultModel searchResults);

    void updateUI(CarSearchModel searchModel,
                  CarSearchResultModel searchResultModel,
                  IViewDidAppearListener viewModelInterface);

    void onSetForDestinationAndDate(boolean canRender);

    void setupCarsResultsListViewFooter(CarSearchResultModel results);

    String setupPriceAlert(View footerView, View alertPanel, boolean animate,
                           CarSearchModel searchModel, CarSearchResultModel searchResultModel);

    void updatePriceAlertEmail(String email);

    ListView getListView();
}
