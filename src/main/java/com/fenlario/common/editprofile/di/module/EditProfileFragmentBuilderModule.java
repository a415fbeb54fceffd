/*
 * Registers the fragment subcomponent's builder in Dagger-android's injector factory map under the
 * EditProfileFragment class key.
 */
package com.fenlario.common.editprofile.di.module;

import com.fenlario.common.editprofile.di.subcomponent.EditProfileFragmentSubComponent;
import com.fenlario.common.editprofile.fragment.EditProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = EditProfileFragmentSubComponent.class)
public abstract class EditProfileFragmentBuilderModule {

    /**
     * Injecting an EditProfileFragment looks up this entry and builds a fresh fragment
     * subcomponent for that fragment.
     */
    @Binds
    @IntoMap
    @ClassKey(EditProfileFragment.class)
    abstract AndroidInjector.Factory<?> bind(EditProfileFragmentSubComponent.Builder builder);
}
