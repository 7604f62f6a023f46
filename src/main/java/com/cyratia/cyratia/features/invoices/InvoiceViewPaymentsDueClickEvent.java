package com.cyratia.cyratia.features.invoices;

/**
 * Event with no fields; its type alone signals the click.
 */
public class InvoiceViewPaymentsDueClickEvent {

  public InvoiceViewPaymentsDueClickEvent() {
    // no fields to set.
  }
}
