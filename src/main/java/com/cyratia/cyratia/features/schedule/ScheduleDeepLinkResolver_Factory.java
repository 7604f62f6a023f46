/*
 * Supplies ScheduleDeepLinkResolver objects to Dagger. The resolver takes no dependencies, so
 * create always returns one shared factory instance, while get builds a new resolver on every
 * call.
 */
package com.cyratia.cyratia.features.schedule;

import dagger.internal.Factory;

public final class ScheduleDeepLinkResolver_Factory implements Factory<ScheduleDeepLinkResolver> {
  @Override
  public ScheduleDeepLinkResolver get() {
    return newInstance();
  }

  public static ScheduleDeepLinkResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduleDeepLinkResolver newInstance() {
    return new ScheduleDeepLinkResolver();
  }

  private static final class InstanceHolder {
    static final ScheduleDeepLinkResolver_Factory INSTANCE = new ScheduleDeepLinkResolver_Factory();
  }
}
