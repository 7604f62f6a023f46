/*
 * Declares the hook a Hilt component uses to inject the fields of an InvoicePayNowActivityBase.
 */
package com.cyratia.cyratia.features.invoices.view;

public interface InvoicePayNowActivityBase_GeneratedInjector {
  void injectInvoicePayNowActivityBase(InvoicePayNowActivityBase invoicePayNowActivityBase);
}
