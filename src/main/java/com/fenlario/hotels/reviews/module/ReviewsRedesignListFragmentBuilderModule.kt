/*
 * Registers the fragment's subcomponent with Dagger Android injection: the map entry keyed by
 * ReviewsRedesignListFragment's class exposes the subcomponent Builder as that fragment's injector
 * factory.
 */
package com.fenlario.hotels.reviews.module

import com.fenlario.hotels.reviews.di.subcomponent.ReviewsRedesignListFragmentSubComponent
import com.fenlario.hotels.reviews.fragment.ReviewsRedesignListFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module(subcomponents = [
    ReviewsRedesignListFragmentSubComponent::class
])
abstract class ReviewsRedesignListFragmentBuilderModule {

    @Binds
    @IntoMap
    @ClassKey(ReviewsRedesignListFragment::class)
    abstract fun bind(builder: ReviewsRedesignListFragmentSubComponent.Builder): AndroidInjector.Factory<*>

}
