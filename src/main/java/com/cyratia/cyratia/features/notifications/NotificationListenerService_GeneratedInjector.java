/*
 * Declares the single method through which a component injects a NotificationListenerService's
 * members.
 */
package com.cyratia.cyratia.features.notifications;

public interface NotificationListenerService_GeneratedInjector {
  void injectNotificationListenerService(NotificationListenerService notificationListenerService);
}
