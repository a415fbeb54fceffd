/*
 * Dagger module that builds the hotel mixed map presenter once per activity scope, passing in the
 * navigation controller, map helper, data layer, tracking and crash-reporting helpers, and a flag
 * for Google Play services.
 */
package com.fenlario.hotels.results.map.di.module

import com.fenlario.common.crashlytics.api.IHwCrashlytics
import com.fenlario.common.map.IHwMapHelper
import com.fenlario.common.omniture.api.IHwOmnitureHelper
import com.fenlario.di.scopes.ActivityScope
import com.fenlario.hotels.results.api.IHotelMixedMapPresenter
import com.fenlario.hotels.results.api.IHotelMixedResultsDataLayer
import com.fenlario.hotels.results.api.IHotelMixedResultsNavController
import com.fenlario.hotels.results.map.HotelMixedMapPresenter

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class HotelSearchMapModule
{
    @Provides
    @ActivityScope
    @JvmName("provideHotelMixedMapPresenter\$hotel_results_map_release")
    internal fun provideHotelMixedMapPresenter(
        controller : IHotelMixedResultsNavController,
        mapHelper: IHwMapHelper,
        dataLayer: IHotelMixedResultsDataLayer,
        trackingHelper: IHwOmnitureHelper,
        hwCrashlytics: IHwCrashlytics,
        @Named("GooglePlayService") isGooglePlayServicesAvailable : Boolean
    ) : IHotelMixedMapPresenter
    {
        // The Named Boolean binding is passed through unchanged.
        return HotelMixedMapPresenter(controller, mapHelper, dataLayer, trackingHelper, hwCrashlytics, isGooglePlayServicesAvailable)
    }
}
