/*
 * Registers the AddPoiFragment subcomponent builder in the dagger-android injector map under the
 * AddPoiFragment class key. Injecting that fragment then creates its subcomponent through this
 * builder.
 */
package com.fenlario.common.poi.di.module

import com.fenlario.common.poi.di.subcomponent.AddPoiFragmentSubComponent
import com.fenlario.common.poi.fragment.AddPoiFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class AddPoiFragmentBuilderModule {

    @Binds
    @IntoMap
    @ClassKey(AddPoiFragment::class)
    internal abstract fun bind(builder: AddPoiFragmentSubComponent.Builder): AndroidInjector.Factory<*>
}
