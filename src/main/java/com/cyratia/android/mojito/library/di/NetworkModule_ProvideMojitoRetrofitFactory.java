/*
 * Builds the Retrofit client from a base URL string, a Moshi instance and an OkHttpClient. get()
 * resolves the three providers in that order, then delegates to
 * NetworkModule.provideMojitoRetrofit, whose result must be non-null.
 */
package com.cyratia.android.mojito.library.di;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideMojitoRetrofitFactory implements Factory<Retrofit> {
  /**
   * Only the String type marks this dependency, so any String provider wired here is accepted as
   * the base URL without a compile error.
   */
  private final Provider<String> mojitoBaseUrlProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideMojitoRetrofitFactory(
      Provider<String> mojitoBaseUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.mojitoBaseUrlProvider = mojitoBaseUrlProvider;
    this.moshiProvider = moshiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    return provideMojitoRetrofit(mojitoBaseUrlProvider.get(), moshiProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideMojitoRetrofitFactory create(
      Provider<String> mojitoBaseUrlProvider, Provider<Moshi> moshiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideMojitoRetrofitFactory(mojitoBaseUrlProvider, moshiProvider, okHttpClientProvider);
  }

  public static Retrofit provideMojitoRetrofit(String mojitoBaseUrl, final Moshi moshi,
      final OkHttpClient okHttpClient) {
    // A null Retrofit from the module raises a NullPointerException here rather than being handed
    // to callers.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideMojitoRetrofit(mojitoBaseUrl, moshi, okHttpClient));
  }
}
