/*
 * Declares the hook a Hilt component uses to inject the fields of a CreateStripeAccountActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface CreateStripeAccountActivity_GeneratedInjector {
  void injectCreateStripeAccountActivity(CreateStripeAccountActivity createStripeAccountActivity);
}
