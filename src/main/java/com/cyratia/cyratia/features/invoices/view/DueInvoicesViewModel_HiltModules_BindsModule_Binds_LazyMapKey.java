/*
 * Holds the fully qualified DueInvoicesViewModel name, which serves as the string form of
 * BindsModule.binds' lazy class key.
 */
package com.cyratia.cyratia.features.invoices.view;

public final class DueInvoicesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoices.view.DueInvoicesViewModel";

  static DueInvoicesViewModel keepFieldType;
}
