/*
 * Ties a typed InvoicingCreateInvoiceViewModel field to the class-name string used as the
 * KeyModule entry's lazy map key.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

public final class InvoicingCreateInvoiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InvoicingCreateInvoiceViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateInvoiceViewModel";
}
