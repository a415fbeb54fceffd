/*
 * Fragment-scoped bindings that resolve the presenter interface to EditProfilePresenter and the
 * view interface to EditProfileFragment, one instance of each per fragment subcomponent.
 */
package com.fenlario.common.editprofile.di.module;

import com.fenlario.common.editprofile.fragment.EditProfileFragment;
import com.fenlario.common.editprofile.fragment.IEditProfileView;
import com.fenlario.common.editprofile.presenter.EditProfilePresenter;
import com.fenlario.common.editprofile.presenter.IEditProfilePresenter;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditProfileFragmentModule {

    @Binds
    @FragmentScope
    public abstract IEditProfilePresenter bindEditProfilePresenter(EditProfilePresenter editProfilePresenter);

    /**
     * The fragment is available as a binding because AndroidInjector.Builder seeds the fragment
     * being injected.
     */
    @Binds
    @FragmentScope
    public abstract IEditProfileView bindEditProfileView(EditProfileFragment editProfileFragment);

}
