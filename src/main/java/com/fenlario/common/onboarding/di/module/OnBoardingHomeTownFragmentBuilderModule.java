package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingHomeTownFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class OnBoardingHomeTownFragmentBuilderModule {

    /**
     * Exposes the home town fragment subcomponent builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bind(OnBoardingHomeTownFragmentSubComponent.Builder builder);
}
