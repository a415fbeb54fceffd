package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingWelcomeFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class OnBoardingWelcomeFragmentBuilderModule {

    /**
     * Exposes the welcome fragment subcomponent builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bind(OnBoardingWelcomeFragmentSubComponent.Builder builder);
}
