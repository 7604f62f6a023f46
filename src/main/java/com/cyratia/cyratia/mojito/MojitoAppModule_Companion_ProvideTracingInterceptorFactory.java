/*
 * Supplies the tracing OkHttp Interceptor from the module companion and rejects a null result
 * through checkNotNullFromProvides.
 */
package com.cyratia.cyratia.mojito;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Interceptor;

public final class MojitoAppModule_Companion_ProvideTracingInterceptorFactory implements Factory<Interceptor> {
  @Override
  public Interceptor get() {
    return provideTracingInterceptor();
  }

  public static MojitoAppModule_Companion_ProvideTracingInterceptorFactory create() {
    // The factory has no dependencies, so every create call returns the same instance, built when
    // InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static Interceptor provideTracingInterceptor() {
    return Preconditions.checkNotNullFromProvides(MojitoAppModule.Companion.provideTracingInterceptor());
  }

  private static final class InstanceHolder {
    static final MojitoAppModule_Companion_ProvideTracingInterceptorFactory INSTANCE = new MojitoAppModule_Companion_ProvideTracingInterceptorFactory();
  }
}
