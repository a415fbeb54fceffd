package com.fenlario.common.leanplum.integration.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.leanplum.LeanPlumVariablesActivity;
import com.fenlario.di.scopes.ActivityScope;

/**
 * Component that injects the members of LeanPlumVariablesActivity.
 */
@ActivityScope
public interface LeanPlumVariablesActivityComponent {
    /**
     * Sets the activity's fields. Call it only on a component built for that activity.
     */
    void inject(LeanPlumVariablesActivity leanPlumVariablesActivity);

    // Builder that takes the activity and the activity subcomponent supplying its dependencies
    interface Builder {
        Builder activity(LeanPlumVariablesActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        LeanPlumVariablesActivityComponent build();
    }
}
