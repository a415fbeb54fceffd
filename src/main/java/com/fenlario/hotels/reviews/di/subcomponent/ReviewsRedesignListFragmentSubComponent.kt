/*
 * Fragment-scoped Dagger subcomponent that injects ReviewsRedesignListFragment; its Builder is the
 * factory the builder module puts into the Android injector map.
 */
package com.fenlario.hotels.reviews.di.subcomponent

import com.fenlario.di.scopes.FragmentScope
import com.fenlario.hotels.reviews.fragment.ReviewsRedesignListFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@FragmentScope
@Subcomponent
interface ReviewsRedesignListFragmentSubComponent : AndroidInjector<ReviewsRedesignListFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<ReviewsRedesignListFragment>()

}
