/*
 * Declares the method through which Dagger injects the dependencies of a
 * MessageReactionsDetailBottomSheet.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

public interface MessageReactionsDetailBottomSheet_GeneratedInjector {
  void injectMessageReactionsDetailBottomSheet(
      MessageReactionsDetailBottomSheet messageReactionsDetailBottomSheet);
}
