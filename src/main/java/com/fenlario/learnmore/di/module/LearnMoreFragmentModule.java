/*
 * Maps ILearnMorePresenter to LearnMorePresenter for whichever component includes this module,
 * with one presenter per fragment-scope instance.
 */
package com.fenlario.learnmore.di.module;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.learnmore.presenter.ILearnMorePresenter;
import com.fenlario.learnmore.presenter.LearnMorePresenter;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class LearnMoreFragmentModule {

    @Binds
    @FragmentScope
    public abstract ILearnMorePresenter bindLearnMorePresenter(LearnMorePresenter presenter);
}
