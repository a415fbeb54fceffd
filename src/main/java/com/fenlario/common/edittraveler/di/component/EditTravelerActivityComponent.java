/*
 * Declares an activity-scoped injection component: its builder needs the parent
 * ActivitySubcomponent and the activity before build(), and inject then fills that activity's
 * dependencies.
 */
package com.fenlario.common.edittraveler.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.edittraveler.activity.EditTravelerActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface EditTravelerActivityComponent {
    void inject(EditTravelerActivity activity);

    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
        Builder activity(EditTravelerActivity activity);
        EditTravelerActivityComponent build();

    }
}
