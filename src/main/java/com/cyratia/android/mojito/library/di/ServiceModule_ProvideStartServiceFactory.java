/*
 * Supplies a StartService by taking a Retrofit from its provider and handing it to
 * ServiceModule.INSTANCE.provideStartService. Callers use create and then get. The static
 * provideStartService accepts a Retrofit the caller already holds.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.StartService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideStartServiceFactory implements Factory<StartService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideStartServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StartService get() {
    // Each call asks the provider for a Retrofit again, with no caching in this class.
    return provideStartService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideStartServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideStartServiceFactory(retrofitProvider);
  }

  public static StartService provideStartService(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideStartService(retrofit));
  }
}
