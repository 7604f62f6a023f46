/*
 * Exposes the header interceptor from the MojitoAppModule companion as an injectable OkHttp
 * Interceptor. On each call, get pulls an HttpHeaderManager from its provider and passes it to
 * provideHeaderInterceptor. That method delegates to the companion and checks the result.
 */
package com.cyratia.cyratia.mojito;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class MojitoAppModule_Companion_ProvideHeaderInterceptorFactory implements Factory<Interceptor> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private MojitoAppModule_Companion_ProvideHeaderInterceptorFactory(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public Interceptor get() {
    return provideHeaderInterceptor(httpHeaderManagerProvider.get());
  }

  public static MojitoAppModule_Companion_ProvideHeaderInterceptorFactory create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new MojitoAppModule_Companion_ProvideHeaderInterceptorFactory(httpHeaderManagerProvider);
  }

  public static Interceptor provideHeaderInterceptor(HttpHeaderManager httpHeaderManager) {
    // If the companion method returns null, this throws instead of letting a null interceptor
    // reach the OkHttp chain.
    return Preconditions.checkNotNullFromProvides(MojitoAppModule.Companion.provideHeaderInterceptor(httpHeaderManager));
  }
}
