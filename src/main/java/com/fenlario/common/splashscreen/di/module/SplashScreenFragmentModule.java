/*
 * Maps the splash screen's presenter and view interfaces to their concrete classes in fragment
 * scope. Each fragment graph then hands out one presenter instance through ISplashScreenPresenter.
 */
package com.fenlario.common.splashscreen.di.module;

import com.fenlario.common.splashscreen.api.ISplashScreenFragment;
import com.fenlario.common.splashscreen.api.ISplashScreenPresenter;
import com.fenlario.common.splashscreen.fragment.SplashScreenFragment;
import com.fenlario.common.splashscreen.presenter.SplashScreenPresenter;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class SplashScreenFragmentModule {

    @Binds
    @FragmentScope
    public abstract ISplashScreenPresenter bindSplashScreenFragmenPresenter(SplashScreenPresenter splashScreenPresenter);

    /**
     * Lets the fragment graph supply the injected fragment wherever ISplashScreenFragment is
     * requested.
     */
    @Binds
    @FragmentScope
    public abstract ISplashScreenFragment bindSplashScreenFragment(SplashScreenFragment splashScreenFragment);
}
