package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHomeTownFragmentSubComponent;

import dagger.android.b;

public abstract class OnBoardingHomeTownFragmentBuilderModule {

    /**
     * Exposes the home town fragment subcomponent builder under the b.b_2 type.
     */
    abstract b.b_2<?> bind(OnBoardingHomeTownFragmentSubComponent.Builder builder);
}
