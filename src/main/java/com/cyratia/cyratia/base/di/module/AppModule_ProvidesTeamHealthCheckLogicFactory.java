/*
 * Supplies TeamHealthCheckLogic from a static AppModule method with no inputs, so create returns
 * one shared factory kept in a lazily loaded holder. Both get and the static method go through the
 * null check, so a null from the module surfaces as an exception rather than an injected null.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.cyratia.features.schedule.healthcheck.teamhealthcheck.TeamHealthCheckLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesTeamHealthCheckLogicFactory implements Factory<TeamHealthCheckLogic> {
  @Override
  public TeamHealthCheckLogic get() {
    return providesTeamHealthCheckLogic();
  }

  public static AppModule_ProvidesTeamHealthCheckLogicFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamHealthCheckLogic providesTeamHealthCheckLogic() {
    return Preconditions.checkNotNull(
        AppModule.providesTeamHealthCheckLogic(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * INSTANCE is built when this nested class is first touched by create, not when the outer class
   * loads.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesTeamHealthCheckLogicFactory INSTANCE = new AppModule_ProvidesTeamHealthCheckLogicFactory();
  }
}
