package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingHomeTownFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.b;

/**
 * Fragment-scoped, so FragmentScope bindings live as long as one home town fragment's
 * subcomponent.
 */
@FragmentScope
public interface OnBoardingHomeTownFragmentSubComponent extends b<OnBoardingHomeTownFragment>{

    abstract class Builder extends b.a<OnBoardingHomeTownFragment> {}
}
