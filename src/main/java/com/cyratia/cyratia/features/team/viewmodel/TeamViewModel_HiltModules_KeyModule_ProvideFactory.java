/*
 * Exposes KeyModule's boolean as a Dagger Factory. create() returns one shared instance from a
 * nested holder class, and get() and provide() both delegate to KeyModule.provide(), so every call
 * returns true.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import dagger.internal.Factory;

public final class TeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized on its first access, which gives a single lazily created
     * instance without explicit locking.
     */
    static final TeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
