/*
 * Service-scoped Dagger subcomponent that injects HwLaunchService. Its AndroidInjector builder
 * receives the service instance and is registered by the launch service builder module.
 */
package com.fenlario.common.splashscreen.di.subcomponent;

import com.fenlario.common.splashscreen.utils.HwLaunchService;
import com.fenlario.di.scopes.ServiceScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@ServiceScope
@Subcomponent
public interface HwLaunchServiceSubcomponent extends AndroidInjector<HwLaunchService> {

    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HwLaunchService> { }

}
