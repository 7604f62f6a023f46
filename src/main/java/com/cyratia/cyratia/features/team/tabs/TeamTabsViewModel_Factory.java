/*
 * Builds TeamTabsViewModel objects for Dagger. The factory holds providers for the session, the
 * conversations repository, Firebase Remote Config and the badging cache. get() requests one value
 * from each and passes them to newInstance, which calls the constructor, so each get() yields a
 * new view model.
 */
package com.cyratia.cyratia.features.team.tabs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamTabsViewModel_Factory implements Factory<TeamTabsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  public TeamTabsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.badgingCacheProvider = badgingCacheProvider;
  }

  @Override
  public TeamTabsViewModel get() {
    // All four providers are called in the constructor's parameter order on every get(); none is
    // called while the factory is being built.
    return newInstance(appSessionProvider.get(), conversationsRepositoryProvider.get(), remoteConfigProvider.get(), badgingCacheProvider.get());
  }

  /**
   * Static way to build the factory; it only stores the providers and resolves nothing.
   */
  public static TeamTabsViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    return new TeamTabsViewModel_Factory(appSessionProvider, conversationsRepositoryProvider, remoteConfigProvider, badgingCacheProvider);
  }

  /**
   * Direct construction from resolved values, usable without any Provider, for example when wiring
   * by hand.
   */
  public static TeamTabsViewModel newInstance(AppSession appSession,
      ConversationsRepository conversationsRepository, FirebaseRemoteConfig remoteConfig,
      BadgingCache badgingCache) {
    return new TeamTabsViewModel(appSession, conversationsRepository, remoteConfig, badgingCache);
  }
}
