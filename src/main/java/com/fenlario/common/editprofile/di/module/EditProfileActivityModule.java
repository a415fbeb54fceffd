/*
 * Binds IEditProfileNavigator to EditProfileActivity.
 */
package com.fenlario.common.editprofile.di.module;

import com.fenlario.common.editprofile.activity.EditProfileActivity;
import com.fenlario.common.editprofile.activity.api.IEditProfileNavigator;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class EditProfileActivityModule {

    /**
     * Requests for the navigator inside the activity scope receive the activity instance given to
     * the component builder.
     */
    @Binds
    @ActivityScope
    public abstract IEditProfileNavigator bindsEditProfileNavigator(EditProfileActivity activity);

}
