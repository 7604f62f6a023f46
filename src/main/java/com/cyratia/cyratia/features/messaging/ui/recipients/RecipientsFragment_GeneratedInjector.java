/*
 * Declares the single hook through which a component injects RecipientsFragment's members.
 */
package com.cyratia.cyratia.features.messaging.ui.recipients;

public interface RecipientsFragment_GeneratedInjector {
  void injectRecipientsFragment(RecipientsFragment recipientsFragment);
}
