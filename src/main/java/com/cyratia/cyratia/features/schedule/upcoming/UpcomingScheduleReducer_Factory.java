/*
 * Dagger Factory for UpcomingScheduleReducer, which takes no dependencies. create always returns
 * one shared factory, while get and newInstance build a new reducer on each call.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

import dagger.internal.Factory;

public final class UpcomingScheduleReducer_Factory implements Factory<UpcomingScheduleReducer> {
  @Override
  public UpcomingScheduleReducer get() {
    return newInstance();
  }

  public static UpcomingScheduleReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpcomingScheduleReducer newInstance() {
    return new UpcomingScheduleReducer();
  }

  /**
   * The holder class defers building the shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final UpcomingScheduleReducer_Factory INSTANCE = new UpcomingScheduleReducer_Factory();
  }
}
