/*
 * Creates ForumDeeplinkResolver objects through its no-argument constructor. create() hands out
 * one shared factory kept in a lazily loaded holder class, and each get() call builds a new
 * resolver.
 */
package com.cyratia.cyratia.features.forum;

import dagger.internal.Factory;

public final class ForumDeeplinkResolver_Factory implements Factory<ForumDeeplinkResolver> {
  @Override
  public ForumDeeplinkResolver get() {
    return newInstance();
  }

  public static ForumDeeplinkResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForumDeeplinkResolver newInstance() {
    return new ForumDeeplinkResolver();
  }

  private static final class InstanceHolder {
    static final ForumDeeplinkResolver_Factory INSTANCE = new ForumDeeplinkResolver_Factory();
  }
}
