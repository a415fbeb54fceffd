package com.fenlario.hotels.reviews.di.module;

import com.fenlario.hotels.reviews.di.subcomponent.ReviewsListFragmentSubComponent;

import dagger.android.b;

public abstract class ReviewsListFragmentBuilderModule {

    /**
     * Takes the fragment subcomponent's Builder as its only argument.
     */
    abstract b.b_2<?>
    bind(ReviewsListFragmentSubComponent.Builder builder);
}
