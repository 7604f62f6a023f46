package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link ListTabViewModelNoStripeMigration} type.
 */
public final class ListTabViewModelNoStripeMigration_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the key used by the binds module for the same class, or the two maps disagree.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration";

  /**
   * Never read; keeps the view model class referenced so this name remains resolvable.
   */
  static ListTabViewModelNoStripeMigration keepFieldType;
}
