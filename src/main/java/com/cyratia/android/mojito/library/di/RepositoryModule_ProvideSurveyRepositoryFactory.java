/*
 * Provides the SurveyRepository binding. create() stores providers for RepositoryErrorUtils and
 * SurveyService, and get() resolves both before delegating to
 * RepositoryModule.provideSurveyRepository, whose result is checked for null.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.data.repository.SurveyRepository;
import com.cyratia.android.mojito.library.data.result.error.RepositoryErrorUtils;
import com.cyratia.android.mojito.library.openapi.service.SurveyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSurveyRepositoryFactory implements Factory<SurveyRepository> {
  private final Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider;

  private final Provider<SurveyService> surveyServiceProvider;

  public RepositoryModule_ProvideSurveyRepositoryFactory(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<SurveyService> surveyServiceProvider) {
    this.repositoryErrorUtilsProvider = repositoryErrorUtilsProvider;
    this.surveyServiceProvider = surveyServiceProvider;
  }

  @Override
  public SurveyRepository get() {
    // The error utilities are resolved first and the service second, matching the parameter order.
    // Both are requested on every call rather than once at construction.
    return provideSurveyRepository(repositoryErrorUtilsProvider.get(), surveyServiceProvider.get());
  }

  public static RepositoryModule_ProvideSurveyRepositoryFactory create(
      Provider<RepositoryErrorUtils> repositoryErrorUtilsProvider,
      Provider<SurveyService> surveyServiceProvider) {
    return new RepositoryModule_ProvideSurveyRepositoryFactory(repositoryErrorUtilsProvider, surveyServiceProvider);
  }

  /**
   * Static entry for callers holding both dependencies. A null from the module raises a
   * NullPointerException instead of propagating to injection sites.
   */
  public static SurveyRepository provideSurveyRepository(
      RepositoryErrorUtils repositoryErrorUtils, SurveyService surveyService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSurveyRepository(repositoryErrorUtils, surveyService));
  }
}
