/*
 * Declares an activity-scoped component contract: a Builder that takes the sign-in activity and an
 * ActivitySubcomponent, and an inject method that fills that activity's fields.
 */
package com.fenlario.common.signin.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.signin.activity.SignInActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface SignInActivityComponent {
    interface Builder {
        Builder activity(SignInActivity signInActivity);

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        SignInActivityComponent build();
    }

    void inject(SignInActivity signInActivity);
}
