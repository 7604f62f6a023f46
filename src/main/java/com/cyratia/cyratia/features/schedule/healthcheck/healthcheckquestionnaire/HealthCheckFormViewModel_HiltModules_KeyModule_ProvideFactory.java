/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory<Boolean>, so every create() call
 * returns one shared instance.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

import dagger.internal.Factory;

public final class HealthCheckFormViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HealthCheckFormViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HealthCheckFormViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final HealthCheckFormViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthCheckFormViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
