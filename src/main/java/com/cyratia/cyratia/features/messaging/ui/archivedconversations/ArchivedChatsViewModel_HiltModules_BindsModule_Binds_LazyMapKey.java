/*
 * Names the lazy map key of the binds entry and keeps the view model type referenced.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

public final class ArchivedChatsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ArchivedChatsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.archivedconversations.ArchivedChatsViewModel";
}
