/*
 * Abstract module with two fragment-scoped bindings. TravelerInfoListFragmentMVP is bound as
 * ITravelerInfoListView, and TravelerInfoListPresenter as ITravelerInfoListPresenter, so code
 * asking for either interface gets the concrete class.
 */
package com.fenlario.common.traveler.di.module;

import com.fenlario.common.traveler.api.ITravelerInfoListPresenter;
import com.fenlario.common.traveler.api.ITravelerInfoListView;
import com.fenlario.common.traveler.fragment.TravelerInfoListFragmentMVP;
import com.fenlario.common.traveler.presenter.TravelerInfoListPresenter;
import com.fenlario.di.scopes.FragmentScope;

public abstract class TravelerInfoListFragmentMVPModule {

    /**
     * The fragment itself is the view implementation, so within one scope the injected view and
     * the fragment are the same object.
     */
    @FragmentScope
    public abstract ITravelerInfoListView bindMyAccountInfoFragment(TravelerInfoListFragmentMVP travelerInfoListFragment);

    @FragmentScope
    public abstract ITravelerInfoListPresenter bindTravelerInfoListPresenter(TravelerInfoListPresenter travelerInfoListPresenter);

}
