/*
 * Builds a SubscriptionService for Dagger by pulling a Retrofit from its provider and passing it
 * to ServiceModule.INSTANCE.provideSubscriptionService. create stores the provider, and get
 * resolves it on every call. The static provideSubscriptionService is shared by get and by direct
 * callers.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.SubscriptionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSubscriptionServiceFactory implements Factory<SubscriptionService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSubscriptionServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionService get() {
    // No instance is kept between calls, so repeated calls each reach the module method.
    return provideSubscriptionService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideSubscriptionServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSubscriptionServiceFactory(retrofitProvider);
  }

  public static SubscriptionService provideSubscriptionService(Retrofit retrofit) {
    // A null result becomes a NullPointerException here, so callers never see null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSubscriptionService(retrofit));
  }
}
