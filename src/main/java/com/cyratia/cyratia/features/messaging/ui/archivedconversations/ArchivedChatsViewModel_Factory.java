/*
 * Supplies ArchivedChatsViewModel instances to Dagger from three providers: session, conversations
 * repository and badging cache. create wraps the providers, and get reads each one and hands the
 * values to newInstance, which calls the view model's constructor in the same argument order.
 */
package com.cyratia.cyratia.features.messaging.ui.archivedconversations;

import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.repository.ConversationsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchivedChatsViewModel_Factory implements Factory<ArchivedChatsViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private ArchivedChatsViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    this.appSessionProvider = appSessionProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.badgingCacheProvider = badgingCacheProvider;
  }

  @Override
  public ArchivedChatsViewModel get() {
    // Each call reads all three providers in constructor order and builds a new view model, so an
    // exception from any provider stops construction.
    return newInstance(appSessionProvider.get(), conversationsRepositoryProvider.get(), badgingCacheProvider.get());
  }

  public static ArchivedChatsViewModel_Factory create(
      Provider<AppSession> appSessionProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<BadgingCache> badgingCacheProvider) {
    return new ArchivedChatsViewModel_Factory(appSessionProvider, conversationsRepositoryProvider, badgingCacheProvider);
  }

  /**
   * Static entry point that builds the view model directly from ready instances, bypassing the
   * providers.
   */
  public static ArchivedChatsViewModel newInstance(AppSession appSession,
      ConversationsRepository conversationsRepository, BadgingCache badgingCache) {
    return new ArchivedChatsViewModel(appSession, conversationsRepository, badgingCache);
  }
}
