/*
 * Declares an activity-scoped Dagger subcomponent with no modules of its own, built through its
 * Builder and used only to inject HWOnBoardingActivity.
 */
package com.fenlario.common.onboarding.di.component

import com.fenlario.common.di.subcomponent.ActivitySubcomponent
import com.fenlario.common.onboarding.activity.HWOnBoardingActivity
import com.fenlario.di.scopes.ActivityScope
import dagger.BindsInstance
import dagger.Subcomponent

@ActivityScope
@Subcomponent(modules = [])
interface HWOnBoardingActivityComponent {

    @Subcomponent.Builder
    interface Builder {
        fun activity(activity: HWOnBoardingActivity): HWOnBoardingActivityComponent.Builder

        /**
         * Puts the passed ActivitySubcomponent into this graph so the activity's members can
         * request it directly.
         */
        @BindsInstance
        fun appSubcomponent(subcomponent: ActivitySubcomponent): Builder

        fun build(): HWOnBoardingActivityComponent

    }

    fun inject(activity: HWOnBoardingActivity)

}
