/*
 * Declares the Dagger component for DeleteAccountActivity: its builder binds the activity
 * instance, requires an ActivitySubcomponent as the dependency, and the built component injects
 * the activity.
 */
package com.fenlario.help.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.help.activity.DeleteAccountActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = ActivitySubcomponent.class)
public interface DeleteAccountActivityComponent {
    void inject(DeleteAccountActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder activity(DeleteAccountActivity activity);

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        DeleteAccountActivityComponent build();
    }
}
