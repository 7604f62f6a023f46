/*
 * Builds an OkHttp Cache by passing a Context from its provider to an ApiModule method. A null
 * result from the module is rejected with an exception.
 */
package com.cyratia.cyratia.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Cache;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidesHttpCacheFactory implements Factory<Cache> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private ApiModule_ProvidesHttpCacheFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  // No caching here: each call asks the module again, so whether callers share one Cache depends
  // on the module.
  @Override
  public Cache get() {
    return providesHttpCache(module, contextProvider.get());
  }

  public static ApiModule_ProvidesHttpCacheFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidesHttpCacheFactory(module, contextProvider);
  }

  // Fails at once with an exception if the module returns null.
  public static Cache providesHttpCache(ApiModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesHttpCache(context));
  }
}
