/*
 * Activity-scoped Dagger subcomponent that injects HwSplashActivity with HwSplashActivityModule.
 * Its builder takes the parent ActivitySubcomponent and the activity before build().
 */
package com.fenlario.common.splashscreen.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.splashscreen.activity.HwSplashActivity;
import com.fenlario.common.splashscreen.di.module.HwSplashActivityModule;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules =  {
        HwSplashActivityModule.class
})
public interface HwSplashActivityComponent {

    void inject(HwSplashActivity splashActivity);

    @Subcomponent.Builder
    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
        /**
         * The instance given here is the one the module binds as the splash screen navigator.
         */
        Builder activity(HwSplashActivity activity);

        HwSplashActivityComponent build();
    }

}
