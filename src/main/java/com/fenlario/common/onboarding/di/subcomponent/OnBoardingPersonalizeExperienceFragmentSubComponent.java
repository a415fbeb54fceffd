package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Fragment-scoped per personalize experience fragment. Its Builder extends AndroidInjector.Builder typed to that
 * fragment.
 */
@FragmentScope
public interface OnBoardingPersonalizeExperienceFragmentSubComponent extends AndroidInjector<OnBoardingPersonalizeExperienceFragment> {

    abstract class Builder extends AndroidInjector.Builder<OnBoardingPersonalizeExperienceFragment> {}
}
