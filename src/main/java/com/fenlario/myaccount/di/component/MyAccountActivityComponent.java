/*
 * Declares the activity-scoped injection component for MyAccountActivity. Its Builder takes the
 * activity instance and an ActivitySubcomponent before build(), and inject fills the activity's
 * fields.
 */
package com.fenlario.myaccount.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.myaccount.activity.MyAccountActivity;

@ActivityScope
public interface MyAccountActivityComponent {
    void inject(MyAccountActivity myAccountActivity);

    interface Builder {
        Builder activity(MyAccountActivity myAccountActivity);
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
        MyAccountActivityComponent build();
    }
}
