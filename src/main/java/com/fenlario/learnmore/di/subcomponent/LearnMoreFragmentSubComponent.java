/*
 * A fragment-scoped subcomponent that injects a LearnMoreFragment. Its Builder, through
 * AndroidInjector.Builder, binds the fragment instance before it builds the injector.
 */
package com.fenlario.learnmore.di.subcomponent;

import com.fenlario.di.scopes.FragmentScope;
import com.fenlario.learnmore.fragment.LearnMoreFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent
public interface LearnMoreFragmentSubComponent extends AndroidInjector<LearnMoreFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LearnMoreFragment> {

    }
}
