/*
 * Supplies ConversationDetailReducer instances through one shared, dependency-free factory; each
 * get() constructs a new reducer.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import dagger.internal.Factory;

public final class ConversationDetailReducer_Factory implements Factory<ConversationDetailReducer> {
  @Override
  public ConversationDetailReducer get() {
    return newInstance();
  }

  public static ConversationDetailReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConversationDetailReducer newInstance() {
    return new ConversationDetailReducer();
  }

  /**
   * Lazy holder idiom: the singleton factory is created on the first create() call.
   */
  private static final class InstanceHolder {
    static final ConversationDetailReducer_Factory INSTANCE = new ConversationDetailReducer_Factory();
  }
}
