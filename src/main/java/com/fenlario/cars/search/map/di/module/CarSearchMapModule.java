/*
 * Builds the car search map presenter and its map helper from their collaborators through two
 * static provider methods. The presenter method takes a helper as a parameter, so a caller passes
 * in the helper built by the second method. The boolean it takes is the value qualified by the
 * name "GooglePlayService".
 */
package com.fenlario.cars.search.map.di.module;

import com.fenlario.cars.dataobjects.CarSearchResultModel;
import com.fenlario.cars.model.search.CarSearchModel;
import com.fenlario.cars.search.api.ICarResultsActivityView;
import com.fenlario.cars.search.api.ICarSearchMapHelper;
import com.fenlario.cars.search.api.ICarSearchMapPresenter;
import com.fenlario.cars.search.map.CarSearchMapHelper;
import com.fenlario.cars.search.map.CarSearchMapPresenter;
import com.fenlario.common.crashlytics.api.IHwCrashlytics;
import com.fenlario.common.map.IHwMapHelper;
import com.fenlario.common.omniture.api.IHwOmnitureHelper;
import com.fenlario.di.scopes.ActivityScope;

import javax.inject.Named;

public class CarSearchMapModule {

    @ActivityScope
    static ICarSearchMapPresenter provideCarSearchMapPresenter(ICarResultsActivityView activityView, CarSearchModel carSearchModel,
                                                               CarSearchResultModel resultModel, ICarSearchMapHelper carSearchMapHelper,
                                                               IHwOmnitureHelper trackingHelper, @Named("GooglePlayService") boolean isGooglePlayServicesAvailable) {
        // Creates a new presenter on every call, passing all six arguments to the constructor in
        // the same order; nothing here caches the result.
        return new CarSearchMapPresenter(activityView, carSearchModel, resultModel, carSearchMapHelper, trackingHelper, isGooglePlayServicesAvailable);
    }

    /**
     * Creates a new map helper from the shared map helper and crash reporter; its result is the
     * helper the presenter method above consumes.
     */
    @ActivityScope
    static ICarSearchMapHelper provideCarSearchMapHelper(IHwMapHelper hwMapHelper, IHwCrashlytics hwCrashlytics) {
        return new CarSearchMapHelper(hwMapHelper, hwCrashlytics);
    }
}
