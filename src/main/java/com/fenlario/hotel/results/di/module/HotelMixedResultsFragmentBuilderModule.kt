/*
 * Lets the mixed-results subcomponent Builder be supplied wherever a generic
 * AndroidInjector.Factory is requested.
 */
package com.fenlario.hotel.results.di.module

import com.fenlario.hotel.results.di.component.HotelMixedResultsFragmentSubComponent
import dagger.android.AndroidInjector

abstract class HotelMixedResultsFragmentBuilderModule {

    abstract fun bind(builder: HotelMixedResultsFragmentSubComponent.Builder): AndroidInjector.Factory<*>
}
