/*
 * Exposes the constant true from KeyModule as a Dagger factory, shared through one lazily created
 * instance.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

import dagger.internal.Factory;

public final class MuteConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive result of provide() into a Boolean.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static MuteConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates to the module method so the value is defined in one place.
   */
  public static boolean provide() {
    return MuteConversationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MuteConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MuteConversationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
