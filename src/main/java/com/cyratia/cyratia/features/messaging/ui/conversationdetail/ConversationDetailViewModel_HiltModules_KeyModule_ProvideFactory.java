/*
 * Wraps KeyModule.provide() as a Dagger factory of Boolean that always yields true, with a single
 * lazily held instance.
 */
package com.cyratia.cyratia.features.messaging.ui.conversationdetail;

import dagger.internal.Factory;

public final class ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static entry that gives the primitive value without going through a factory instance or
   * boxing.
   */
  public static boolean provide() {
    return ConversationDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
