/*
 * Declares the method through which Dagger injects the dependencies of a
 * MessageOptionsBottomSheet.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

public interface MessageOptionsBottomSheet_GeneratedInjector {
  void injectMessageOptionsBottomSheet(MessageOptionsBottomSheet messageOptionsBottomSheet);
}
