package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Fragment-scoped per welcome fragment. Its Builder extends AndroidInjector.Builder typed to that fragment.
 */
@FragmentScope
public interface OnBoardingWelcomeFragmentSubComponent extends AndroidInjector<OnBoardingWelcomeFragment> {

    abstract class Builder extends AndroidInjector.Builder<OnBoardingWelcomeFragment> {}
}
