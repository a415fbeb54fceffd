/*
 * Declares an activity-scoped component that injects a CCPAActivity, and a builder that takes the
 * activity and an ActivitySubcomponent before build() returns the component.
 */
package com.fenlario.common.ccpa.di.component;

import com.fenlario.common.ccpa.activity.CCPAActivity;
import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface CCPAActivityComponent {

    void inject(CCPAActivity instance);

    interface Builder {

        Builder activity(CCPAActivity activity);

        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);

        CCPAActivityComponent build();

    }
}
