/*
 * Hands out new TeamHealthCheckLogic objects through one shared factory that needs no
 * dependencies.
 */
package com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck;

import dagger.internal.Factory;

public final class TeamHealthCheckLogic_Factory implements Factory<TeamHealthCheckLogic> {
  @Override
  public TeamHealthCheckLogic get() {
    return newInstance();
  }

  public static TeamHealthCheckLogic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamHealthCheckLogic newInstance() {
    return new TeamHealthCheckLogic();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first call to create(), with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final TeamHealthCheckLogic_Factory INSTANCE = new TeamHealthCheckLogic_Factory();
  }
}
