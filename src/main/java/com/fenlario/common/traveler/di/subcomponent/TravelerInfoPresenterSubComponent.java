/*
 * Fragment-scoped subcomponent. Its Builder creates it with no inputs, and inject fills the fields
 * of an existing TravelerInfoPresenter.
 */
package com.fenlario.common.traveler.di.subcomponent;

import com.fenlario.common.traveler.presenter.TravelerInfoPresenter;
import com.fenlario.di.scopes.FragmentScope;

@FragmentScope
public interface TravelerInfoPresenterSubComponent {

    interface Builder {
        TravelerInfoPresenterSubComponent build();
    }

    void inject(TravelerInfoPresenter presenter);

}
