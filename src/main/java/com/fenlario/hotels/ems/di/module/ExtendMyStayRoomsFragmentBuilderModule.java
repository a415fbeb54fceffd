/*
 * Exposes the rooms-fragment subcomponent Builder as a wildcard AndroidInjector.Factory through
 * one package-private abstract method.
 */
package com.fenlario.hotels.ems.di.module;

import com.fenlario.hotels.ems.di.subcomponent.ExtendMyStayRoomsFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class ExtendMyStayRoomsFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(ExtendMyStayRoomsFragmentSubComponent.Builder builder);
}
