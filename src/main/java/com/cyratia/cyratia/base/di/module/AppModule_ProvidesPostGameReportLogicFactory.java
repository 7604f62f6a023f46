/*
 * Hands out the PostGameReportLogic built by a static AppModule method that takes no inputs.
 * Because it needs no dependencies, create returns one shared factory instance. Each get calls the
 * module again, so whether objects are reused depends on AppModule.
 */
package com.cyratia.cyratia.base.di.module;

import com.cyratia.cyratia.features.schedule.postgamereport.PostGameReportLogic;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesPostGameReportLogicFactory implements Factory<PostGameReportLogic> {
  @Override
  public PostGameReportLogic get() {
    return providesPostGameReportLogic();
  }

  public static AppModule_ProvidesPostGameReportLogicFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostGameReportLogic providesPostGameReportLogic() {
    return Preconditions.checkNotNull(
        AppModule.providesPostGameReportLogic(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is loaded only when create first reads INSTANCE, and JVM class initialization
   * runs once, so exactly one factory exists.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesPostGameReportLogicFactory INSTANCE = new AppModule_ProvidesPostGameReportLogicFactory();
  }
}
