/*
 * Builds the API client for injection by passing an OkHttpClient and a base URL string, both taken
 * from providers, to NetworkModule.provideRoktApi. get queries both providers on each call and
 * delegates to the static provideRoktApi, which rejects a null result. create is a static shortcut
 * for the constructor.
 */
package com.raltetia.roktsdk.internal.dagger.singleton;

import com.raltetia.roktsdk.internal.api.RoktAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideRoktApiFactory implements Factory<RoktAPI> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Source of the base URL string handed to provideRoktApi together with the client.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideRoktApiFactory(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RoktAPI get() {
    // The client and URL used are whatever the providers return at the moment of this call.
    return provideRoktApi(module, okHttpClientProvider.get(), baseUrlProvider.get());
  }

  public static NetworkModule_ProvideRoktApiFactory create(
      NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideRoktApiFactory(module, okHttpClientProvider, baseUrlProvider);
  }

  public static RoktAPI provideRoktApi(
      NetworkModule instance, OkHttpClient okHttpClient, String baseUrl) {
    // If the module returns null, this throws NullPointerException with the message instead of
    // passing null to dependents.
    return Preconditions.checkNotNull(
        instance.provideRoktApi(okHttpClient, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
