package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link SelectRecipientsViewModel} type.
 */
public final class SelectRecipientsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal SelectRecipientsViewModel's fully qualified name, since lookups compare this
   * string.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel";

  /**
   * Never read; keeps the class referenced so this name stays valid.
   */
  static SelectRecipientsViewModel keepFieldType;
}
