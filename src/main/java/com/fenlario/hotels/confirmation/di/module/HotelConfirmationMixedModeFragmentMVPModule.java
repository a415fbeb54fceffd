/*
 * Fragment-scoped binding that supplies HotelConfirmationMixedModePresenter wherever
 * IHotelConfirmationMixedModePresenter is requested, with one instance per fragment scope.
 */
package com.fenlario.hotels.confirmation.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.confirmation.api.IHotelConfirmationMixedModePresenter;
import com.fenlario.hotels.confirmation.presenter.HotelConfirmationMixedModePresenter;

public abstract class HotelConfirmationMixedModeFragmentMVPModule {
    @FragmentScope
    public abstract IHotelConfirmationMixedModePresenter bindHotelConfirmationMixedModePresenter(HotelConfirmationMixedModePresenter presenter);
}
