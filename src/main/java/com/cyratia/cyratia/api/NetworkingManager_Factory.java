/*
 * Builds a NetworkingManager from six providers. get() calls each provider once, in
 * constructor-argument order, and passes the results to newInstance, which calls the
 * NetworkingManager constructor. Callers that already hold the six values can call newInstance
 * directly and skip the providers. Nothing is cached, so each get() builds a new manager.
 */
package com.cyratia.cyratia.api;

import com.google.gson.Gson;
import com.cyratia.android.mojito.library.authentication.AuthenticationInterceptor;
import com.cyratia.cyratia.api.sharedprefs.CyraTiaPrefs;

import dagger.internal.Factory;
import dagger.internal.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkingManager_Factory implements Factory<NetworkingManager> {
  // The header and tracing providers share the type Interceptor, so only their position in create
  // and in the constructor tells them apart; swapping them still compiles and would hand each
  // interceptor to the other's constructor slot.
  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<Interceptor> tracingInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<CyraTiaPrefs> cyraTiaPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private NetworkingManager_Factory(Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> tracingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<CyraTiaPrefs> cyraTiaPrefsProvider,
      Provider<Gson> gsonProvider) {
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.tracingInterceptorProvider = tracingInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
    this.cacheProvider = cacheProvider;
    this.cyraTiaPrefsProvider = cyraTiaPrefsProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public NetworkingManager get() {
    // Unlike the module factories, no null check is applied to the provided values; they go to the
    // constructor as returned.
    return newInstance(headerInterceptorProvider.get(), tracingInterceptorProvider.get(), authenticationInterceptorProvider.get(), cacheProvider.get(), cyraTiaPrefsProvider.get(), gsonProvider.get());
  }

  public static NetworkingManager_Factory create(
      Provider<Interceptor> headerInterceptorProvider,
      Provider<Interceptor> tracingInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider,
      Provider<Cache> cacheProvider, Provider<CyraTiaPrefs> cyraTiaPrefsProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkingManager_Factory(headerInterceptorProvider, tracingInterceptorProvider, authenticationInterceptorProvider, cacheProvider, cyraTiaPrefsProvider, gsonProvider);
  }

  // Argument order must match the NetworkingManager constructor.
  public static NetworkingManager newInstance(Interceptor headerInterceptor,
      Interceptor tracingInterceptor,
      AuthenticationInterceptor authenticationInterceptor, Cache cache,
      CyraTiaPrefs cyraTiaPrefs, Gson gson) {
    return new NetworkingManager(headerInterceptor, tracingInterceptor, authenticationInterceptor, cache, cyraTiaPrefs, gson);
  }
}
