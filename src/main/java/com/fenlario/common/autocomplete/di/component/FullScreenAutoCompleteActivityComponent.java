/*
 * Declares the activity-scoped Dagger subcomponent that injects FullScreenAutoCompleteActivity and
 * uses AutoCompleteModule, so the activity gets one auto complete data source for each component
 * that is built.
 */
package com.fenlario.common.autocomplete.di.component;

import com.fenlario.common.autocomplete.activity.FullScreenAutoCompleteActivity;
import com.fenlario.common.autocomplete.di.module.AutoCompleteModule;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

@Subcomponent(modules = {
        AutoCompleteModule.class
})
@ActivityScope
public interface FullScreenAutoCompleteActivityComponent {
    void inject(FullScreenAutoCompleteActivity activity);

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(FullScreenAutoCompleteActivity activity);
        /**
         * Both builder inputs are bound as injectable instances of their own type, and build()
         * fails if either one was not set.
         */
        @BindsInstance
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
        FullScreenAutoCompleteActivityComponent build();
    }

}
