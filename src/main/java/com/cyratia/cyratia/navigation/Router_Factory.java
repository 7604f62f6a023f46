/*
 * Constructs Router objects, which need no dependencies. The create method returns one shared
 * factory held in InstanceHolder, while get makes a new Router on each call.
 */
package com.cyratia.cyratia.navigation;

import dagger.internal.Factory;

public final class Router_Factory implements Factory<Router> {
  @Override
  public Router get() {
    return newInstance();
  }

  public static Router_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Router newInstance() {
    return new Router();
  }

  private static final class InstanceHolder {
    static final Router_Factory INSTANCE = new Router_Factory();
  }
}
