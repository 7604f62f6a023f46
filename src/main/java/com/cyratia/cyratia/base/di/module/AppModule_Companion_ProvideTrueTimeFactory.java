/*
 * Supplies the TrueTime instance for Dagger by calling AppModule.Companion.provideTrueTime on
 * every get. This factory needs no inputs, so create returns one shared factory held in a nested
 * class that is initialized on first access.
 */
package com.cyratia.cyratia.base.di.module;

import com.instacart.truetime.time.TrueTime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_Companion_ProvideTrueTimeFactory implements Factory<TrueTime> {
  @Override
  public TrueTime get() {
    return provideTrueTime();
  }

  public static AppModule_Companion_ProvideTrueTimeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrueTime provideTrueTime() {
    return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideTrueTime());
  }

  private static final class InstanceHolder {
    static final AppModule_Companion_ProvideTrueTimeFactory INSTANCE = new AppModule_Companion_ProvideTrueTimeFactory();
  }
}
