/*
 * Builds PostGameReportViewModel objects from five dependencies: the report logic, app
 * preferences, app session, networking manager and ad context provider. create stores one provider
 * for each dependency, and each get call reads all five and passes the values to newInstance in
 * constructor order. newInstance can also be called directly with ready-made values, bypassing the
 * providers.
 */
package com.cyratia.cyratia.features.schedule.postgamereport;

import com.cyratia.cyratia.api.NetworkingManager;
import com.cyratia.cyratia.core.advertising.context.AdContextProvider;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;
import com.cyratia.cyratia.core.session.AppSession;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostGameReportViewModel_Factory implements Factory<PostGameReportViewModel> {
  // One provider per constructor parameter; values are pulled only when get runs, never while the
  // factory is being built.
  private final Provider<PostGameReportLogic> logicProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<AppSession> appSessionProvider;

  private final Provider<NetworkingManager> networkingManagerProvider;

  private final Provider<AdContextProvider> adContextProvider;

  private PostGameReportViewModel_Factory(Provider<PostGameReportLogic> logicProvider,
      Provider<AppPrefs> appPrefsProvider, Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AdContextProvider> adContextProvider) {
    this.logicProvider = logicProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.appSessionProvider = appSessionProvider;
    this.networkingManagerProvider = networkingManagerProvider;
    this.adContextProvider = adContextProvider;
  }

  @Override
  public PostGameReportViewModel get() {
    // Providers are read left to right in the constructor's parameter order; because all five
    // types differ, a reordered argument list here would not compile.
    return newInstance(logicProvider.get(), appPrefsProvider.get(), appSessionProvider.get(), networkingManagerProvider.get(), adContextProvider.get());
  }

  public static PostGameReportViewModel_Factory create(
      Provider<PostGameReportLogic> logicProvider, Provider<AppPrefs> appPrefsProvider,
      Provider<AppSession> appSessionProvider,
      Provider<NetworkingManager> networkingManagerProvider,
      Provider<AdContextProvider> adContextProvider) {
    return new PostGameReportViewModel_Factory(logicProvider, appPrefsProvider, appSessionProvider, networkingManagerProvider, adContextProvider);
  }

  public static PostGameReportViewModel newInstance(PostGameReportLogic logic, AppPrefs appPrefs,
      AppSession appSession, NetworkingManager networkingManager,
      AdContextProvider adContextProvider) {
    return new PostGameReportViewModel(logic, appPrefs, appSession, networkingManager, adContextProvider);
  }
}
