/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the TeamMediaGroupsViewModel map
 * entry always yields true. One shared factory instance is built when create is first called, and
 * get boxes the primitive result.
 */
package com.cyratia.cyratia.features.media.teammediagroups;

import dagger.internal.Factory;

public final class TeamMediaGroupsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamMediaGroupsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamMediaGroupsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeamMediaGroupsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamMediaGroupsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
