/*
 * Exposes KeyModule's constant true flag as a Dagger Factory: get and the static provide both
 * delegate to KeyModule.provide, and create hands back one shared instance.
 */
package com.cyratia.cyratia.features.notifications.preferences.viewmodel;

import dagger.internal.Factory;

public final class NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationPreferencesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built once, lazily and thread-safely, when create first touches this
   * class.
   */
  private static final class InstanceHolder {
    static final NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationPreferencesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
