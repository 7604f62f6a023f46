package com.cyratia.cyratia.features.invoicing.viewmodel;

/**
 * A class to represent the key used by the Dagger Hilt multibinding map for the
 * {@link SelectRecipientsViewModel} type.
 */
public final class SelectRecipientsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must stay identical to the binds module key for this class.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.invoicing.viewmodel.SelectRecipientsViewModel";

  /**
   * Unread field whose type keeps SelectRecipientsViewModel from being stripped.
   */
  static SelectRecipientsViewModel keepFieldType;
}
