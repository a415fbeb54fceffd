/*
 * Dagger component for the delete-account confirmation screen: the builder takes the shared
 * ActivitySubcomponent, which supplies upstream bindings, and the activity instance itself, and
 * build() then gives an injector for that activity.
 */
package com.fenlario.help.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.help.activity.DeleteAccountConfirmationActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = ActivitySubcomponent.class)
public interface DeleteAccountConfirmationActivityComponent {
    void inject(DeleteAccountConfirmationActivity activity);

    @Component.Builder
    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent subcomponent);

        @BindsInstance
        Builder activity(DeleteAccountConfirmationActivity activity);

        DeleteAccountConfirmationActivityComponent build();
    }
}
