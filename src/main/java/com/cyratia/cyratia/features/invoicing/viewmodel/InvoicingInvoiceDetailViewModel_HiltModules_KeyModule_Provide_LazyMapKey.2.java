package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link InvoicingInvoiceDetailViewModel} type.
 */
public final class InvoicingInvoiceDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the fully qualified name of InvoicingInvoiceDetailViewModel, because the lazy map
   * matches entries by this string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingInvoiceDetailViewModel";

  /**
   * Never read; its type keeps the view model class referenced, so shrinking cannot strip the
   * class this name points to.
   */
  static InvoicingInvoiceDetailViewModel keepFieldType;
}
