/*
 * Declares the view side the presenter calls: getters for the current int state, customer ID and
 * OAuth token, a toggle setup call, and callbacks for a successful save, unavailable preferences,
 * and API errors tagged by an isPost flag.
 */
package com.fenlario.common.notification.preferences.api;

import com.fenlario.common.datalayer.common.error.DataLayerError;

/**
 * Interface definition for class implementation of view operations for notification preferences
 */
public interface INotificationPreferencesView {
  int getCurrentState();
  String getCustomerID();
  String getOAuthToken();
  void setupNotificationPreferencesToggle(final int userNotificationPreferences);
  void onNotificationPreferencesSaved();
  void onNotificationPreferencesUnavailable(final DataLayerError error);
  void onNotificationPreferencesApiError(final boolean isPost, final DataLayerError error);
}
