/*
 * Stores the view model's fully qualified class name, the string form of the BindsModule map key.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

public final class ConversationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ConversationDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.conversationdetail.ConversationDetailViewModel";
}
