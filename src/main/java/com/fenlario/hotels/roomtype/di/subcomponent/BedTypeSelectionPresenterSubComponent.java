/*
 * A FragmentScope component whose inject fills a BedTypeSelectionPresenter's fields. Its Builder
 * takes no inputs and only offers build().
 */
package com.fenlario.hotels.roomtype.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.roomtype.presenter.BedTypeSelectionPresenter;

@FragmentScope
public interface BedTypeSelectionPresenterSubComponent {
    void inject(BedTypeSelectionPresenter presenter);

    interface Builder {
        BedTypeSelectionPresenterSubComponent build();
    }
}
