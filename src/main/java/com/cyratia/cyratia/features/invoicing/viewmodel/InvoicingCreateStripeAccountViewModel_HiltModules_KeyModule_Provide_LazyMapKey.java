/*
 * Ties a typed InvoicingCreateStripeAccountViewModel field to the fully qualified class-name
 * string used as the KeyModule entry's lazy map key.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

public final class InvoicingCreateStripeAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static InvoicingCreateStripeAccountViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.InvoicingCreateStripeAccountViewModel";
}
