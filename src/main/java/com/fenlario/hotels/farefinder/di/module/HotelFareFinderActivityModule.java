/*
 * Binds IHotelFareFinderPresenter to HotelFareFinderPresenter, so each activity-scoped component
 * holds one presenter instance.
 */
package com.fenlario.hotels.farefinder.di.module;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.hotels.farefinder.presenter.HotelFareFinderPresenter;
import com.fenlario.hotels.farefinder.presenter.IHotelFareFinderPresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HotelFareFinderActivityModule {
    @Binds
    @ActivityScope
    public abstract IHotelFareFinderPresenter bindHotelConfirmationMixedModeDataLayer(HotelFareFinderPresenter dataLayer);
}
