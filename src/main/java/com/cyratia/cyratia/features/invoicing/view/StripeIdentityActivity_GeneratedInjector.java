/*
 * Declares the hook a Hilt component uses to inject the fields of a StripeIdentityActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface StripeIdentityActivity_GeneratedInjector {
  void injectStripeIdentityActivity(StripeIdentityActivity stripeIdentityActivity);
}
