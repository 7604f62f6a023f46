package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link MembersListViewModel} type.
 */
public final class MembersListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds module key for MembersListViewModel.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.MembersListViewModel";

  /**
   * Unread field whose type keeps the class from being stripped.
   */
  static MembersListViewModel keepFieldType;
}
