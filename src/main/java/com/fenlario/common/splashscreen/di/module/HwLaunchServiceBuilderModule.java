/*
 * Registers the builder of HwLaunchServiceSubcomponent in Dagger's Android injector map, keyed by
 * HwLaunchService, so dagger.android can find it when that service is injected.
 */
package com.fenlario.common.splashscreen.di.module;

import com.fenlario.common.splashscreen.di.subcomponent.HwLaunchServiceSubcomponent;
import com.fenlario.common.splashscreen.utils.HwLaunchService;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { HwLaunchServiceSubcomponent.class })
public abstract class HwLaunchServiceBuilderModule {

    // The key must be the concrete service class, or the lookup finds no factory.
    @Binds
    @IntoMap
    @ClassKey(HwLaunchService.class)
    abstract AndroidInjector.Factory<?> bind(HwLaunchServiceSubcomponent.Builder builder);

}
