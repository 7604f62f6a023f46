/*
 * Supplies RepositoryErrorUtils built around a Retrofit instance. get() resolves the Retrofit
 * provider on each call and passes the result to newInstance, which constructs a new
 * RepositoryErrorUtils every time.
 */
package com.cyratia.android.mojito.library.data.result.error;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryErrorUtils_Factory implements Factory<RepositoryErrorUtils> {
  private final Provider<Retrofit> retrofitProvider;

  public RepositoryErrorUtils_Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepositoryErrorUtils get() {
    // Retrofit is resolved only when the utils are requested.
    return newInstance(retrofitProvider.get());
  }

  public static RepositoryErrorUtils_Factory create(Provider<Retrofit> retrofitProvider) {
    return new RepositoryErrorUtils_Factory(retrofitProvider);
  }

  public static RepositoryErrorUtils newInstance(Retrofit retrofit) {
    return new RepositoryErrorUtils(retrofit);
  }
}
