/*
 * Constructs EventDetailFragment through Dagger: create stores providers for a Router, an AppPrefs
 * and a CyraTiaAnalytics, and each get() draws one value from each provider and passes them, in
 * that order, to the fragment's constructor via newInstance.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.navigation.Router;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailFragment_Factory implements Factory<EventDetailFragment> {
  private final Provider<Router> routerProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private EventDetailFragment_Factory(Provider<Router> routerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.routerProvider = routerProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public EventDetailFragment get() {
    // Providers are read in constructor order, and because newInstance always calls new, each call
    // builds a separate fragment.
    return newInstance(routerProvider.get(), appPrefsProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static EventDetailFragment_Factory create(Provider<Router> routerProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new EventDetailFragment_Factory(routerProvider, appPrefsProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Usable directly with ready values, bypassing the providers entirely.
   */
  public static EventDetailFragment newInstance(Router router, AppPrefs appPrefs,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new EventDetailFragment(router, appPrefs, cyraTiaAnalytics);
  }
}
