/*
 * Dagger subcomponent with no modules of its own that fills a TripSummaryPresenter's injected
 * members from its parent's bindings.
 */
package com.fenlario.common.trips.di.subcomponent

import com.fenlario.common.trips.presenter.TripSummaryPresenter

import dagger.Subcomponent

@Subcomponent(modules = [])
interface TripSummaryPresenterSubcomponent {

    fun inject(presenter: TripSummaryPresenter)

    @Subcomponent.Builder
    interface Builder {
        fun build(): TripSummaryPresenterSubcomponent
    }
}
