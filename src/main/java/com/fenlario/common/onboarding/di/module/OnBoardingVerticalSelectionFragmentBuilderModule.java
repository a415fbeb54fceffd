package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionFragmentSubComponent;

import dagger.android.b;

public abstract class OnBoardingVerticalSelectionFragmentBuilderModule {

    /**
     * Exposes the vertical selection subcomponent builder under the b.b_2 type.
     */
    abstract b.b_2<?> bind(OnBoardingVerticalSelectionFragmentSubComponent.Builder builder);
}
