/*
 * Dagger factory for KeyModule's boolean map entry. Both get and provide delegate to
 * KeyModule.provide, so they always return true.
 */
package com.cyratia.cyratia.update;

import dagger.internal.Factory;

public final class ApplicationUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplicationUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplicationUpdateViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The factory has no state, so this holder creates one shared instance lazily, and create always
   * returns it.
   */
  private static final class InstanceHolder {
    static final ApplicationUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplicationUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
