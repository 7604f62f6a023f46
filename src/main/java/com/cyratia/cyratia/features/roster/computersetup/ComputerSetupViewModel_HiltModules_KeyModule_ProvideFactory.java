/*
 * Exposes the ComputerSetupViewModel KeyModule marker as a Factory. create always returns the same
 * instance, and get forwards through provide to KeyModule.provide.
 */
package com.cyratia.cyratia.features.roster.computersetup;

import dagger.internal.Factory;

public final class ComputerSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ComputerSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ComputerSetupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first runs, and JVM class
   * loading guarantees the instance is built once.
   */
  private static final class InstanceHolder {
    static final ComputerSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComputerSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
