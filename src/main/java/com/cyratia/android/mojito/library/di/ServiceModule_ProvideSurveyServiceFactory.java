/*
 * Supplies a SurveyService by taking a Retrofit from its provider and passing it to
 * ServiceModule.INSTANCE.provideSurveyService. create builds the factory, and get resolves the
 * provider on each call. The static provideSurveyService takes a Retrofit directly.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.SurveyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSurveyServiceFactory implements Factory<SurveyService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSurveyServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SurveyService get() {
    // Each call fetches a Retrofit again, and nothing is cached here.
    return provideSurveyService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideSurveyServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSurveyServiceFactory(retrofitProvider);
  }

  public static SurveyService provideSurveyService(Retrofit retrofit) {
    // Throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSurveyService(retrofit));
  }
}
