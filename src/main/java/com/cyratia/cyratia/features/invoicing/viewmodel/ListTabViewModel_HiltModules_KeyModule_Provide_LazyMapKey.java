package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link ListTabViewModel} type.
 */
public final class ListTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Has to stay identical to the binds module key for ListTabViewModel.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.ListTabViewModel";

  /**
   * Unread field that keeps ListTabViewModel referenced so this name resolves.
   */
  static ListTabViewModel keepFieldType;
}
