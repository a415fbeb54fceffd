/*
 * Supplies the trip summary screen's activity-scoped presenter and exposes MyTripsActivity through
 * the ITripSummaryActivity interface. The presenter receives that interface and a Provider of
 * TripSummaryPresenterSubcomponent builders, so it never depends on the concrete activity.
 */
package com.fenlario.common.trips.di.module

import com.fenlario.common.trips.activity.MyTripsActivity
import com.fenlario.common.trips.api.ITripSummaryActivity
import com.fenlario.common.trips.di.subcomponent.TripSummaryPresenterSubcomponent
import com.fenlario.common.trips.presenter.ITripSummaryPresenter
import com.fenlario.common.trips.presenter.TripSummaryPresenter
import com.fenlario.di.scopes.ActivityScope

import dagger.Module
import dagger.Provides

import javax.inject.Provider

@Module
class MyTripsActivityModule {

    /**
     * ActivityScope keeps one presenter per activity component, and the Provider hands out a fresh
     * builder on each get().
     */
    @Provides
    @ActivityScope
    @JvmName("providePresenter\$common_tripsummary_activity_release")
    internal fun providePresenter(subcomponentBuilder: Provider<TripSummaryPresenterSubcomponent.Builder>,
                         activity: ITripSummaryActivity): ITripSummaryPresenter {
        return TripSummaryPresenter(subcomponentBuilder, activity)
    }

    @ActivityScope
    @Provides
    @JvmName("provideTripSummaryActivity\$common_tripsummary_activity_release")
    internal fun provideTripSummaryActivity(activity: MyTripsActivity): ITripSummaryActivity {
        return activity
    }
}
