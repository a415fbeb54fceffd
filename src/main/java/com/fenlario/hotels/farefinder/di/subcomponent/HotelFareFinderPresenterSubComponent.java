/*
 * Subcomponent that HotelFareFinderPresenter builds inside its own constructor to inject its
 * @Inject fields.
 */
package com.fenlario.hotels.farefinder.di.subcomponent;

import com.fenlario.hotels.farefinder.presenter.HotelFareFinderPresenter;

import dagger.Subcomponent;

@Subcomponent
public interface HotelFareFinderPresenterSubComponent {

    void inject(HotelFareFinderPresenter presenter);


    @Subcomponent.Builder
    interface Builder{
        HotelFareFinderPresenterSubComponent build();
    }
}
