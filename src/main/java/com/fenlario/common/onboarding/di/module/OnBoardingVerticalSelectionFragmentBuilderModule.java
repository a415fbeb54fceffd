package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingVerticalSelectionFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class OnBoardingVerticalSelectionFragmentBuilderModule {

    /**
     * Exposes the vertical selection subcomponent builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bind(OnBoardingVerticalSelectionFragmentSubComponent.Builder builder);
}
