/*
 * Exposes the builder of the activity-level subcomponent from the application component.
 */
package com.fenlario.common.di.component;

import com.fenlario.common.di.subcomponent.ActivitySubcomponent;

public interface IHwAppComponent {
    ActivitySubcomponent.Builder getAppSubcomponentBuilder();
}
