/*
 * Declares the single hook that injects dependencies into an EmailDetailActivity.
 */
package com.cyratia.cyratia.features.messages.view;

public interface EmailDetailActivity_GeneratedInjector {
  void injectEmailDetailActivity(EmailDetailActivity emailDetailActivity);
}
