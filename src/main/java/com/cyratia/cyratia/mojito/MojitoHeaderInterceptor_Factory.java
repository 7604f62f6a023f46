/*
 * Builds MojitoHeaderInterceptor objects around an HttpHeaderManager. The create method captures
 * the provider. On each call, get asks the provider for a manager and constructs a new interceptor
 * through newInstance, which callers that already hold a manager can also use directly.
 */
package com.cyratia.cyratia.mojito;

import com.cyratia.cyratia.network.HttpHeaderManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MojitoHeaderInterceptor_Factory implements Factory<MojitoHeaderInterceptor> {
  private final Provider<HttpHeaderManager> httpHeaderManagerProvider;

  private MojitoHeaderInterceptor_Factory(Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    this.httpHeaderManagerProvider = httpHeaderManagerProvider;
  }

  @Override
  public MojitoHeaderInterceptor get() {
    return newInstance(httpHeaderManagerProvider.get());
  }

  public static MojitoHeaderInterceptor_Factory create(
      Provider<HttpHeaderManager> httpHeaderManagerProvider) {
    return new MojitoHeaderInterceptor_Factory(httpHeaderManagerProvider);
  }

  public static MojitoHeaderInterceptor newInstance(HttpHeaderManager httpHeaderManager) {
    return new MojitoHeaderInterceptor(httpHeaderManager);
  }
}
