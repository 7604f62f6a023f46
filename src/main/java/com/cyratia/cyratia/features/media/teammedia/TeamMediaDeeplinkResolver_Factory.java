/*
 * Supplies TeamMediaDeeplinkResolver instances through Dagger's Factory interface. The factory
 * itself is one shared instance, built on the first create call, while each get call constructs a
 * new resolver that has no dependencies.
 */
package com.cyratia.cyratia.features.media.teammedia;

import dagger.internal.Factory;

public final class TeamMediaDeeplinkResolver_Factory implements Factory<TeamMediaDeeplinkResolver> {
  @Override
  public TeamMediaDeeplinkResolver get() {
    return newInstance();
  }

  public static TeamMediaDeeplinkResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TeamMediaDeeplinkResolver newInstance() {
    return new TeamMediaDeeplinkResolver();
  }

  private static final class InstanceHolder {
    static final TeamMediaDeeplinkResolver_Factory INSTANCE = new TeamMediaDeeplinkResolver_Factory();
  }
}
