/*
 * Dagger module that registers HomePageFragmentSubComponent and binds its Builder into the
 * AndroidInjector factory map under the HomePageFragment class key, so injecting that fragment
 * goes through this subcomponent.
 */
package com.fenlario.home.di.module

import com.fenlario.home.di.subcomponent.HomePageFragmentSubComponent
import com.fenlario.home.fragment.HomePageFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module(subcomponents = [(HomePageFragmentSubComponent::class)])
abstract class HomePageFragmentBuilderModule {

    @Binds
    @IntoMap
    @ClassKey(HomePageFragment::class)
    abstract fun bind(builder: HomePageFragmentSubComponent.Builder): AndroidInjector.Factory<*>
}
