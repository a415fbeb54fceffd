/*
 * Declares through an abstract method that the traveler-info fragment subcomponent builder serves
 * as an AndroidInjector factory.
 */
package com.fenlario.common.traveler.di.module;

import com.fenlario.common.traveler.di.subcomponent.TravelerInfoFragmentMVPSubComponent;

import dagger.android.AndroidInjector;

public abstract class TravelerInfoFragmentMVPBuilderModule {
    abstract AndroidInjector.Factory<?> bind(TravelerInfoFragmentMVPSubComponent.Builder component);
}
