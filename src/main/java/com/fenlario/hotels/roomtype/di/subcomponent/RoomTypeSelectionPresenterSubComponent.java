/*
 * A FragmentScope component whose inject fills a RoomTypeSelectionPresenter's fields. Its Builder
 * takes no inputs and only offers build().
 */
package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.presenter.RoomTypeSelectionPresenter;

@FragmentScope
public interface RoomTypeSelectionPresenterSubComponent {
    void inject(RoomTypeSelectionPresenter presenter);

    interface Builder {
        RoomTypeSelectionPresenterSubComponent build();
    }
}
