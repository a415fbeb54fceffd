/*
 * Binds the HwSplashActivity instance as ISplashScreenNavigator once per activity scope, so
 * navigator requests in that graph reach the activity itself.
 */
package com.fenlario.common.splashscreen.di.module;

import com.fenlario.common.splashscreen.activity.HwSplashActivity;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.splashscreen.api.ISplashScreenNavigator;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class HwSplashActivityModule {

    @Binds
    @ActivityScope
    public abstract ISplashScreenNavigator bindSplashScreenNavigator(HwSplashActivity splashActivity);

}
