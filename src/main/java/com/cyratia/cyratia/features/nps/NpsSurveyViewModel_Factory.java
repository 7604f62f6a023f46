/*
 * Builds NpsSurveyViewModel instances for Dagger from three providers: remote config repository,
 * app preferences and survey repository. create stores them, and get draws one value from each and
 * passes them to newInstance, which calls the constructor with the same argument order.
 */
package com.cyratia.cyratia.features.nps;

import com.cyratia.android.mojito.library.data.repository.SurveyRepository;
import com.cyratia.cyratia.core.data.repository.RemoteConfigRepository;
import com.cyratia.cyratia.core.data.sharedprefs.AppPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class NpsSurveyViewModel_Factory implements Factory<NpsSurveyViewModel> {
  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private NpsSurveyViewModel_Factory(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.appPrefsProvider = appPrefsProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public NpsSurveyViewModel get() {
    // Providers are queried left to right, once each per get, and the values go in constructor
    // order; every call constructs a new view model.
    return newInstance(remoteConfigRepositoryProvider.get(), appPrefsProvider.get(), surveyRepositoryProvider.get());
  }

  public static NpsSurveyViewModel_Factory create(
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<AppPrefs> appPrefsProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new NpsSurveyViewModel_Factory(remoteConfigRepositoryProvider, appPrefsProvider, surveyRepositoryProvider);
  }

  /**
   * Builds the view model without providers when all three dependencies are already at hand.
   */
  public static NpsSurveyViewModel newInstance(RemoteConfigRepository remoteConfigRepository,
      AppPrefs appPrefs, SurveyRepository surveyRepository) {
    return new NpsSurveyViewModel(remoteConfigRepository, appPrefs, surveyRepository);
  }
}
