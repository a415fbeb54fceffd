/*
 * Declares through an abstract method that the traveler list fragment subcomponent builder serves
 * as an AndroidInjector factory.
 */
package com.fenlario.common.traveler.di.module;

import com.fenlario.common.traveler.di.subcomponent.TravelerInfoListFragmentMVPSubComponent;

import dagger.android.AndroidInjector;

public abstract class TravelerInfoListFragmentMVPBuilderModule {
    abstract AndroidInjector.Factory<?> bind(TravelerInfoListFragmentMVPSubComponent.Builder component);
}
