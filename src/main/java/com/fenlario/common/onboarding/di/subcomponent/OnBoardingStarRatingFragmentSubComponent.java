package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingStarRatingFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * Fragment-scoped per star rating fragment. Its Builder extends b.a typed to that fragment.
 */
@FragmentScope
public interface OnBoardingStarRatingFragmentSubComponent extends b<OnBoardingStarRatingFragment> {

    abstract class Builder extends b.a<OnBoardingStarRatingFragment> {}
}
