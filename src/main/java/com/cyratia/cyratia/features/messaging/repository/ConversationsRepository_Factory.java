/*
 * Builds ConversationsRepository objects for Dagger from seven providers: a coroutine scope, the
 * app session, the networking manager, Gson, the badging cache, analytics and connectivity
 * diagnostics. create stores the providers, and each get call pulls one value from every provider
 * and passes them to newInstance, which calls the repository constructor. newInstance can also be
 * called directly with ready values, bypassing the providers.
 */
package com.cyratia.cyratia.features.messaging.repository;

import com.google.gson.Gson;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.features.messaging.ChatConnectivityDiagnostics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationsRepository_Factory implements Factory<ConversationsRepository> {
  /**
   * There is one provider per constructor argument, and the field order matches the order in which
   * newInstance takes them.
   */
  private final Provider<CoroutineScope> appCoroutineScopeProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private final Provider<ChatConnectivityDiagnostics> diagnosticsProvider;

  /**
   * The constructor is private so callers go through create; it only stores the providers and
   * resolves nothing yet.
   */
  private ConversationsRepository_Factory(
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider, Provider<Gson> gsonProvider,
      Provider<BadgingCache> badgingCacheProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<ChatConnectivityDiagnostics> diagnosticsProvider) {
    this.appCoroutineScopeProvider = appCoroutineScopeProvider;
    this.appSessionProvider = appSessionProvider;
    this.networkingManagerProvider = networkingManagerProvider;
    this.gsonProvider = gsonProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
    this.diagnosticsProvider = diagnosticsProvider;
  }

  @Override
  public ConversationsRepository get() {
    // Providers are read in constructor-argument order on every call, so an exception from any one
    // provider propagates here and no repository is built. Each returned repository gets whatever
    // instances those providers yield at that moment.
    return newInstance(appCoroutineScopeProvider.get(), appSessionProvider.get(), networkingManagerProvider.get(), gsonProvider.get(), badgingCacheProvider.get(), cyraTiaAnalyticsProvider.get(), diagnosticsProvider.get());
  }

  public static ConversationsRepository_Factory create(
      Provider<CoroutineScope> appCoroutineScopeProvider,
      Provider<AppSession> appSessionProvider, Provider<NetworkingManager> networkingManagerProvider,
      Provider<Gson> gsonProvider, Provider<BadgingCache> badgingCacheProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider,
      Provider<ChatConnectivityDiagnostics> diagnosticsProvider) {
    return new ConversationsRepository_Factory(appCoroutineScopeProvider, appSessionProvider, networkingManagerProvider, gsonProvider, badgingCacheProvider, cyraTiaAnalyticsProvider, diagnosticsProvider);
  }

  /**
   * Forwards its arguments unchanged, and in the same order, to the ConversationsRepository
   * constructor.
   */
  public static ConversationsRepository newInstance(CoroutineScope appCoroutineScope,
      AppSession appSession, NetworkingManager networkingManager, Gson gson,
      BadgingCache badgingCache, CyraTiaAnalytics cyraTiaAnalytics,
      ChatConnectivityDiagnostics diagnostics) {
    return new ConversationsRepository(appCoroutineScope, appSession, networkingManager, gson, badgingCache, cyraTiaAnalytics, diagnostics);
  }
}
