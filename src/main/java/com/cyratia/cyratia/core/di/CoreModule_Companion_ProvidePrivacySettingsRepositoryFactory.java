/*
 * Lets the injection graph obtain a PrivacySettingsRepository through CoreModule.Companion. get
 * resolves an AppSession, a SharedDB and a CyraTiaPrefs from their providers, in that order, at
 * call time, and passes them to the static helper, which rejects a null result.
 */
package com.cyratia.cyratia.core.di;

import com.cyratia.shared.database.SharedDB;
import com.cyratia.shared.repositories.PrivacySettingsRepository;
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Builds PrivacySettingsRepository from AppSession, SharedDB and CyraTiaPrefs. Each get calls the
 * module method again; nothing is cached here.
 */
public final class CoreModule_Companion_ProvidePrivacySettingsRepositoryFactory implements Factory<PrivacySettingsRepository> {
  /**
   * Each of the three providers is held unresolved and queried only when get runs.
   */
  private final Provider<AppSession> appSessionProvider;

  private final Provider<SharedDB> dbProvider;

  private final Provider<CyraTiaPrefs> tsPrefsProvider;

  private CoreModule_Companion_ProvidePrivacySettingsRepositoryFactory(
      Provider<AppSession> appSessionProvider, Provider<SharedDB> dbProvider,
      Provider<CyraTiaPrefs> tsPrefsProvider) {
    this.appSessionProvider = appSessionProvider;
    this.dbProvider = dbProvider;
    this.tsPrefsProvider = tsPrefsProvider;
  }

  @Override
  public PrivacySettingsRepository get() {
    // Arguments are evaluated left to right, so a failure in the AppSession provider stops get
    // before the database or prefs providers are touched.
    return providePrivacySettingsRepository(appSessionProvider.get(), dbProvider.get(), tsPrefsProvider.get());
  }

  public static CoreModule_Companion_ProvidePrivacySettingsRepositoryFactory create(
      Provider<AppSession> appSessionProvider, Provider<SharedDB> dbProvider,
      Provider<CyraTiaPrefs> tsPrefsProvider) {
    return new CoreModule_Companion_ProvidePrivacySettingsRepositoryFactory(appSessionProvider, dbProvider, tsPrefsProvider);
  }

  /**
   * Parameter order must match the module method's: session, database, then prefs. It throws if
   * that method returns null.
   */
  public static PrivacySettingsRepository providePrivacySettingsRepository(AppSession appSession,
      SharedDB db, CyraTiaPrefs tsPrefs) {
    return Preconditions.checkNotNullFromProvides(CoreModule.Companion.providePrivacySettingsRepository(appSession, db, tsPrefs));
  }
}
