/*
 * Dagger factory for UpcomingScheduleViewModel. It holds an AppSession provider and, on each
 * get(), passes one provided session to a new view model.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpcomingScheduleViewModel_Factory implements Factory<UpcomingScheduleViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private UpcomingScheduleViewModel_Factory(Provider<AppSession> appSessionProvider) {
    this.appSessionProvider = appSessionProvider;
  }

  @Override
  public UpcomingScheduleViewModel get() {
    // The provider is read on every call, so whether the session is shared depends on its binding,
    // not on this factory.
    return newInstance(appSessionProvider.get());
  }

  public static UpcomingScheduleViewModel_Factory create(Provider<AppSession> appSessionProvider) {
    return new UpcomingScheduleViewModel_Factory(appSessionProvider);
  }

  public static UpcomingScheduleViewModel newInstance(AppSession appSession) {
    return new UpcomingScheduleViewModel(appSession);
  }
}
