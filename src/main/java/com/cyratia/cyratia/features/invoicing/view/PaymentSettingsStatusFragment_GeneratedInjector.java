/*
 * Declares the hook a Hilt component uses to inject the fields of a PaymentSettingsStatusFragment.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface PaymentSettingsStatusFragment_GeneratedInjector {
  void injectPaymentSettingsStatusFragment(PaymentSettingsStatusFragment paymentSettingsStatusFragment);
}
