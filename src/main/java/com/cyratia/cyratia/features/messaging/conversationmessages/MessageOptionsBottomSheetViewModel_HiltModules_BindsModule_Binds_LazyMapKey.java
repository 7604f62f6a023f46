/*
 * Holds the class name used as the lazy key of the BindsModule entry, along with a field typed
 * with that class.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

public final class MessageOptionsBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageOptionsBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.conversationmessages.MessageOptionsBottomSheetViewModel";
}
