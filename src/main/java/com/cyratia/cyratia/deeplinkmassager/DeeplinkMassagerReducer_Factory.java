/*
 * Creates DeeplinkMassagerReducer, which needs no dependencies. The factory itself is one shared
 * instance from a lazily loaded holder, but each get() returns a new reducer.
 */
package com.cyratia.cyratia.deeplinkmassager;

import dagger.internal.Factory;

public final class DeeplinkMassagerReducer_Factory implements Factory<DeeplinkMassagerReducer> {
  @Override
  public DeeplinkMassagerReducer get() {
    return newInstance();
  }

  public static DeeplinkMassagerReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeeplinkMassagerReducer newInstance() {
    return new DeeplinkMassagerReducer();
  }

  private static final class InstanceHolder {
    private static final DeeplinkMassagerReducer_Factory INSTANCE = new DeeplinkMassagerReducer_Factory();
  }
}
