/*
 * Contract the car results screen gives to its presenters: it receives search, filter and error
 * updates as model objects, reports its UI state, and exposes Android objects such as the Activity
 * and FragmentManager. Map selection, refine-panel events and discount-banner display also pass
 * through it. Several methods share their signatures with Android or with other interfaces here,
 * so one class can satisfy them without extra code.
 */
package com.fenlario.cars.search.api;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.dataobjects.ICarFilterModel;
import com.fenlario.cars.model.CarSizeFilterItemModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.discount.DiscountCodeHelper;
import com.fenlario.common.search.dataobjects.SearchResultModel;
import com.fenlario.errors.ResultError;

import java.util.List;

public interface ICarResultsActivityView {
    void setSlidingAnchoredIfCollapsed();

    void setLoadingPosition( float xPosition );

    void searchChanged( CarSearchModel carSearch );

    void initSlidingLayout( boolean shouldHideSlidingLayout );

    /**
     * Takes the same three models as onSearchDone, so callers pass the current search, result and
     * filter objects together in both cases.
     */
    void updateSearchResults( CarSearchModel model, CarSearchResultModel resultModel, ICarFilterModel filterModel );

    void onSearchDone( CarSearchModel searchModel, CarSearchResultModel carSearchResultModel, ICarFilterModel carFilter );

    void showSearchError( ResultError error );

    void updateExposedFilterButtonsView(List<CarSizeFilterItemModel> items);

    /**
     * Returns the sliding panel's state as a plain int. The meaning of each value is defined by
     * whatever implements the panel.
     */
    int getSlidePanelLayoutState();

    void init( CarSearchModel carSearchModel );

    String getFavoriteId();

    String getActiveFragmentOmnitureAppState();

    void showListFragment();

    void disableRefineButton();

    void enableRefineButton();

    void onExposedFilterEvent(String buttonText, boolean filterSet);

    /**
     * isFinishing(), finish() and getSupportFragmentManager() have the same signatures as methods
     * of an AndroidX FragmentActivity, so such an activity can implement them with its inherited
     * versions.
     */
    boolean isFinishing();

    void refreshShortcuts();

    void finish();

    FragmentManager getSupportFragmentManager();

    Activity getActivity();

    void onFirstItemVisible( boolean isVisible );

    void onViewAttached();

    void onViewDidAppear();

    void onRefineViewCarsButtonClicked();

    void onSearchWithAmbiguation( List<String> originList, List<String> destinationList );

    void allSelectedSolutionsSoldOut( CarSearchResultModel solutions );

    void onFilterChanged( CarSearchResultModel solutions );

    /**
     * The Runnable is a callback handed to the implementation; this interface does not fix when it
     * runs or whether it runs at all.
     */
    void selectAgencyOnMap( CarSearchResultModel solutions, CarSolution selectedCarSolution, Runnable onMarkersFetched );

    void unSelectAgencyOnMap( CarSearchResultModel searchResultModel );

    void onRefineFragmentDisplayed();

    void applyFilter(CarSearchResultModel carSearchResult);

    boolean isDrawerCollapsed();

    View getRefineButton();

    boolean shouldAllowClickEvent();

    void setActionBarTitle(String actionBarTitle, String actionBarSubTitle);

    void dismissDiscountCodeBanner();

    void showDiscountCodeBanner(DiscountCodeHelper discountCodeHelper);

    void showDetailsError( ResultError error );

    /**
     * Same signature as ICarResultsApiObserver.dataError, so a class implementing both interfaces
     * handles both with one method.
     */
    void dataError(ResultError error);

    void showWarning( String message, SearchResultModel.DealStatus dealStatus );

    String getOmnitureAppState();

    Fragment getCurrentListFragment();

    Fragment getRefineFragment();
}
