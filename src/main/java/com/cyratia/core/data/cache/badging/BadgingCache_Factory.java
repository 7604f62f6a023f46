/*
 * Supplies BadgingCache objects for Dagger. get and newInstance build a fresh one on every call,
 * and create returns one shared factory held in a lazily loaded holder class.
 */
package com.cyratia.core.data.cache.badging;

import dagger.internal.Factory;

public final class BadgingCache_Factory implements Factory<BadgingCache> {
  @Override
  public BadgingCache get() {
    return newInstance();
  }

  public static BadgingCache_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BadgingCache newInstance() {
    return new BadgingCache();
  }

  private static final class InstanceHolder {
    private static final BadgingCache_Factory INSTANCE = new BadgingCache_Factory();
  }
}
