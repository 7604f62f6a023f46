/*
 * Dagger factory for UpcomingScheduleFragment, which takes a Router in its constructor. get()
 * reads the Router provider on each call and builds a new fragment, while newInstance() builds one
 * from a Router the caller already holds.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpcomingScheduleFragment_Factory implements Factory<UpcomingScheduleFragment> {
  private final Provider<Router> routerProvider;

  private UpcomingScheduleFragment_Factory(Provider<Router> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public UpcomingScheduleFragment get() {
    return newInstance(routerProvider.get());
  }

  public static UpcomingScheduleFragment_Factory create(Provider<Router> routerProvider) {
    return new UpcomingScheduleFragment_Factory(routerProvider);
  }

  public static UpcomingScheduleFragment newInstance(Router router) {
    return new UpcomingScheduleFragment(router);
  }
}
