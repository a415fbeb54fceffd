/*
 * Makes Dagger hand out the concrete presenter wherever the presenter interface is injected, and
 * registers the presenter subcomponent so its builder can be injected.
 */
package com.fenlario.common.notification.preferences.di.module;

import com.fenlario.common.notification.preferences.api.INotificationPreferencesPresenter;
import com.fenlario.common.notification.preferences.di.subcomponent.NotificationPreferencesPresenterSubComponent;
import com.fenlario.common.notification.preferences.presenter.NotificationPreferencesPresenter;
import com.fenlario.di.scopes.ActivityScope;

import dagger.Binds;
import dagger.Module;

@Module(subcomponents = {NotificationPreferencesPresenterSubComponent.class})
public abstract class NotificationPreferencesActivityModule {

    // The concrete presenter is built by its injectable constructor, and the activity scope keeps
    // one instance per scoped component.
    @Binds
    @ActivityScope
    public abstract INotificationPreferencesPresenter bindNotificationPreferencesPresenter(NotificationPreferencesPresenter pPresenter);
}
