/*
 * Declares the activity-scoped injector for CalendarActivity, with a builder that needs the
 * activity and the shared ActivitySubcomponent before build() creates the component.
 */
package com.fenlario.home.calendar.di.component

import com.fenlario.common.di.subcomponent.ActivitySubcomponent
import com.fenlario.di.scopes.ActivityScope
import com.fenlario.home.calendar.CalendarActivity

@ActivityScope
interface CalendarActivityComponent {

    fun inject(activity: CalendarActivity)

    interface Builder {
        fun build(): CalendarActivityComponent

        fun activity(activity: CalendarActivity): CalendarActivityComponent.Builder

        fun appSubcomponent(subcomponent: ActivitySubcomponent): CalendarActivityComponent.Builder
    }
}
