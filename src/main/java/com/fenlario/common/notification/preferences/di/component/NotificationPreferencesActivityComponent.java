/*
 * Declares an activity-scoped component with one inject method for NotificationPreferencesActivity
 * and a chaining Builder that takes the activity and an ActivitySubcomponent before build()
 * returns the component.
 */
package com.fenlario.common.notification.preferences.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.common.notification.preferences.activity.NotificationPreferencesActivity;
import com.fenlario.di.scopes.ActivityScope;

/**
 * Dagger activity component for Notification Preferences Activity
 */

@ActivityScope
public interface NotificationPreferencesActivityComponent {

  void inject(final NotificationPreferencesActivity activity);

  interface Builder {
    Builder activity(NotificationPreferencesActivity activity);
    Builder appSubcomponent(ActivitySubcomponent component);
    NotificationPreferencesActivityComponent build();
  }
}
