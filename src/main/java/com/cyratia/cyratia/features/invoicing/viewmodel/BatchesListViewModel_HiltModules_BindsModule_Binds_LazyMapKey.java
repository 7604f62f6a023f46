/*
 * Keeps a typed BatchesListViewModel field beside the class's fully qualified name, the string the
 * lazy class key uses.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

public final class BatchesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BatchesListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.BatchesListViewModel";
}
