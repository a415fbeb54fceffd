package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingPersonalizeExperienceFragmentSubComponent;

import dagger.android.b;

public abstract class OnBoardingPersonalizeExperienceFragmentBuilderModule {

    /**
     * Exposes the personalize experience subcomponent builder under the b.b_2 type.
     */
    abstract b.b_2<?> bind(OnBoardingPersonalizeExperienceFragmentSubComponent.Builder builder);
}
