/*
 * Declares the hook a Hilt component uses to inject the fields of a DueInvoicesActivity.
 */
package com.cyratia.cyratia.features.invoices.view;

public interface DueInvoicesActivity_GeneratedInjector {
  void injectDueInvoicesActivity(DueInvoicesActivity dueInvoicesActivity);
}
