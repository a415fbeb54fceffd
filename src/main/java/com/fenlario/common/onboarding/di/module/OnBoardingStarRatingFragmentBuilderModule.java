package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.di.subcomponent.OnBoardingStarRatingFragmentSubComponent;

import dagger.android.b;

public abstract class OnBoardingStarRatingFragmentBuilderModule {

    /**
     * Exposes the star rating fragment subcomponent builder under the b.b_2 type.
     */
    abstract b.b_2<?> bind(OnBoardingStarRatingFragmentSubComponent.Builder builder);
}
