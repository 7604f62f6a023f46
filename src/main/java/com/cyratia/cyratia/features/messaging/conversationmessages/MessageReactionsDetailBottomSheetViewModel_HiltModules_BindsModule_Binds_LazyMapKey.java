/*
 * Holds the class name used as the lazy key of the BindsModule entry, along with a field typed
 * with that view model class.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

public final class MessageReactionsDetailBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageReactionsDetailBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.messaging.conversationmessages.MessageReactionsDetailBottomSheetViewModel";
}
