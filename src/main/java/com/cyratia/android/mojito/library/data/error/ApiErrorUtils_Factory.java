/*
 * Builds ApiErrorUtils objects for dependency injection. The Retrofit instance is taken from its
 * provider on each get() call rather than when the factory is built, and each call constructs a
 * new object.
 */
package com.cyratia.android.mojito.library.data.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiErrorUtils_Factory implements Factory<ApiErrorUtils> {
  private final Provider<Retrofit> retrofitProvider;

  public ApiErrorUtils_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiErrorUtils get() {
    return newInstance(retrofitProvider.get());
  }

  public static ApiErrorUtils_Factory create(Provider<Retrofit> retrofitProvider) {
    return new ApiErrorUtils_Factory(retrofitProvider);
  }

  /**
   * Direct path for callers that already hold a Retrofit; it skips the provider entirely.
   */
  public static ApiErrorUtils newInstance(Retrofit retrofit) {
    return new ApiErrorUtils(retrofit);
  }
}
