/*
 * Declares the single method that injects an InvoicePayNowActivity's dependencies.
 */
package com.cyratia.cyratia.features.invoices.view;

public interface InvoicePayNowActivity_GeneratedInjector {
  void injectInvoicePayNowActivity(InvoicePayNowActivity invoicePayNowActivity);
}
