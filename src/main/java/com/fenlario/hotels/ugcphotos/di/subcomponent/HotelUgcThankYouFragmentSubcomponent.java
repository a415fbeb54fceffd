package com.fenlario.hotels.ugcphotos.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.ugcphotos.fragment.HotelUgcThankYouFragment;

import dagger.android.b;

/**
 * Fragment-scoped subcomponent for HotelUgcThankYouFragment; its Builder is the one the builder
 * module binds.
 */
@FragmentScope
public interface HotelUgcThankYouFragmentSubcomponent extends b<HotelUgcThankYouFragment> {
    abstract class Builder extends b.a<HotelUgcThankYouFragment> {}
}
