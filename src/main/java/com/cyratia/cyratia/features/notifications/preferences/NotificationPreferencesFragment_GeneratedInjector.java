/*
 * Declares one entry point that fills injected fields of a NotificationPreferencesFragment.
 */
package com.cyratia.cyratia.features.notifications.preferences;

public interface NotificationPreferencesFragment_GeneratedInjector {
  void injectNotificationPreferencesFragment(NotificationPreferencesFragment notificationPreferencesFragment);
}
