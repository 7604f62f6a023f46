/*
 * Injection hook through which Hilt fills AlertCreateActivity's injected fields.
 */
package com.cyratia.cyratia.features.messages.view;

public interface AlertCreateActivity_GeneratedInjector {
  void injectAlertCreateActivity(AlertCreateActivity alertCreateActivity);
}
