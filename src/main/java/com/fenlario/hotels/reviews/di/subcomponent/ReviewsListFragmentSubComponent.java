/*
 * Fragment-scoped Dagger subcomponent that injects ReviewsListFragment. Its nested Builder is the
 * type that the builder module binds as the injector factory.
 */
package com.fenlario.hotels.reviews.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.reviews.fragment.ReviewsListFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface ReviewsListFragmentSubComponent extends AndroidInjector<ReviewsListFragment> {

    abstract class Builder extends AndroidInjector.Builder<ReviewsListFragment> {}
}
