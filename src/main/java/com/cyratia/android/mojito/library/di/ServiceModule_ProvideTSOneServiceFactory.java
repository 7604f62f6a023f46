/*
 * Produces a TSOneService by pulling a Retrofit from its provider and handing it to
 * ServiceModule.INSTANCE.provideTSOneService. Callers use create and then get. The static
 * provideTSOneService lets a caller pass a Retrofit directly.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.TSOneService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideTSOneServiceFactory implements Factory<TSOneService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideTSOneServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TSOneService get() {
    // The Retrofit provider is asked on every call, with no caching in this class.
    return provideTSOneService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideTSOneServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideTSOneServiceFactory(retrofitProvider);
  }

  public static TSOneService provideTSOneService(Retrofit retrofit) {
    // A null from the module method is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideTSOneService(retrofit));
  }
}
