/*
 * Dagger Factory for UpcomingScheduleRenderer. It keeps providers for a Router and an AppSession.
 * On each get it resolves both and constructs a new renderer through newInstance. create only
 * wraps the providers, so no dependency is fetched until get runs.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.navigation.Router;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpcomingScheduleRenderer_Factory implements Factory<UpcomingScheduleRenderer> {
  private final Provider<Router> routerProvider;

  private final Provider<AppSession> appSessionProvider;

  public UpcomingScheduleRenderer_Factory(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    this.routerProvider = routerProvider;
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public UpcomingScheduleRenderer get() {
    return newInstance(routerProvider.get(), appSessionProvider.get());
  }

  public static UpcomingScheduleRenderer_Factory create(Provider<Router> routerProvider,
      Provider<AppSession> appSessionProvider) {
    return new UpcomingScheduleRenderer_Factory(routerProvider, appSessionProvider);
  }

  /**
   * Direct constructor path for callers already holding a Router and an AppSession.
   */
  public static UpcomingScheduleRenderer newInstance(Router router, AppSession appSession) {
    return new UpcomingScheduleRenderer(router, appSession);
  }
}
