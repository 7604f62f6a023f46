/*
 * Ties a typed BatchesListViewModel field to the class-name string used as the KeyModule entry's
 * lazy map key.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

public final class BatchesListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BatchesListViewModel keepFieldType;
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.BatchesListViewModel";
}
