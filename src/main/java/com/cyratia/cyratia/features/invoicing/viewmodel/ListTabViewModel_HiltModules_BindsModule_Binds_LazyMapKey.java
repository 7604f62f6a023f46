package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link ListTabViewModel} type.
 */
public final class ListTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal ListTabViewModel's fully qualified name, since entries are matched by this string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel";

  /**
   * Never read; its type keeps the class, and so this name, from being stripped.
   */
  static ListTabViewModel keepFieldType;
}
