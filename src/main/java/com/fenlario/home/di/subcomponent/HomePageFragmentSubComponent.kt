/*
 * Fragment-scoped Dagger subcomponent that injects HomePageFragment using HomePageFragmentModule.
 * HomePageFragmentBuilderModule binds its Builder into the injector map, and the Builder receives
 * the fragment instance before building.
 */
package com.fenlario.home.di.subcomponent

import com.fenlario.di.scopes.FragmentScope
import com.fenlario.home.di.module.HomePageFragmentModule
import com.fenlario.home.fragment.HomePageFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent(modules = [HomePageFragmentModule::class])
interface HomePageFragmentSubComponent : AndroidInjector<HomePageFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<HomePageFragment>()
}
