package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link MemberOverviewViewModel} type.
 */
public final class MemberOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the binds module key for this class.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.MemberOverviewViewModel";

  /**
   * Unread field whose type keeps MemberOverviewViewModel from being stripped.
   */
  static MemberOverviewViewModel keepFieldType;
}
