/*
 * Dagger component in activity scope that injects MyTripsActivity. It draws on an
 * ActivitySubcomponent dependency, and its builder must receive that subcomponent and the activity
 * before build().
 */
package com.fenlario.common.travelerpayment.di.component

import com.fenlario.common.di.subcomponent.ActivitySubcomponent
import com.fenlario.common.trips.activity.MyTripsActivity
import com.fenlario.di.scopes.ActivityScope
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [ActivitySubcomponent::class])
interface MyTripsActivityComponent {

    fun inject(activity: MyTripsActivity)

    @Component.Builder
    interface Builder {

        fun appSubcomponent(subcomponent: ActivitySubcomponent) : Builder

        @BindsInstance
        fun activity(activity: MyTripsActivity) : Builder

        fun build() : MyTripsActivityComponent
    }
}
