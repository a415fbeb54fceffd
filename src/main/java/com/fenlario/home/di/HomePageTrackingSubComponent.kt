/*
 * Declares an injector for HomePageTrackingHelper, obtained through the nested Builder's build
 * method.
 */
package com.fenlario.home.di

import com.fenlario.home.helper.HomePageTrackingHelper

interface HomePageTrackingSubComponent {

    fun inject(instance: HomePageTrackingHelper)

    interface Builder {
        fun build(): HomePageTrackingSubComponent
    }
}
