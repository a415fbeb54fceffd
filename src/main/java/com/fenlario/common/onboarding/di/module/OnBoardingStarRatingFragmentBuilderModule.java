package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingStarRatingFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class OnBoardingStarRatingFragmentBuilderModule {

    /**
     * Exposes the star rating fragment subcomponent builder under the AndroidInjector.Factory type.
     */
    abstract AndroidInjector.Factory<?> bind(OnBoardingStarRatingFragmentSubComponent.Builder builder);
}
