/*
 * Declares the fragment-scoped subcomponent that injects AddPoiFragment using
 * AddPoiFragmentModule. Its Builder is the one the builder module puts into the injector map.
 */
package com.fenlario.common.poi.di.subcomponent

import com.fenlario.common.poi.di.module.AddPoiFragmentModule
import com.fenlario.common.poi.fragment.AddPoiFragment
import com.fenlario.di.scopes.FragmentScope
import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(modules = [AddPoiFragmentModule::class])
@FragmentScope
interface AddPoiFragmentSubComponent : AndroidInjector<AddPoiFragment> {

    override fun inject(poi: AddPoiFragment)

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<AddPoiFragment>() {

    }
}
