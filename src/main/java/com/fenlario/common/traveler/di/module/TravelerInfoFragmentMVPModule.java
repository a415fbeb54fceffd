/*
 * Abstract module that exposes TravelerInfoPresenter as ITravelerInfoPresenter. The binding
 * carries FragmentScope, so one presenter exists per fragment scope.
 */
package com.fenlario.common.traveler.di.module;

import com.fenlario.common.traveler.api.ITravelerInfoPresenter;
import com.fenlario.common.traveler.presenter.TravelerInfoPresenter;
import com.fenlario.di.scopes.FragmentScope;

public abstract class TravelerInfoFragmentMVPModule {

    @FragmentScope
    public abstract ITravelerInfoPresenter bindTravelerInfoPresenter(TravelerInfoPresenter travelerInfoPresenter);

}
