/*
 * Builds TeamMessagesViewModel objects from six providers: ad context, app session, preferences,
 * badging cache, conversations repository and analytics. The constructor is private, so create()
 * is the only entry point, and it stores the providers. Each get() resolves all six providers and
 * passes the values to newInstance(), which calls the view model constructor. The same parameter
 * order runs through the private constructor, create(), newInstance() and the view model
 * constructor, so adding or removing a dependency means editing all four places together.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamMessagesViewModel_Factory implements Factory<TeamMessagesViewModel> {
  /**
   * Unlike its neighbours, this field's name matches the type it wraps; it holds a Provider of
   * AdContextProvider, not an AdContextProvider itself.
   */
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private TeamMessagesViewModel_Factory(Provider<AdContextProvider> adContextProvider,
      Provider<AppSession> appSessionProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.adContextProvider = adContextProvider;
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public TeamMessagesViewModel get() {
    // Arguments are evaluated left to right, so the providers are asked in declaration order, ad
    // context first and analytics last; an exception from any of them stops construction, and
    // values already obtained go unused.
    return newInstance(adContextProvider.get(), appSessionProvider.get(), appPrefsProvider.get(), badgingCacheProvider.get(), conversationsRepositoryProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  public static TeamMessagesViewModel_Factory create(
      Provider<AdContextProvider> adContextProvider, Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new TeamMessagesViewModel_Factory(adContextProvider, appSessionProvider, appPrefsProvider, badgingCacheProvider, conversationsRepositoryProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Callers that already hold all six dependencies can call this directly and skip the providers.
   */
  public static TeamMessagesViewModel newInstance(AdContextProvider adContextProvider,
      AppSession appSession, AppPrefs appPrefs, BadgingCache badgingCache,
      ConversationsRepository conversationsRepository, CyraTiaAnalytics cyraTiaAnalytics) {
    return new TeamMessagesViewModel(adContextProvider, appSession, appPrefs, badgingCache, conversationsRepository, cyraTiaAnalytics);
  }
}
