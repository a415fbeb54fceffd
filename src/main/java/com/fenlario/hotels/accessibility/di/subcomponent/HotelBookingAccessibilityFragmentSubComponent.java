/*
 * Fragment-scoped Dagger subcomponent that injects HotelBookingAccessibilityFragment. Its Builder
 * extends AndroidInjector.Builder, which lets the matching builder module bind it as an injector
 * factory.
 */
package com.fenlario.hotels.accessibility.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.accessibility.fragment.HotelBookingAccessibilityFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelBookingAccessibilityFragmentSubComponent extends AndroidInjector<HotelBookingAccessibilityFragment> {

    @SuppressWarnings("unused")
    abstract class Builder extends AndroidInjector.Builder<HotelBookingAccessibilityFragment> {}
}
