/*
 * Maps the MyAccountInfoFragment subcomponent builder to an AndroidInjector factory, so the
 * fragment can be injected.
 */
package com.fenlario.myaccountinfo.di.module;

import com.fenlario.myaccountinfo.di.subcomponent.MyAccountInfoFragmentSubComponent;

import dagger.android.AndroidInjector;

public abstract class MyAccountInfoFragmentBuilderModule {

    abstract AndroidInjector.Factory<?> bind(MyAccountInfoFragmentSubComponent.Builder builder);
}
