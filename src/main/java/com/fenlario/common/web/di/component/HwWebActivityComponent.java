/*
 * Declares an activity-scoped injection entry point for HwWebActivity, whose Builder takes the
 * activity and an ActivitySubcomponent before build returns the component.
 */
package com.fenlario.common.web.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.web.activity.HwWebActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface HwWebActivityComponent {
    void inject(HwWebActivity hwWebActivity);

    interface Builder {
        HwWebActivityComponent.Builder activity(HwWebActivity hwWebActivity);

        HwWebActivityComponent.Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);

        HwWebActivityComponent build();
    }
}
