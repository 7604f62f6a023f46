/*
 * Ties a typed InvoicingInvoiceDetailViewModel field to the class-name string used as the
 * KeyModule entry's lazy map key.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

public final class InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InvoicingInvoiceDetailViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel";
}
