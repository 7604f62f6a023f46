/*
 * Names the lazy map key of the key module's provide entry and keeps the view model type
 * referenced.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

public final class ArchivedChatsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ArchivedChatsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsViewModel";
}
