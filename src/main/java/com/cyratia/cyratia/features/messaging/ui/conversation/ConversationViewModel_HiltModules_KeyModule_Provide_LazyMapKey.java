/*
 * Names the lazy map key of the key module's entry and keeps the view model type referenced.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation;

public final class ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.conversation.ConversationViewModel";
}
