/*
 * Declares the single hook that injects dependencies into a SelectRecipientsActivity.
 */
package com.cyratia.cyratia.features.messages.view;

public interface SelectRecipientsActivity_GeneratedInjector {
  void injectSelectRecipientsActivity(SelectRecipientsActivity selectRecipientsActivity);
}
