/*
 * Binds the IHotelDetailsMixedModePresenter interface to the concrete
 * HotelDetailsMixedModePresenter under FragmentScope. It does this through an abstract method that
 * takes the implementation and returns the interface.
 */
package com.fenlario.hotels.details.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.details.api.IHotelDetailsMixedModePresenter;
import com.fenlario.hotels.details.presenter.HotelDetailsMixedModePresenter;

public abstract class HotelDetailsMixedModeFragmentModule {

    @FragmentScope
    public abstract IHotelDetailsMixedModePresenter bindHotelDetailsMixedModePresenter(HotelDetailsMixedModePresenter hotelDetailsMixedModePresenter);
}
