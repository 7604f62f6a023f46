/*
 * Supplies the KeyModule flag for RoleResolverViewModel. get boxes the boolean from provide, which
 * delegates to KeyModule.provide and so always returns true.
 */
package com.cyratia.cyratia.base.roles;

import dagger.internal.Factory;

public final class RoleResolverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RoleResolverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RoleResolverViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single factory instance is created on the first create call and then shared, since the
   * factory holds no state.
   */
  private static final class InstanceHolder {
    static final RoleResolverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RoleResolverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
