package com.fenlario.help.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.help.activity.DeleteAccountActivity;

/**
 * Activity-scoped component. Its Builder needs both the activity and the ActivitySubcomponent
 * before build().
 */
@ActivityScope
public interface DeleteAccountActivityComponent {
    void inject(DeleteAccountActivity activity);

    interface Builder {
        Builder activity(DeleteAccountActivity activity);

        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        DeleteAccountActivityComponent build();
    }
}
