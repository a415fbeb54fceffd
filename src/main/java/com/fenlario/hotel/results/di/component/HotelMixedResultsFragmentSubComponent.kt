/*
 * Fragment-scoped injector for HotelNewMixedResultsFragment; its nested Builder is the factory
 * type that HotelMixedResultsFragmentBuilderModule binds.
 */
package com.fenlario.hotel.results.di.component

import com.fenlario.di.scopes.FragmentScope
import com.fenlario.hotel.results.fragment.HotelNewMixedResultsFragment
import dagger.android.AndroidInjector

@FragmentScope
interface HotelMixedResultsFragmentSubComponent : AndroidInjector<HotelNewMixedResultsFragment> {
    override fun inject(instance: HotelNewMixedResultsFragment)

    abstract class Builder : AndroidInjector.Builder<HotelNewMixedResultsFragment>()
}
