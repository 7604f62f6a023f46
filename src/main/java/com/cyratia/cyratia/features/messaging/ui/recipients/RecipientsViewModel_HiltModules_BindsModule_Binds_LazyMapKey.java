package com.cyratia.cyratia.features.messaging.ui.recipients;

public final class RecipientsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal RecipientsViewModel's fully qualified name, because this string is the map key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel";

  // Keeps the key class referenced by type.
  static RecipientsViewModel keepFieldType;
}
