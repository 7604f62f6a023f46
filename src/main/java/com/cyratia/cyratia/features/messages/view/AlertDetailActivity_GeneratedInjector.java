/*
 * Injection hook through which Hilt fills AlertDetailActivity's injected fields.
 */
package com.cyratia.cyratia.features.messages.view;

public interface AlertDetailActivity_GeneratedInjector {
  void injectAlertDetailActivity(AlertDetailActivity alertDetailActivity);
}
