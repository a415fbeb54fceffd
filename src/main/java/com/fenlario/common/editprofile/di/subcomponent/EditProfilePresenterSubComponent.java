/*
 * Fragment-scoped subcomponent with no modules and no builder inputs; inject fills the presenter's
 * members from bindings inherited from its parent.
 */
package com.fenlario.common.editprofile.di.subcomponent;

import com.fenlario.common.editprofile.presenter.EditProfilePresenter;
import com.fenlario.di.scopes.FragmentScope;

import dagger.Subcomponent;

@FragmentScope
@Subcomponent
public interface EditProfilePresenterSubComponent {

    @Subcomponent.Builder
    interface Builder{
        EditProfilePresenterSubComponent build();
    }

    void inject(EditProfilePresenter presenter);
}
