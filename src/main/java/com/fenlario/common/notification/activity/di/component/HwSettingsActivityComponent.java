/*
 * Declares the activity-scoped component contract: a builder must receive the activity and an
 * ActivitySubcomponent before build, and inject then fills the activity.
 */
package com.fenlario.common.notification.activity.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;
import com.fenlario.di.scopes.ActivityScope;
import com.fenlario.settings.activity.HwSettingsActivity;

@ActivityScope
public interface HwSettingsActivityComponent {

  void inject(HwSettingsActivity hwSettingsActivity);

  interface Builder {

    Builder activity(HwSettingsActivity activity);

    Builder appSubcomponent(ActivitySubcomponent subcomponent);

    HwSettingsActivityComponent build();
  }
}
