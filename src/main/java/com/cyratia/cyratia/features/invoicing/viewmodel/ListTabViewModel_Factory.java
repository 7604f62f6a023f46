/*
 * Builds ListTabViewModel for Dagger from three dependencies: create stores providers for
 * AppSession, AppPrefs and TeamsRepository, and get draws one value from each and hands them to
 * newInstance, which calls the constructor.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import com.cyratia.shared.repositories.TeamsRepository;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListTabViewModel_Factory implements Factory<ListTabViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<TeamsRepository> teamsRepositoryProvider;

  private ListTabViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<TeamsRepository> teamsRepositoryProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.teamsRepositoryProvider = teamsRepositoryProvider;
  }

  @Override
  public ListTabViewModel get() {
    // The providers are read in constructor-parameter order (session, prefs, then repository) and
    // re-read on every call, so each get yields a new ViewModel.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get(), teamsRepositoryProvider.get());
  }

  public static ListTabViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<TeamsRepository> teamsRepositoryProvider) {
    return new ListTabViewModel_Factory(appSessionProvider, appPrefsProvider, teamsRepositoryProvider);
  }

  // Static entry for building the ViewModel directly from ready values, without providers; the
  // argument order must match the ViewModel constructor.
  public static ListTabViewModel newInstance(AppSession appSession, AppPrefs appPrefs,
      TeamsRepository teamsRepository) {
    return new ListTabViewModel(appSession, appPrefs, teamsRepository);
  }
}
