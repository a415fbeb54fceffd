/*
 * Declares LearnMoreFragmentSubComponent as a child of the including component and puts its
 * Builder into dagger-android's injector factory map, keyed by the LearnMoreFragment class.
 */
package com.fenlario.learnmore.di.module;

import com.fenlario.learnmore.di.subcomponent.LearnMoreFragmentSubComponent;
import com.fenlario.learnmore.fragment.LearnMoreFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module (subcomponents = LearnMoreFragmentSubComponent.class)
public abstract class LearnMoreFragmentBuilderModule {

    // This binding type-checks because AndroidInjector.Builder implements AndroidInjector.Factory.
    @Binds
    @IntoMap
    @ClassKey(LearnMoreFragment.class)
    abstract AndroidInjector.Factory<?> bind(LearnMoreFragmentSubComponent.Builder builder);
}
