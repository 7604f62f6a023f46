/*
 * Supplies MuteConversationViewModel instances to Dagger; the view model takes no dependencies, so
 * one shared factory object serves every request.
 */
package com.cyratia.cyratia.features.messaging.ui.conversation.mute;

import dagger.internal.Factory;

public final class MuteConversationViewModel_Factory implements Factory<MuteConversationViewModel> {
  @Override
  public MuteConversationViewModel get() {
    return newInstance();
  }

  public static MuteConversationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call constructs a fresh view model; only the factory itself is shared.
   */
  public static MuteConversationViewModel newInstance() {
    return new MuteConversationViewModel();
  }

  /**
   * The holder class defers building the singleton factory until create() first touches it,
   * through lazy class initialization.
   */
  private static final class InstanceHolder {
    static final MuteConversationViewModel_Factory INSTANCE = new MuteConversationViewModel_Factory();
  }
}
