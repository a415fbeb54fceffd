package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperienceFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class OnBoardingPersonalizeExperienceFragmentBuilderModule {

    /**
     * Exposes the personalize experience subcomponent builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bind(OnBoardingPersonalizeExperienceFragmentSubComponent.Builder builder);
}
