/*
 * Declares a fragment-scoped binding from HotelNewMixedResultsFragment to IHotelMixedResultsView,
 * so consumers of the view interface receive the fragment instance itself.
 */
package com.fenlario.hotel.results.di.module

import com.fenlario.di.scopes.FragmentScope
import com.fenlario.hotel.results.fragment.HotelNewMixedResultsFragment
import com.fenlario.hotels.results.api.IHotelMixedResultsView

abstract class HotelMixedResultsFragmentModule {

    @FragmentScope
    abstract fun bindHotelMixedResultsFragment(fragmentMixedResultsFragment : HotelNewMixedResultsFragment): IHotelMixedResultsView
}
