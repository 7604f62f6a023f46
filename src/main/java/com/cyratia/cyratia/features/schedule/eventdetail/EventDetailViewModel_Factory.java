/*
 * Builds EventDetailViewModel instances from five dependencies: session, preferences, ad context,
 * analytics and an Android Geocoder. create stores one provider per dependency, get() asks each
 * provider once per call, and newInstance passes the values to the constructor in a fixed order.
 * Any change to the view model's constructor must be mirrored in the fields, in both parameter
 * lists and in the argument order here.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

import android.location.Geocoder;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class EventDetailViewModel_Factory implements Factory<EventDetailViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<Geocoder> geocoderProvider;

  private EventDetailViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider, Provider<Geocoder> geocoderProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.geocoderProvider = geocoderProvider;
  }

  @Override
  public EventDetailViewModel get() {
    // Providers are queried in the same order as the constructor parameters; a provider that
    // throws stops construction before the view model exists.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get(), adContextProvider.get(), cyraTiaAnalyticsProvider.get(), geocoderProvider.get());
  }

  public static EventDetailViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider, Provider<Geocoder> geocoderProvider) {
    return new EventDetailViewModel_Factory(appSessionProvider, appPrefsProvider, adContextProvider, cyraTiaAnalyticsProvider, geocoderProvider);
  }

  /**
   * Callable directly with concrete values, skipping the providers entirely; the order must match
   * the constructor.
   */
  public static EventDetailViewModel newInstance(AppSession appSession, AppPrefs appPrefs,
      AdContextProvider adContextProvider, CyraTiaAnalytics cyraTiaAnalytics, Geocoder geocoder) {
    return new EventDetailViewModel(appSession, appPrefs, adContextProvider, cyraTiaAnalytics, geocoder);
  }
}
