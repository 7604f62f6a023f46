/*
 * Creates SyncScheduleToCalendarViewModel objects for injection. create() stores providers for
 * AppSession and AppPrefs. Each get() pulls one value from each provider, session first, and
 * passes them to newInstance(), which calls the constructor directly.
 */
package com.cyratia.cyratia.features.syncschedule;

import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SyncScheduleToCalendarViewModel_Factory implements Factory<SyncScheduleToCalendarViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private SyncScheduleToCalendarViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
  }

  @Override
  public SyncScheduleToCalendarViewModel get() {
    // Each call yields a new view model; whether the session and prefs objects are shared depends
    // on how their providers are scoped.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get());
  }

  public static SyncScheduleToCalendarViewModel_Factory create(
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider) {
    return new SyncScheduleToCalendarViewModel_Factory(appSessionProvider, appPrefsProvider);
  }

  public static SyncScheduleToCalendarViewModel newInstance(AppSession appSession,
      AppPrefs appPrefs) {
    return new SyncScheduleToCalendarViewModel(appSession, appPrefs);
  }
}
