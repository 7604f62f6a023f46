/*
 * Declares the hook used to inject a PaymentsListActivity's fields.
 */
package com.cyratia.cyratia.features.payments.view;

public interface PaymentsListActivity_GeneratedInjector {
  void injectPaymentsListActivity(PaymentsListActivity paymentsListActivity);
}
