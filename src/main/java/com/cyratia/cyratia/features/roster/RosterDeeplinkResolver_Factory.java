/*
 * Hands out RosterDeeplinkResolver objects that need no dependencies, through one shared factory
 * returned by create.
 */
package com.cyratia.cyratia.features.roster;

import dagger.internal.Factory;

public final class RosterDeeplinkResolver_Factory implements Factory<RosterDeeplinkResolver> {
  @Override
  public RosterDeeplinkResolver get() {
    // Builds a new resolver on every call, so only the factory is shared and the resolvers are
    // not.
    return newInstance();
  }

  public static RosterDeeplinkResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RosterDeeplinkResolver newInstance() {
    return new RosterDeeplinkResolver();
  }

  private static final class InstanceHolder {
    static final RosterDeeplinkResolver_Factory INSTANCE = new RosterDeeplinkResolver_Factory();
  }
}
