/*
 * Supplies KeyModule's true flag as a Dagger Factory. get and the static provide both forward to
 * KeyModule.provide, and create always returns the same shared instance.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import dagger.internal.Factory;

public final class MessageReactionsDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageReactionsDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageReactionsDetailBottomSheetViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class delays building that instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final MessageReactionsDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageReactionsDetailBottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
