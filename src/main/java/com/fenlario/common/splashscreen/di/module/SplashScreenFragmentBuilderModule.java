/*
 * Registers the builder of SplashScreenFragmentSubComponent in Dagger's Android injector map,
 * keyed by SplashScreenFragment, so dagger.android finds a factory when that fragment is injected.
 */
package com.fenlario.common.splashscreen.di.module;

import com.fenlario.common.splashscreen.di.subcomponent.SplashScreenFragmentSubComponent;
import com.fenlario.common.splashscreen.fragment.SplashScreenFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = { SplashScreenFragmentSubComponent.class })
public abstract class SplashScreenFragmentBuilderModule {

    // The key must name the concrete fragment class, or injecting it finds no factory.
    @Binds
    @IntoMap
    @ClassKey(SplashScreenFragment.class)
    abstract AndroidInjector.Factory<?> bind(SplashScreenFragmentSubComponent.Builder builder);

}
