/*
 * Dagger component in activity scope that injects a FavoriteActivity from the bindings exposed by
 * an ActivitySubcomponent. Its builder needs both the subcomponent and the activity before
 * build().
 */
package com.fenlario.common.travelerpayment.di.component

import com.fenlario.common.di.subcomponent.ActivitySubcomponent
import com.fenlario.common.favoritesearch.activity.FavoriteActivity
import com.fenlario.di.scopes.ActivityScope
import dagger.BindsInstance
import dagger.Component

@ActivityScope
@Component(dependencies = [ActivitySubcomponent::class])
interface FavoriteActivityComponent {

    fun inject(activity: FavoriteActivity)

    @Component.Builder
    interface Builder {

        fun appSubcomponent(subcomponent: ActivitySubcomponent) : Builder

        // @BindsInstance makes this exact FavoriteActivity injectable into objects that the
        // component creates.
        @BindsInstance
        fun activity(activity: FavoriteActivity) : Builder

        fun build() : FavoriteActivityComponent
    }
}
