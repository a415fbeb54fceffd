/*
 * Fragment-scoped subcomponent created for each HWOnBoardingFragment through its map-registered
 * Builder, which takes the fragment instance; HWOnBoardingFragmentModule supplies its
 * tracking-helper binding.
 */
package com.fenlario.common.onboarding.di.component.subcomponent

import com.fenlario.common.onboarding.di.component.module.HWOnBoardingFragmentModule
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment
import com.fenlario.common.onboarding.helper.HWOnBoardingTrackingHelper
import com.fenlario.di.scopes.FragmentScope

import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [HWOnBoardingFragmentModule::class])
interface HWOnBoardingFragmentSubComponent : AndroidInjector<HWOnBoardingFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HWOnBoardingFragment>()

    override fun inject(instance: HWOnBoardingFragment)
    fun inject(helper: HWOnBoardingTrackingHelper)
}
