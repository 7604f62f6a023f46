/*
 * Builds AppSessionImpl instances for Dagger from ten Provider fields, one for each constructor
 * dependency. The only way to obtain the factory is the static create method, because the
 * constructor is private. Each get() call asks every provider for a value and passes those values
 * in a fixed order to newInstance, which calls the AppSessionImpl constructor. get() caches
 * nothing, so each call builds a new AppSessionImpl.
 */
package com.cyratia.cyratia.base.session;

import com.cyratia.android.mojito.library.data.repository.TSOneRepository;
import com.cyratia.shared.database.SharedDB;
import com.cyratia.cyratia.analytics.CyraTiaAnalytics;
import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.data.cache.badging.BadgingCache;
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;
import com.cyratia.cyratia.core.data.room.AppDatabase;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.utils.JwtUtils;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppSessionImpl_Factory implements Factory<AppSessionImpl> {
  /**
   * Each provider field is final and assigned once in the constructor. The field order matches the
   * parameter order of the AppSessionImpl constructor that newInstance calls.
   */
  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  /**
   * This provider supplies a kotlinx CoroutineScope, which is passed to AppSessionImpl as its
   * third constructor argument.
   */
  private final Provider<CoroutineScope> applicationCoroutineScopeProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<BadgingCache> badgingCacheProvider;

  private final Provider<SharedDB> sharedDbProvider;

  private final Provider<JwtUtils> jwtUtilsProvider;

  private final Provider<TSOneRepository> tsOneRepositoryProvider;

  private final Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider;

  private AppSessionImpl_Factory(Provider<AppPrefs> appPrefsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<BadgingCache> badgingCacheProvider, Provider<SharedDB> sharedDbProvider,
      Provider<JwtUtils> jwtUtilsProvider, Provider<TSOneRepository> tsOneRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.applicationCoroutineScopeProvider = applicationCoroutineScopeProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.networkingManagerProvider = networkingManagerProvider;
    this.badgingCacheProvider = badgingCacheProvider;
    this.sharedDbProvider = sharedDbProvider;
    this.jwtUtilsProvider = jwtUtilsProvider;
    this.tsOneRepositoryProvider = tsOneRepositoryProvider;
    this.cyraTiaAnalyticsProvider = cyraTiaAnalyticsProvider;
  }

  @Override
  public AppSessionImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, exactly
    // once each per get(). Any side effects of a provider happen in that sequence.
    return newInstance(appPrefsProvider.get(), remoteConfigRepositoryProvider.get(), applicationCoroutineScopeProvider.get(), appDatabaseProvider.get(), networkingManagerProvider.get(), badgingCacheProvider.get(), sharedDbProvider.get(), jwtUtilsProvider.get(), tsOneRepositoryProvider.get(), cyraTiaAnalyticsProvider.get());
  }

  /**
   * Every parameter has a distinct type, so passing the providers in the wrong order fails to
   * compile instead of wiring the wrong dependency. No null checks are made here; a null provider
   * only fails later, when get() calls it.
   */
  public static AppSessionImpl_Factory create(Provider<AppPrefs> appPrefsProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<CoroutineScope> applicationCoroutineScopeProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<BadgingCache> badgingCacheProvider, Provider<SharedDB> sharedDbProvider,
      Provider<JwtUtils> jwtUtilsProvider, Provider<TSOneRepository> tsOneRepositoryProvider,
      Provider<CyraTiaAnalytics> cyraTiaAnalyticsProvider) {
    return new AppSessionImpl_Factory(appPrefsProvider, remoteConfigRepositoryProvider, applicationCoroutineScopeProvider, appDatabaseProvider, networkingManagerProvider, badgingCacheProvider, sharedDbProvider, jwtUtilsProvider, tsOneRepositoryProvider, cyraTiaAnalyticsProvider);
  }

  /**
   * Takes values that are already resolved, so callers can build an AppSessionImpl without any
   * providers. Nothing is checked or transformed, and null arguments reach the constructor
   * unchanged.
   */
  public static AppSessionImpl newInstance(AppPrefs appPrefs,
      RemoteConfigRepository remoteConfigRepository, CoroutineScope applicationCoroutineScope,
      AppDatabase appDatabase, NetworkingManager networkingManager, BadgingCache badgingCache,
      SharedDB sharedDb, JwtUtils jwtUtils, TSOneRepository tsOneRepository,
      CyraTiaAnalytics cyraTiaAnalytics) {
    return new AppSessionImpl(appPrefs, remoteConfigRepository, applicationCoroutineScope, appDatabase, networkingManager, badgingCache, sharedDb, jwtUtils, tsOneRepository, cyraTiaAnalytics);
  }
}
