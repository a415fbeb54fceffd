/*
 * Data source behind the car results screen. It is initialised from a Bundle, runs the search, and
 * reports results to observers registered with addApiObserver. It also holds the current search,
 * result and booking models, handles price changes and sold-out solutions, price alerts and
 * discount codes, and is released through onDestroy.
 */
package com.fenlario.cars.search.api;

import android.os.Bundle;

import com.fenlario.car.api.response.details.CarSolution;
import com.fenlario.cars.dataobjects.CarBookingDataObject;
import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.common.api.response.tripwatcher.PriceAlertHistoryRS;
import com.fenlario.common.api.response.tripwatcher.PriceAlertPersistedEmailRS;
import com.fenlario.common.datalayer.common.rx.HwSimpleSubscriber;
import com.fenlario.common.datalayer.common.rx.HwSubscriber;

import java.util.List;

public interface ICarResultsDataLayer {
    /**
     * Returns a boolean, so callers can learn whether the Bundle was usable before they start a
     * search.
     */
    boolean init( Bundle arguments );

    /**
     * Observers added here receive the search outcome through ICarResultsApiObserver. Each add
     * should be matched by removeApiObserver so that a torn-down screen stops receiving callbacks.
     */
    void addApiObserver(ICarResultsApiObserver observer);

    void removeApiObserver(ICarResultsApiObserver observer);

    void startCarSearchRequestTask();

    CarSearchModel getCarSearchModel();

    CarSearchResultModel getCarSearchResultModel();

    /**
     * Returns a boolean for the given solution, while soldOut returns nothing, so only the price
     * check gives the caller a result to act on.
     */
    boolean priceChanged( CarSolution carSolution );

    void soldOut( CarSolution carSolution );

    CarBookingDataObject getBookingData();

    void onDestroy();

    void persistPriceAlertEmail(String email);

    /**
     * These two methods return their results through the subscriber passed in rather than as a
     * return value, so callers get the answer asynchronously.
     */
    void requestPersistedPriceAlertEmail(HwSimpleSubscriber<PriceAlertPersistedEmailRS> resultsSubscriber);

    void isPriceAlertWasSetForDestinationAndDate(String email, HwSubscriber<PriceAlertHistoryRS> resultsSubscriber);

    void sendPriceAlertRequest(String email, String persistedEmail, boolean persistedEmailChecked);

    void savePriceAlertSubmision(String postReservationFlow);

    void requestDiscountCode(IDiscountCodeObserver discountCodeObserver);

    boolean isDiscountCodeDeleted();

    void deleteDiscountCode();

    void dismissDiscountCode();

    boolean isActiveDiscountCode();

    /**
     * Receives the already sorted list together with a flag for the refine option list's scroll
     * position; the sorting itself happens before this call.
     */
    void sortSolutionList(List<CarSolution> sortedCarSolutionList, boolean isRefineOptionListScrolledToTop);
}
