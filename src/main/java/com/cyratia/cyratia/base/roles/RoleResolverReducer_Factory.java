/*
 * Builds RoleResolverReducer, which needs no dependencies, so every get call simply constructs a
 * new reducer.
 */
package com.cyratia.cyratia.base.roles;

import dagger.internal.Factory;

public final class RoleResolverReducer_Factory implements Factory<RoleResolverReducer> {
  @Override
  public RoleResolverReducer get() {
    return newInstance();
  }

  public static RoleResolverReducer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoleResolverReducer newInstance() {
    return new RoleResolverReducer();
  }

  /**
   * The INSTANCE holder is loaded on the first create call, and the same stateless factory is
   * returned on every call after that.
   */
  private static final class InstanceHolder {
    static final RoleResolverReducer_Factory INSTANCE = new RoleResolverReducer_Factory();
  }
}
