/*
 * Fragment-scoped Dagger subcomponent that injects SplashScreenFragment. Its AndroidInjector
 * builder receives the fragment instance and is registered by the fragment builder module.
 */
package com.fenlario.common.splashscreen.di.subcomponent;

import com.fenlario.common.splashscreen.fragment.SplashScreenFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent
public interface SplashScreenFragmentSubComponent extends AndroidInjector<SplashScreenFragment> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashScreenFragment> { }
}
