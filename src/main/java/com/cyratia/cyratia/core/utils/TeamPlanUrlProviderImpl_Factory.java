/*
 * Dagger factory that builds TeamPlanUrlProviderImpl from providers of the session, the Room
 * database and the auth-challenge repository. create wraps the three providers. Each get()
 * resolves them and passes them to newInstance, which calls the constructor.
 */
package com.cyratia.cyratia.core.utils;

import com.cyratia.shared.repositories.AuthChallengeRepository;
import com.cyratia.cyratia.core.data.room.AppDatabase;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TeamPlanUrlProviderImpl_Factory implements Factory<TeamPlanUrlProviderImpl> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AuthChallengeRepository> authChallengeRepositoryProvider;

  /**
   * Reached only through create.
   */
  private TeamPlanUrlProviderImpl_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.authChallengeRepositoryProvider = authChallengeRepositoryProvider;
  }

  @Override
  public TeamPlanUrlProviderImpl get() {
    // Dependencies are fetched on each call in constructor order, so the result is a new instance
    // every time.
    return newInstance(appSessionProvider.get(), appDatabaseProvider.get(), authChallengeRepositoryProvider.get());
  }

  public static TeamPlanUrlProviderImpl_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppDatabase> appDatabaseProvider,
      Provider<AuthChallengeRepository> authChallengeRepositoryProvider) {
    return new TeamPlanUrlProviderImpl_Factory(appSessionProvider, appDatabaseProvider, authChallengeRepositoryProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand.
   */
  public static TeamPlanUrlProviderImpl newInstance(AppSession appSession,
      AppDatabase appDatabase, AuthChallengeRepository authChallengeRepository) {
    return new TeamPlanUrlProviderImpl(appSession, appDatabase, authChallengeRepository);
  }
}
