/*
 * Dagger factory for ScheduleResultsEditViewModel. It holds providers for AppSession and
 * CyraTiaAnalytics, and on each get() it takes one value from each and passes both to the view
 * model's constructor.
 */
package com.cyratia.cyratia.features.schedule.results;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScheduleResultsEditViewModel_Factory implements Factory<ScheduleResultsEditViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private ScheduleResultsEditViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public ScheduleResultsEditViewModel get() {
    // The providers are read on every call, so whether the session or analytics objects are shared
    // depends on how they are bound, not on this factory.
    return newInstance(appSessionProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static ScheduleResultsEditViewModel_Factory create(
      Provider<AppSession> appSessionProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new ScheduleResultsEditViewModel_Factory(appSessionProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both dependencies.
   */
  public static ScheduleResultsEditViewModel newInstance(AppSession appSession,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new ScheduleResultsEditViewModel(appSession, cyraTiaAnalytics);
  }
}
