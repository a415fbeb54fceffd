package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingWelcomeFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * Fragment-scoped per welcome fragment. Its Builder extends b.a typed to that fragment.
 */
@FragmentScope
public interface OnBoardingWelcomeFragmentSubComponent extends b<OnBoardingWelcomeFragment> {

    abstract class Builder extends b.a<OnBoardingWelcomeFragment> {}
}
