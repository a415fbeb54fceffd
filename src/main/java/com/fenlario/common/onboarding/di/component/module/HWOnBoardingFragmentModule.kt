/*
 * Binds the tracking-helper interface to its concrete class in fragment scope, so each fragment
 * subcomponent hands out one shared helper instance.
 */
package com.fenlario.common.onboarding.di.component.module

import com.fenlario.common.onboarding.helper.HWOnBoardingTrackingHelper
import com.fenlario.common.onboarding.helper.IHWOnBoardingTrackingHelper
import com.fenlario.di.scopes.FragmentScope
import dagger.Binds
import dagger.Module

@Module
abstract class HWOnBoardingFragmentModule {

    @Binds
    @FragmentScope
    abstract fun bindHWOnBoardingTrackingHelper(helper: HWOnBoardingTrackingHelper): IHWOnBoardingTrackingHelper

}
