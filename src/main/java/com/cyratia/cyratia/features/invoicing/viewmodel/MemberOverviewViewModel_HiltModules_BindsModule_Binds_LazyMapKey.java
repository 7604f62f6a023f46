package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link MemberOverviewViewModel} type.
 */
public final class MemberOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal MemberOverviewViewModel's fully qualified name, since lookups compare this string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel";

  /**
   * Never read; keeps the class referenced so this name stays valid.
   */
  static MemberOverviewViewModel keepFieldType;
}
