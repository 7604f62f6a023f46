/*
 * Holds the class name string that keys the KeyModule map entry; it matches the BindsModule key
 * string.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

public final class MuteConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MuteConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.ui.conversation.mute.MuteConversationViewModel";
}
