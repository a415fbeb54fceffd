package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingPersonalizeExperienceFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * Fragment-scoped per personalize experience fragment. Its Builder extends b.a typed to that
 * fragment.
 */
@FragmentScope
public interface OnBoardingPersonalizeExperienceFragmentSubComponent extends b<OnBoardingPersonalizeExperienceFragment> {

    abstract class Builder extends b.a<OnBoardingPersonalizeExperienceFragment> {}
}
