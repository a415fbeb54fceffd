package com.fenlario.myaccount.di.module;

import com.fenlario.common.myaccount.activity.api.IMyAccountNavigator;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.myaccount.activity.MyAccountActivity;

/**
 * Binds the activity as the navigator so that presenters can navigate.
 */
public abstract class MyAccountActivityModule {

    /**
     * Activity-scoped, so everything in one activity scope shares that activity as its navigator.
     */
    @ActivityScope
    public abstract IMyAccountNavigator bindMyAccountNavigator(MyAccountActivity myAccountActivity);

}
