/*
 * Supplies TeamMediaResolverReducer objects, which need no dependencies, so a single shared
 * factory object serves every caller.
 */
package com.cyratia.cyratia.features.media;

import dagger.internal.Factory;

public final class TeamMediaResolverReducer_Factory implements Factory<TeamMediaResolverReducer> {
  @Override
  public TeamMediaResolverReducer get() {
    return newInstance();
  }

  public static TeamMediaResolverReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamMediaResolverReducer newInstance() {
    return new TeamMediaResolverReducer();
  }

  /**
   * The holder class delays creating the shared factory until create() first reads INSTANCE. JVM
   * class initialization makes that happen only once.
   */
  private static final class InstanceHolder {
    static final TeamMediaResolverReducer_Factory INSTANCE = new TeamMediaResolverReducer_Factory();
  }
}
