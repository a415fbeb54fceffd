/*
 * Maps the onboarding activity itself to IOnBoardingNavController, so the activity acts as the
 * onboarding navigator within its activity scope.
 */
package com.fenlario.common.onboarding.di.module;

import com.fenlario.common.onboarding.activity.OnBoardingActivity;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.onboarding.IOnBoardingNavController;

public abstract class OnBoardingActivityModule {

    @ActivityScope
    public abstract IOnBoardingNavController bindOnBoardingNavigator(OnBoardingActivity onBoardingActivity);

}
