/*
 * Activity-scoped Dagger subcomponent that injects EditProfileActivity, using the navigator
 * binding and the fragment injector map from its two modules.
 */
package com.fenlario.common.editprofile.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.editprofile.activity.EditProfileActivity;
import com.fenlario.common.editprofile.di.module.EditProfileActivityModule;
import com.fenlario.common.editprofile.di.module.EditProfileFragmentBuilderModule;
import com.fenlario.di.scopes.ActivityScope;

import dagger.BindsInstance;
import dagger.Subcomponent;

@ActivityScope
@Subcomponent(modules = {EditProfileActivityModule.class, EditProfileFragmentBuilderModule.class})
public interface EditProfileActivityComponent {

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        Builder activity(EditProfileActivity activity);

        /**
         * Both bound instances must be set before build(), or Dagger's generated builder throws;
         * inject then fills the activity's members.
         */
        @BindsInstance
        Builder appSubcomponent(ActivitySubcomponent subcomponent);

        EditProfileActivityComponent build();
    }

    void inject(EditProfileActivity activity);

}
