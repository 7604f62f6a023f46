package com.cyratia.cyratia.features.messaging.ui.recipients;

public final class RecipientsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds key, so both maps share one key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.recipients.RecipientsViewModel";

  // Keeps the key class referenced by type.
  static RecipientsViewModel keepFieldType;
}
