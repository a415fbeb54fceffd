/*
 * Declares what a presenter implementation must offer. This covers lifecycle callbacks from start
 * through destroy, saving state to and initialising from a Bundle, and setters for search and
 * detail errors and for sold-out or changed-price outcomes. It also covers access to the search
 * and result models, agency-location disambiguation, refine and filter actions, discount-code
 * handling, and a map from size strings to lowest prices. Being an interface, it fixes only the
 * signatures; the order and effect of calls belong to implementations.
 */
package com.fenlario.cars.fullresults.presenter;

import android.os.Bundle;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarDisambiguationDialogListener;
import com.fenlario.common.booking.dataobjects.BookingErrorDataObject;
import com.fenlario.errors.ResultError;

import java.util.List;
import java.util.Map;

public interface ICarResultsActivityPresenter {
    void onPause();

    void soldOut();

    void priceChanged(CarSolution detailsData);

    void onStart();

    void onResume();

    void onDestroy();

    void onSaveInstanceState(Bundle bundle);

    boolean init(Bundle bundle);

    void setSearchError(ResultError error);

    void setDetailError(BookingErrorDataObject error);

    CarSearchResultModel getCarSearchResultModel();

    CarSearchModel getCarSearchModel();

    void setAmbiguationLocation(List<String> agencyOptions, List<String> agencyCodes);

    ICarDisambiguationDialogListener getDisambiguationDialogListener();

    void setSearchSaved();

    void onRefineViewCarsButtonClicked();

    void onResultsRefineButtonClicked();

    void onAgencyChangedFromMap();

    boolean areThereAnyFiltersApplied();

    boolean isCarSizeFilterChecked(String carSize);

    void onExposedSizeFilterApplied(String carSize, boolean isChecked);

    boolean isDiscountCodeDeleted();

    void deleteDiscountCode();

    void dismissDiscountCode();

    Map<String, Float> getLowestPriceForEachCarSize();
}
