/*
 * Dagger component for the help-and-feedback screen: the builder takes the shared
 * ActivitySubcomponent, which supplies upstream bindings, and the activity instance, and build()
 * yields that activity's injector.
 */
package com.fenlario.help.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.help.activity.HelpAndFeedbackActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = ActivitySubcomponent.class)
public interface HelpAndFeedbackActivityComponent {
    void inject(HelpAndFeedbackActivity activity);

    @Component.Builder
    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent subcomponent);

        @BindsInstance
        Builder activity(HelpAndFeedbackActivity activity);

        HelpAndFeedbackActivityComponent build();
    }
}
