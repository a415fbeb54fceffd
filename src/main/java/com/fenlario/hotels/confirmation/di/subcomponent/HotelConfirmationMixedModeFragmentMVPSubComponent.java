/*
 * Fragment-scoped injector for HotelConfirmationMixedModeFragmentMVP. The empty Builder inherits
 * seedInstance and build from AndroidInjector.Builder.
 */
package com.fenlario.hotels.confirmation.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.confirmation.fragment.HotelConfirmationMixedModeFragmentMVP;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HotelConfirmationMixedModeFragmentMVPSubComponent extends AndroidInjector<HotelConfirmationMixedModeFragmentMVP> {

    /**
     * The Builder is an abstract class rather than an interface because AndroidInjector.Builder is
     * itself an abstract class.
     */
    abstract class Builder extends AndroidInjector.Builder<HotelConfirmationMixedModeFragmentMVP> {
    }
}
