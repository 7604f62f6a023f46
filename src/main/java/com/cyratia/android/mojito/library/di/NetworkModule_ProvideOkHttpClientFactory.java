/*
 * Builds the OkHttpClient from three interceptors: a tracing one, a header one and the
 * AuthenticationInterceptor. get() resolves them in that order and delegates to
 * NetworkModule.provideOkHttpClient, rejecting a null result.
 */
package com.cyratia.android.mojito.library.di;

import com.cyratia.android.mojito.library.authentication.AuthenticationInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * This field and the next share the type Provider<Interceptor>, so only their position keeps the
   * tracing and header interceptors apart. Swapping the arguments in the constructor or in
   * create() would compile and silently exchange them.
   */
  private final Provider<Interceptor> tracingInterceptorProvider;

  private final Provider<Interceptor> headerInterceptorProvider;

  private final Provider<AuthenticationInterceptor> authenticationInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      Provider<Interceptor> tracingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    this.tracingInterceptorProvider = tracingInterceptorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.authenticationInterceptorProvider = authenticationInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(tracingInterceptorProvider.get(), headerInterceptorProvider.get(), authenticationInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(
      Provider<Interceptor> tracingInterceptorProvider,
      Provider<Interceptor> headerInterceptorProvider,
      Provider<AuthenticationInterceptor> authenticationInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(tracingInterceptorProvider, headerInterceptorProvider, authenticationInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Interceptor tracingInterceptor,
      Interceptor headerInterceptor, AuthenticationInterceptor authenticationInterceptor) {
    // The three interceptors are forwarded in the same positional order they were received. A null
    // client from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(tracingInterceptor, headerInterceptor, authenticationInterceptor));
  }
}
