/*
 * Supplies a LibraryService by taking a Retrofit from its provider and passing it to
 * ServiceModule.INSTANCE.provideLibraryService. create wraps the provider, and get resolves it on
 * each call. The static method lets a caller pass a Retrofit directly.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.openapi.service.LibraryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceModule_ProvideLibraryServiceFactory implements Factory<LibraryService> {
  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideLibraryServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LibraryService get() {
    // The Retrofit provider is consulted on every call, and nothing is cached here.
    return provideLibraryService(retrofitProvider.get());
  }

  public static ServiceModule_ProvideLibraryServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideLibraryServiceFactory(retrofitProvider);
  }

  public static LibraryService provideLibraryService(Retrofit retrofit) {
    // A null from the module method raises NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLibraryService(retrofit));
  }
}
