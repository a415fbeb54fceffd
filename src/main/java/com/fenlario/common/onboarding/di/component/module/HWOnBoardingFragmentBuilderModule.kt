/*
 * Adds the fragment subcomponent's builder to dagger.android's injector map under
 * HWOnBoardingFragment's class, so that fragment can be injected by a class lookup.
 */
package com.fenlario.common.onboarding.di.component.module

import com.fenlario.common.onboarding.di.component.subcomponent.HWOnBoardingFragmentSubComponent
import com.fenlario.common.onboarding.fragment.HWOnBoardingFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module(subcomponents = [(HWOnBoardingFragmentSubComponent::class)])
abstract class HWOnBoardingFragmentBuilderModule {

    /**
     * Valid as a Binds because AndroidInjector.Builder implements AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(HWOnBoardingFragment::class)
    abstract fun bind(builder: HWOnBoardingFragmentSubComponent.Builder): AndroidInjector.Factory<*>
}
