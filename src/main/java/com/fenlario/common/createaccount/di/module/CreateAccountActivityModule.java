/*
 * Binds the two create-account interfaces to their concrete classes, so injection sites can ask
 * for ICreateAccountPresenter or ICreateAccountDataLayer.
 */
package com.fenlario.common.createaccount.di.module;

import com.fenlario.common.createaccount.activity.api.ICreateAccountDataLayer;
import com.fenlario.common.createaccount.activity.api.ICreateAccountPresenter;
import com.fenlario.common.createaccount.model.CreateAccountDataLayer;
import com.fenlario.common.createaccount.presenter.CreateAccountPresenter;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module()
public abstract class CreateAccountActivityModule {

    /**
     * Activity scope gives one presenter and one data layer per component instance, so repeated
     * injections within that component share them.
     */
    @ActivityScope
    @Binds
    public abstract ICreateAccountPresenter bindCreateAccountPresenter(CreateAccountPresenter createAccountPresenter);

    @ActivityScope
    @Binds
    public abstract ICreateAccountDataLayer bindCreateAccountDataLayer(CreateAccountDataLayer createAccountDataLayer);
}
