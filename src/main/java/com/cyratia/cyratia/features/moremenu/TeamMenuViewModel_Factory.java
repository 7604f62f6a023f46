/*
 * Builds TeamMenuViewModel from five dependencies: the session, app preferences, ad context, a
 * team repository and a store URL provider. create() stores one provider for each. get() draws a
 * value from every provider and forwards them to newInstance. newInstance calls the constructor
 * with them in the same order, so it can also be used directly.
 */
package com.cyratia.cyratia.features.moremenu;

import com.cyratia.android.mojito.library.data.repository.TeamRepository;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;
import com.cyratia.cyratia.core.utils.StoreUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamMenuViewModel_Factory implements Factory<TeamMenuViewModel> {
  private final Provider<AppSession> appSessionProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  // The field name matches the type AdContextProvider, but the field holds a Provider of that
  // type, not the type itself.
  private final Provider<AdContextProvider> adContextProvider;

  private final Provider<TeamRepository> mojitoTeamsRepositoryProvider;

  private final Provider<StoreUrlProvider> storeUrlProvider;

  private TeamMenuViewModel_Factory(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<TeamRepository> mojitoTeamsRepositoryProvider,
      Provider<StoreUrlProvider> storeUrlProvider) {
    this.appSessionProvider = appSessionProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.adContextProvider = adContextProvider;
    this.mojitoTeamsRepositoryProvider = mojitoTeamsRepositoryProvider;
    this.storeUrlProvider = storeUrlProvider;
  }

  @Override
  public TeamMenuViewModel get() {
    // Arguments are evaluated left to right, so the five providers are asked in constructor order
    // on every call. Nothing is cached here, so each get() requests all five again.
    return newInstance(appSessionProvider.get(), appPrefsProvider.get(), adContextProvider.get(), mojitoTeamsRepositoryProvider.get(), storeUrlProvider.get());
  }

  public static TeamMenuViewModel_Factory create(Provider<AppSession> appSessionProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AdContextProvider> adContextProvider,
      Provider<TeamRepository> mojitoTeamsRepositoryProvider,
      Provider<StoreUrlProvider> storeUrlProvider) {
    return new TeamMenuViewModel_Factory(appSessionProvider, appPrefsProvider, adContextProvider, mojitoTeamsRepositoryProvider, storeUrlProvider);
  }

  public static TeamMenuViewModel newInstance(AppSession appSession, AppPrefs appPrefs,
      AdContextProvider adContextProvider, TeamRepository mojitoTeamsRepository,
      StoreUrlProvider storeUrlProvider) {
    return new TeamMenuViewModel(appSession, appPrefs, adContextProvider, mojitoTeamsRepository, storeUrlProvider);
  }
}
