/*
 * Declares what a hotel fare-finder presenter offers: setup through init with the view, navigator,
 * search model and location inputs, lifecycle hooks, and requests that change or rerun the search.
 */
package com.fenlario.hotels.farefinder.presenter;

import com.fenlario.common.api.LatLong;
import com.fenlario.hotels.farefinder.api.IHotelFareFinderNavigator;
import com.fenlario.hotels.farefinder.view.IHotelFareFinderView;
import com.fenlario.hotels.model.search.HotelSearchModelDataObject;

public interface IHotelFareFinderPresenter {

    void init(IHotelFareFinderView hotelFareFinderView, IHotelFareFinderNavigator hotelFareFinderNavigation,
            HotelSearchModelDataObject hotelSearchModel, String universalSearchString, String destinationId, LatLong latLongData);

    void onResume();
    void onPause();
    /**
     * Takes raw latitude and longitude doubles, unlike init, which takes a LatLong.
     */
    void requestHotelSearchWithLocation(double latitude, double longitude);
    void setSearchType(String searchType);
    boolean isPostMidnightMode();
    boolean isPostMidnightSearch();
    void updateViewWithModifiedSearchCritera(HotelSearchModelDataObject searchModel);
}
