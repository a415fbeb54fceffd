/*
 * Declares an activity-scoped injector for HomePageActivity. Its Builder takes an
 * ActivitySubcomponent and the activity itself, and the built component fills in the activity's
 * dependencies through inject.
 */
package com.fenlario.home.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.home.activity.HomePageActivity;

@ActivityScope
public interface HomePageActivityComponent {

    interface Builder {
        Builder appSubcomponent(ActivitySubcomponent appSubcomponent);
        Builder activity(HomePageActivity activity);
        HomePageActivityComponent build();
    }

    void inject(HomePageActivity homePageActivity);
}
