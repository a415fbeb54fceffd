package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingVerticalSelectionFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Fragment-scoped per vertical selection fragment. Its Builder extends AndroidInjector.Builder typed to that fragment.
 */
@FragmentScope
public interface OnBoardingVerticalSelectionFragmentSubComponent extends AndroidInjector<OnBoardingVerticalSelectionFragment> {

    abstract class Builder extends AndroidInjector.Builder<OnBoardingVerticalSelectionFragment> {}
}
