/*
 * Declares an @ActivityScope component for DesignSandboxActivity: its Builder takes the activity
 * and an ActivitySubcomponent, build creates the component, and inject fills the activity.
 */
package com.fenlario.debug.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.debug.activity.DesignSandboxActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface DesignSandboxActivityComponent {
    interface Builder {
        Builder activity(DesignSandboxActivity activity);
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        DesignSandboxActivityComponent build();
    }

    void inject(DesignSandboxActivity designSandboxActivity);
}
