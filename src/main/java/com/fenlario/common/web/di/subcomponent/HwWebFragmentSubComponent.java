/*
 * Fragment-scoped injector for HwWebFragment; its Builder inherits AndroidInjector.Builder, which
 * seeds the fragment instance and builds the injector.
 */
package com.fenlario.common.web.di.subcomponent;

import com.fenlario.common.web.fragment.HwWebFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.android.AndroidInjector;

@FragmentScope
public interface HwWebFragmentSubComponent extends AndroidInjector<HwWebFragment> {
    abstract class Builder extends AndroidInjector.Builder<HwWebFragment> {}
}
