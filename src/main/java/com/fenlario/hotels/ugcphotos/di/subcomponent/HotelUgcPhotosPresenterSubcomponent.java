/*
 * Fragment-scoped component whose inject method fills a HotelUgcPhotosPresenter's fields. Its
 * Builder needs no inputs before build().
 */
package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.presenter.HotelUgcPhotosPresenter;

@FragmentScope
public interface HotelUgcPhotosPresenterSubcomponent {
    void inject(HotelUgcPhotosPresenter hotelUgcPhotosPresenter);

    interface Builder {
        HotelUgcPhotosPresenterSubcomponent build();
    }
}
