/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory<Boolean>, so every create() call
 * returns one shared instance.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckstatus;

import dagger.internal.Factory;

public final class HealthCheckStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthCheckStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthCheckStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder lets the JVM build INSTANCE the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final HealthCheckStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthCheckStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
