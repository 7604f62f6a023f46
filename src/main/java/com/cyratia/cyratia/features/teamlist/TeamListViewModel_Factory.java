/*
 * Builds TeamListViewModel instances for Dagger from six providers, one for each constructor
 * argument. create stores the providers. Each get call asks every provider for a value and hands
 * the six values to newInstance. newInstance calls the constructor directly, so the view model can
 * also be built without Dagger, for example with hand-made dependencies.
 */
package com.cyratia.cyratia.features.teamlist;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamListViewModel_Factory implements Factory<TeamListViewModel> {
  // Each field holds the provider for one constructor parameter, and the fields follow the
  // parameter order.
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private TeamListViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public TeamListViewModel get() {
    // The providers are asked again on every call, in parameter order. Each new view model
    // therefore gets whatever each provider returns at that moment, whether that is a shared
    // instance or a fresh one. Six providers mean six lookups for every view model created.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get(), adContextProvider.get(), badgingCacheProvider.get(), conversationsRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static TeamListViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    // Only stores the providers; nothing is fetched until get is called.
    return new TeamListViewModel_Factory(appSessionProvider, appPrefsProvider, adContextProvider, badgingCacheProvider, conversationsRepositoryProvider, remoteConfigProvider);
  }

  // A plain constructor call with no lookups. The argument order must match TeamListViewModel's
  // constructor, since the types alone would not catch two same-typed arguments being swapped.
  public static TeamListViewModel newInstance(AppSession appSession, AppPrefs appPrefs,
      AdContextProvider adContextProvider, BadgingCache badgingCache,
      ConversationsRepository conversationsRepository, FirebaseRemoteConfig remoteConfig) {
    return new TeamListViewModel(appSession, appPrefs, adContextProvider, badgingCache, conversationsRepository, remoteConfig);
  }
}
