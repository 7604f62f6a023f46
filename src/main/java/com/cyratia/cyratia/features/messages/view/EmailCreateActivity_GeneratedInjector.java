/*
 * Declares the hook that injects dependencies into EmailCreateActivity.
 */
package com.cyratia.cyratia.features.messages.view;

public interface EmailCreateActivity_GeneratedInjector {
  void injectEmailCreateActivity(EmailCreateActivity emailCreateActivity);
}
