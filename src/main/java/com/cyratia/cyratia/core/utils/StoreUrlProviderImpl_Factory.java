/*
 * Dagger factory that builds StoreUrlProviderImpl. It holds one Provider for each constructor
 * dependency, and each get() resolves all three and constructs a new instance. Any caching or
 * scoping of the dependencies depends on the providers passed to create. newInstance builds
 * directly from dependencies that are already resolved.
 */
package com.cyratia.cyratia.core.utils;

import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.shared.repositories.AuthChallengeRepository;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreUrlProviderImpl_Factory implements Factory<StoreUrlProviderImpl> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AuthChallengeRepository> authChallengeRepositoryProvider;

  private final Provider<TeamRepository> mojitoTeamsRepositoryProvider;

  /**
   * Private, so create is the only way to obtain a factory.
   */
  private StoreUrlProviderImpl_Factory(Provider<AppSession> appSessionProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider,
      Provider<TeamRepository> mojitoTeamsRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.authChallengeRepositoryProvider = authChallengeRepositoryProvider;
    this.mojitoTeamsRepositoryProvider = mojitoTeamsRepositoryProvider;
  }

  @Override
  public StoreUrlProviderImpl get() {
    // Providers are resolved on every call, in constructor-argument order, so each get() returns a
    // distinct StoreUrlProviderImpl.
    return newInstance(appSessionProvider.get(), authChallengeRepositoryProvider.get(), mojitoTeamsRepositoryProvider.get());
  }

  public static StoreUrlProviderImpl_Factory create(
      Provider<AppSession> appSessionProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider,
      Provider<TeamRepository> mojitoTeamsRepositoryProvider) {
    return new StoreUrlProviderImpl_Factory(appSessionProvider, authChallengeRepositoryProvider, mojitoTeamsRepositoryProvider);
  }

  /**
   * Skips the providers entirely; the caller supplies the resolved session and repositories.
   */
  public static StoreUrlProviderImpl newInstance(AppSession appSession,
      AuthChallengeRepository authChallengeRepository, TeamRepository mojitoTeamsRepository) {
    return new StoreUrlProviderImpl(appSession, authChallengeRepository, mojitoTeamsRepository);
  }
}
