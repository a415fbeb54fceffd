/*
 * Declares an activity-scoped component for GuestInfoActivity. Its Builder takes the activity and
 * an ActivitySubcomponent before build(), and inject receives the activity to fill.
 */
package com.fenlario.home.guest.di.component

import com.fenlario.common.di.subcomponent.ActivitySubcomponent
import com.fenlario.di.scopes.ActivityScope
import com.fenlario.home.guest.GuestInfoActivity

@ActivityScope
interface GuestInfoActivityComponent {

    interface Builder {
        fun activity(activity: GuestInfoActivity?): Builder
        fun appSubcomponent(subcomponent: ActivitySubcomponent?): Builder
        fun build(): GuestInfoActivityComponent
    }

    fun inject(guestInfoActivity: GuestInfoActivity?)
}
