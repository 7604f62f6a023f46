/*
 * Exposes the key module's boolean marker as a Dagger factory; create returns one shared instance,
 * and get delegates through provide to the module.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

import dagger.internal.Factory;

public final class ArchivedChatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ArchivedChatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ArchivedChatsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the shared instance until create first runs, relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final ArchivedChatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ArchivedChatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
