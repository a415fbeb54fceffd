/*
 * Lets the presenter fill its own injected fields: its constructor builds this subcomponent and
 * calls inject on itself.
 */
package com.fenlario.common.notification.preferences.di.subcomponent;

import com.fenlario.common.notification.preferences.presenter.NotificationPreferencesPresenter;

import dagger.Subcomponent;

@Subcomponent
public interface NotificationPreferencesPresenterSubComponent {

    @Subcomponent.Builder
    interface Builder {
        NotificationPreferencesPresenterSubComponent build();
    }

    /**
     * Sets the injected fields on an instance that already exists.
     */
    void inject(NotificationPreferencesPresenter pPresenter);
}
