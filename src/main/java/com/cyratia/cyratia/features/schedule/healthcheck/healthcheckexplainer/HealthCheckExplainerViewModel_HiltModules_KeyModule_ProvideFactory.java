/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory<Boolean>, so every create() call
 * returns one shared instance.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckexplainer;

import dagger.internal.Factory;

public final class HealthCheckExplainerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthCheckExplainerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthCheckExplainerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder means the JVM creates the single instance the first time create() reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final HealthCheckExplainerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthCheckExplainerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
