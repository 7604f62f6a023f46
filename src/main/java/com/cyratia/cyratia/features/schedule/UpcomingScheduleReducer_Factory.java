/*
 * Builds UpcomingScheduleReducer, which takes no dependencies. create always returns one shared
 * factory, held in a nested holder class that creates it on first use. Each get call, however,
 * builds a new reducer.
 */
package com.cyratia.cyratia.features.schedule;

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

  private static final class InstanceHolder {
    private static final UpcomingScheduleReducer_Factory INSTANCE = new UpcomingScheduleReducer_Factory();
  }
}
