/*
 * Lets the injection graph obtain a TeamsRepository through CoreModule.Companion. get resolves a
 * SharedDB and a CyraTiaPrefs from their providers at call time and passes them to the static
 * helper.
 */
package com.cyratia.cyratia.core.di;

import com.cyratia.shared.database.SharedDB;
import com.cyratia.shared.repositories.TeamsRepository;
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds TeamsRepository from SharedDB and CyraTiaPrefs. Each get calls the module method again;
 * nothing is cached here.
 */
public final class CoreModule_Companion_ProvideTeamsRepositoryFactory implements Factory<TeamsRepository> {
  private final Provider<SharedDB> dbProvider;

  private final Provider<CyraTiaPrefs> tsPrefsProvider;

  private CoreModule_Companion_ProvideTeamsRepositoryFactory(Provider<SharedDB> dbProvider,
      Provider<CyraTiaPrefs> tsPrefsProvider) {
    this.dbProvider = dbProvider;
    this.tsPrefsProvider = tsPrefsProvider;
  }

  @Override
  public TeamsRepository get() {
    // The database provider is queried before the prefs provider, and both are queried on every
    // call, so their scoping decides whether instances are shared.
    return provideTeamsRepository(dbProvider.get(), tsPrefsProvider.get());
  }

  public static CoreModule_Companion_ProvideTeamsRepositoryFactory create(
      Provider<SharedDB> dbProvider, Provider<CyraTiaPrefs> tsPrefsProvider) {
    return new CoreModule_Companion_ProvideTeamsRepositoryFactory(dbProvider, tsPrefsProvider);
  }

  /**
   * Usable without a factory instance; it throws if the module method returns null.
   */
  public static TeamsRepository provideTeamsRepository(SharedDB db, CyraTiaPrefs tsPrefs) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.provideTeamsRepository(db, tsPrefs));
  }
}
