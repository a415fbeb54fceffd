/*
 * Dagger module that binds the delete-account activity and presenter to their interfaces, so any
 * injection site asking for either interface gets the activity-scoped concrete object.
 */
package com.fenlario.help.di.component;

import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.help.DeleteAccountPresenter;
import com.fenlario.help.activity.DeleteAccountActivity;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class DeleteAccountActivityModule {

    @ActivityScope
    @Binds
    public abstract IDeleteAccountActivity bindDeleteAccountActivity(DeleteAccountActivity deleteAccountActivity);

    @ActivityScope
    @Binds
    public abstract IDeleteAccountActivityPresenter bindDeleteAccountActivityPresenter(DeleteAccountPresenter deleteAccountPresenter);

}
