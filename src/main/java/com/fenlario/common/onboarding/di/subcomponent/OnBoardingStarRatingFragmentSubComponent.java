package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingStarRatingFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Fragment-scoped per star rating fragment. Its Builder extends AndroidInjector.Builder typed to that fragment.
 */
@FragmentScope
public interface OnBoardingStarRatingFragmentSubComponent extends AndroidInjector<OnBoardingStarRatingFragment> {

    abstract class Builder extends AndroidInjector.Builder<OnBoardingStarRatingFragment> {}
}
