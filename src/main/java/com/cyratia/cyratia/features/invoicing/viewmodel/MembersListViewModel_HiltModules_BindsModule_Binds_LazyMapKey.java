package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link MembersListViewModel} type.
 */
public final class MembersListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MembersListViewModel's fully qualified name, since lookups compare this string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.MembersListViewModel";

  /**
   * Never read; keeps the class referenced so the name above stays valid.
   */
  static MembersListViewModel keepFieldType;
}
