/*
 * Fragment-scoped injector for the home town fragment; its Builder extends AndroidInjector.Builder
 * typed to that fragment, like the other onboarding fragment subcomponents.
 */
package com.fenlario.common.onboarding.di.subcomponent;

import com.fenlario.common.onboarding.fragment.OnBoardingHomeTownFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface OnBoardingHomeTownFragmentSubComponent extends AndroidInjector<OnBoardingHomeTownFragment>{

    abstract class Builder extends AndroidInjector.Builder<OnBoardingHomeTownFragment> {}
}
