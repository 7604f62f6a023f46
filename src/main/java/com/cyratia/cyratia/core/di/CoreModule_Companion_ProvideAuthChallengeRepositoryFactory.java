/*
 * Lets the injection graph obtain an AuthChallengeRepository through CoreModule.Companion. get
 * resolves a SharedDB and a CyraTiaPrefs from their providers at call time and passes them to the
 * static helper.
 */
package com.cyratia.cyratia.core.di;

import com.cyratia.shared.database.SharedDB;
import com.cyratia.shared.repositories.AuthChallengeRepository;
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds AuthChallengeRepository from SharedDB and CyraTiaPrefs. Nothing is cached here: each get
 * calls the module method again.
 */
public final class CoreModule_Companion_ProvideAuthChallengeRepositoryFactory implements Factory<AuthChallengeRepository> {
  private final Provider<SharedDB> dbProvider;

  private final Provider<CyraTiaPrefs> tsPrefsProvider;

  private CoreModule_Companion_ProvideAuthChallengeRepositoryFactory(
      Provider<SharedDB> dbProvider, Provider<CyraTiaPrefs> tsPrefsProvider) {
    this.dbProvider = dbProvider;
    this.tsPrefsProvider = tsPrefsProvider;
  }

  @Override
  public AuthChallengeRepository get() {
    // Dependencies are fetched on every call, so whether the database and prefs are shared
    // instances depends on how their providers are scoped.
    return provideAuthChallengeRepository(dbProvider.get(), tsPrefsProvider.get());
  }

  public static CoreModule_Companion_ProvideAuthChallengeRepositoryFactory create(
      Provider<SharedDB> dbProvider, Provider<CyraTiaPrefs> tsPrefsProvider) {
    return new CoreModule_Companion_ProvideAuthChallengeRepositoryFactory(dbProvider, tsPrefsProvider);
  }

  /**
   * Can be called without a factory instance; it throws if the module method returns null.
   */
  public static AuthChallengeRepository provideAuthChallengeRepository(SharedDB db,
      CyraTiaPrefs tsPrefs) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideAuthChallengeRepository(db, tsPrefs));
  }
}
