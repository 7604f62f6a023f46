/*
 * Builds MessageReactionsDetailBottomSheetViewModel objects, which take no dependencies. create
 * therefore returns one shared factory, and each get call uses newInstance to make a fresh view
 * model.
 */
package com.cyratia.cyratia.features.messaging.conversationmessages;

import dagger.internal.Factory;

public final class MessageReactionsDetailBottomSheetViewModel_Factory implements Factory<MessageReactionsDetailBottomSheetViewModel> {
  @Override
  public MessageReactionsDetailBottomSheetViewModel get() {
    return newInstance();
  }

  public static MessageReactionsDetailBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MessageReactionsDetailBottomSheetViewModel newInstance() {
    return new MessageReactionsDetailBottomSheetViewModel();
  }

  /**
   * Holding the instance in a nested class delays its creation until create first runs.
   */
  private static final class InstanceHolder {
    static final MessageReactionsDetailBottomSheetViewModel_Factory INSTANCE = new MessageReactionsDetailBottomSheetViewModel_Factory();
  }
}
