/*
 * Supplies a TeamService by taking a Retrofit from its provider and passing it to
 * ServiceModule.INSTANCE.provideTeamService. create wraps the provider, and get resolves it on
 * each call. The static method accepts a Retrofit the caller already holds.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.TeamService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTeamServiceFactory implements Factory<TeamService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTeamServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TeamService get() {
    // Nothing is cached, so each call reaches the module method again.
    return provideTeamService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideTeamServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTeamServiceFactory(retrofitProvider);
  }

  public static TeamService provideTeamService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTeamService(retrofit));
  }
}
