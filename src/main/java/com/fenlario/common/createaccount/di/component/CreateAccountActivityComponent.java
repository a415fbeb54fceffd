/*
 * Dagger component that builds the create-account activity's graph on top of ActivitySubcomponent,
 * taking presenter and data layer bindings from CreateAccountActivityModule and filling the
 * activity's @Inject fields.
 */
package com.fenlario.common.createaccount.di.component;

import com.fenlario.common.createaccount.activity.CreateAccountActivity;
import com.fenlario.common.createaccount.di.module.CreateAccountActivityModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(dependencies = ActivitySubcomponent.class, modules = CreateAccountActivityModule.class)
public interface CreateAccountActivityComponent {

    void inject(CreateAccountActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The activity is bound as an instance so the graph can supply it, and appSubcomponent
         * must also be given before build.
         */
        @BindsInstance
        Builder activity(CreateAccountActivity activity);

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        CreateAccountActivityComponent build();
    }
}
