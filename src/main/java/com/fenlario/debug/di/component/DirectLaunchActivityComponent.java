/*
 * Declares an @ActivityScope component for DirectLaunchActivity: its Builder takes the activity
 * and an ActivitySubcomponent, build creates the component, and inject fills that activity.
 */
package com.fenlario.debug.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.debug.activity.DirectLaunchActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface DirectLaunchActivityComponent {
    interface Builder {
        Builder activity(DirectLaunchActivity activity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        DirectLaunchActivityComponent build();
    }

    void inject(DirectLaunchActivity directLaunchActivity);
}
