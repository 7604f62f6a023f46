/*
 * Builds a BadgingCache from the coroutine scope its provider supplies. Every get() asks the
 * provider again and constructs a new BadgingCache.
 */
package com.cyratia.cyratia.core.data.cache.badging;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BadgingCache_Factory implements Factory<BadgingCache> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private BadgingCache_Factory(Provider<CoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public BadgingCache get() {
    return newInstance(coroutineScopeProvider.get());
  }

  public static BadgingCache_Factory create(
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new BadgingCache_Factory(coroutineScopeProvider);
  }

  // Lets callers that already hold a scope build the cache without a provider.
  public static BadgingCache newInstance(CoroutineScope coroutineScope) {
    return new BadgingCache(coroutineScope);
  }
}
