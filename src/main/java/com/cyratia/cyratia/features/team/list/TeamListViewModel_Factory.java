/*
 * Supplies TeamListViewModel objects through Dagger's Factory interface. The constructor keeps
 * four providers, for the app session, badging cache, conversations repository and Firebase Remote
 * Config. get() resolves each one at call time and hands the results to newInstance, which calls
 * the view model constructor. Whether those values are shared or new on each call depends on how
 * the providers are bound, not on this class.
 */
package com.cyratia.cyratia.features.team.list;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamListViewModel_Factory implements Factory<TeamListViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public TeamListViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.appSessionProvider = appSessionProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public TeamListViewModel get() {
    // Arguments are resolved in constructor order, session first and remote config last, so
    // reordering the view model's parameters means changing this call and newInstance together.
    return newInstance(appSessionProvider.get(), badgingCacheProvider.get(), conversationsRepositoryProvider.get(), remoteConfigProvider.get());
  }

  public static TeamListViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new TeamListViewModel_Factory(appSessionProvider, badgingCacheProvider, conversationsRepositoryProvider, remoteConfigProvider);
  }

  public static TeamListViewModel newInstance(AppSession appSession, BadgingCache badgingCache,
      ConversationsRepository conversationsRepository, FirebaseRemoteConfig remoteConfig) {
    return new TeamListViewModel(appSession, badgingCache, conversationsRepository, remoteConfig);
  }
}
