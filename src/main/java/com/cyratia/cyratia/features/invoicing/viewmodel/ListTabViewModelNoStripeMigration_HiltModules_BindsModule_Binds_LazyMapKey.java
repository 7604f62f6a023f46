package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link ListTabViewModelNoStripeMigration} type.
 */
public final class ListTabViewModelNoStripeMigration_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay equal to ListTabViewModelNoStripeMigration's fully qualified name; renaming the
   * class without this breaks the lookup.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModelNoStripeMigration";

  /**
   * Never read; its type keeps the class referenced so the name above stays valid.
   */
  static ListTabViewModelNoStripeMigration keepFieldType;
}
