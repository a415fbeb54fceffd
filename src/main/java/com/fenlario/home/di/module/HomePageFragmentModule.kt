/*
 * Dagger module that exposes the injected HomePageFragment itself as the IHomePageView, with one
 * instance per fragment scope.
 */
package com.fenlario.home.di.module

import com.fenlario.di.scopes.FragmentScope
import com.fenlario.home.api.IHomePageView
import com.fenlario.home.fragment.HomePageFragment
import dagger.Module
import dagger.Provides

@Module
class HomePageFragmentModule {

    @Provides
    @FragmentScope
    fun provideHomePageView(fragment: HomePageFragment): IHomePageView {
        return fragment
    }
}
