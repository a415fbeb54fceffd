/*
 * Fragment-scoped Dagger subcomponent that injects AccessibilityFragment. Its Builder extends
 * AndroidInjector.Builder so the builder module can bind it as an injector factory.
 */
package com.fenlario.hotels.accessibility.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.hotels.accessibility.fragment.AccessibilityFragment;

import dagger.android.AndroidInjector;

@FragmentScope
public interface AccessibilityFragmentSubComponent extends AndroidInjector<AccessibilityFragment> {

    @SuppressWarnings("unused")
    abstract class Builder extends AndroidInjector.Builder<AccessibilityFragment> {}
}
