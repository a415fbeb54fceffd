/*
 * Declares the presenter contract: init binds it to a view, saves arrive as an int toggle state,
 * onDestroy ends its use, and containsFlag tests that state.
 */
package com.fenlario.common.notification.preferences.api;

/**
 * Interface definition for Notification Preferences Presenter
 */
public interface INotificationPreferencesPresenter {
  void init(final INotificationPreferencesView view);
  void saveChangesButtonClicked(final int currentNotificationPreferencesToggleState);
  void onDestroy();
  boolean containsFlag(final int toggleState, final int flag);
}
