/*
 * Declares the hook a Hilt component uses to inject the fields of an InvoiceDetailActivity.
 */
package com.cyratia.cyratia.features.invoicing.view;

public interface InvoiceDetailActivity_GeneratedInjector {
  void injectInvoiceDetailActivity(InvoiceDetailActivity invoiceDetailActivity);
}
