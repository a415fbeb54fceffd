/*
 * Declares an activity-scoped component for the onboarding activity: its Builder takes the
 * activity and an ActivitySubcomponent, then build() yields a component whose inject accepts that
 * activity.
 */
package com.fenlario.common.onboarding.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.onboarding.activity.OnBoardingActivity;
import com.fenlario.di.scopes.ActivityScope;

@ActivityScope
public interface OnBoardingActivityComponent {

    interface Builder {
        Builder activity(OnBoardingActivity onBoardingActivity);
        Builder appSubcomponent(ActivitySubcomponent activitySubcomponent);
        OnBoardingActivityComponent build();
    }

    void inject(OnBoardingActivity onBoardingActivity);

}
