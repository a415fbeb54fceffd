package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomeFragmentSubComponent;

import dagger.android.b;

public abstract class OnBoardingWelcomeFragmentBuilderModule {

    /**
     * Exposes the welcome fragment subcomponent builder under the b.b_2 type.
     */
    abstract b.b_2<?> bind(OnBoardingWelcomeFragmentSubComponent.Builder builder);
}
