/*
 * Provides a SubscriptionV2Service by obtaining a Retrofit from its provider and giving it to
 * ServiceModule.INSTANCE.provideSubscriptionV2Service. The factory is made with create, and get
 * resolves the provider on each call. The static method serves callers that already have a
 * Retrofit.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.SubscriptionV2Service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideSubscriptionV2ServiceFactory implements Factory<SubscriptionV2Service> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideSubscriptionV2ServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SubscriptionV2Service get() {
    // The provider is queried each time, and this class keeps only the provider reference.
    return provideSubscriptionV2Service(retrofitProvider.get());
  }

  public static ServiceModule_ProvideSubscriptionV2ServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideSubscriptionV2ServiceFactory(retrofitProvider);
  }

  public static SubscriptionV2Service provideSubscriptionV2Service(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSubscriptionV2Service(retrofit));
  }
}
