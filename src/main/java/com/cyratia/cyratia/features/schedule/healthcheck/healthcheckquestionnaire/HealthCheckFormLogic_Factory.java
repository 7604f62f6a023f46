/*
 * Supplies HealthCheckFormLogic instances through its no-argument constructor. Because the factory
 * needs no providers, it keeps no state, and create() always returns one shared factory instance.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.healthcheckquestionnaire;

import dagger.internal.Factory;

public final class HealthCheckFormLogic_Factory implements Factory<HealthCheckFormLogic> {
  @Override
  public HealthCheckFormLogic get() {
    return newInstance();
  }

  public static HealthCheckFormLogic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HealthCheckFormLogic newInstance() {
    return new HealthCheckFormLogic();
  }

  private static final class InstanceHolder {
    private static final HealthCheckFormLogic_Factory INSTANCE = new HealthCheckFormLogic_Factory();
  }
}
