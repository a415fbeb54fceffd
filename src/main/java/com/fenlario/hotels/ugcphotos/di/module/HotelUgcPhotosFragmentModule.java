/*
 * Binds the IHotelUgcPhotosPresenter interface to HotelUgcPhotosPresenter, marked FragmentScope so
 * the binding lives with the fragment-scoped component.
 */
package com.fenlario.hotels.ugcphotos.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.api.IHotelUgcPhotosPresenter;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcPhotosPresenter;

public abstract class HotelUgcPhotosFragmentModule {
    @FragmentScope
    public abstract IHotelUgcPhotosPresenter bindHotelUgcPhotosPresenter(HotelUgcPhotosPresenter hotelUgcPhotosPresenter);
}
