/*
 * Exposes KeyModule's constant true as a Dagger Boolean factory, which marks
 * TeamHealthCheckViewModel's class key as present in the key map.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

import dagger.internal.Factory;

public final class TeamHealthCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to Boolean; create() always returns the single instance held
    // below.
    return provide();
  }

  public static TeamHealthCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamHealthCheckViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TeamHealthCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamHealthCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
