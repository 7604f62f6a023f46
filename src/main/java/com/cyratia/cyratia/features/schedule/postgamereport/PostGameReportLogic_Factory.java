/*
 * Creates PostGameReportLogic objects, which take no dependencies, so the factory holds no state.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostGameReportLogic_Factory implements Factory<PostGameReportLogic> {
  @Override
  public PostGameReportLogic get() {
    return newInstance();
  }

  public static PostGameReportLogic_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PostGameReportLogic newInstance() {
    return new PostGameReportLogic();
  }

  // The holder class builds the single shared factory only when create first touches it.
  private static final class InstanceHolder {
    static final PostGameReportLogic_Factory INSTANCE = new PostGameReportLogic_Factory();
  }
}
