/*
 * Declares an abstract Dagger binding from the reviews list fragment subcomponent's Builder to an
 * AndroidInjector.Factory.
 */
package com.fenlario.hotels.reviews.di.module;

import com.fenlario.hotels.reviews.di.subcomponent.ReviewsListFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class ReviewsListFragmentBuilderModule {

    abstract AndroidInjector.Factory<?>
    bind(ReviewsListFragmentSubComponent.Builder builder);
}
