/*
 * Builds ForumPostReducer objects through its no-argument constructor. create() returns a single
 * factory stored in a lazily initialised holder, and every get() produces a fresh reducer.
 */
package com.cyratia.cyratia.features.forum;

import dagger.internal.Factory;

public final class ForumPostReducer_Factory implements Factory<ForumPostReducer> {
  @Override
  public ForumPostReducer get() {
    return newInstance();
  }

  public static ForumPostReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForumPostReducer newInstance() {
    return new ForumPostReducer();
  }

  private static final class InstanceHolder {
    static final ForumPostReducer_Factory INSTANCE = new ForumPostReducer_Factory();
  }
}
