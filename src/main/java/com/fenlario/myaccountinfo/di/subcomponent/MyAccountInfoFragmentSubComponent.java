/*
 * Fragment-scoped AndroidInjector for MyAccountInfoFragment. Its abstract Builder extends
 * AndroidInjector.Builder, which the builder module exposes as the injector factory.
 */
package com.fenlario.myaccountinfo.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.myaccountinfo.fragment.MyAccountInfoFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface MyAccountInfoFragmentSubComponent extends AndroidInjector<MyAccountInfoFragment> {

    abstract class Builder extends AndroidInjector.Builder<MyAccountInfoFragment> {
    }
}
