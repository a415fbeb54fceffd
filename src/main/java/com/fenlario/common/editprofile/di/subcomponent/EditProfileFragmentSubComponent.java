/*
 * Fragment-scoped subcomponent that injects EditProfileFragment with bindings from
 * EditProfileFragmentModule.
 */
package com.fenlario.common.editprofile.di.subcomponent;

import com.fenlario.common.editprofile.di.module.EditProfileFragmentModule;
import com.fenlario.common.editprofile.fragment.EditProfileFragment;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@FragmentScope
@Subcomponent(modules = EditProfileFragmentModule.class)
public interface EditProfileFragmentSubComponent extends AndroidInjector<EditProfileFragment> {

    /**
     * AndroidInjector.Builder supplies the seed setter taking the fragment instance before
     * build().
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditProfileFragment> { }

}
