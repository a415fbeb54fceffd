package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingVerticalSelectionFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * Fragment-scoped per vertical selection fragment. Its Builder extends b.a typed to that fragment.
 */
@FragmentScope
public interface OnBoardingVerticalSelectionFragmentSubComponent extends b<OnBoardingVerticalSelectionFragment> {

    abstract class Builder extends b.a<OnBoardingVerticalSelectionFragment> {}
}
