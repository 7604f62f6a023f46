/*
 * Wraps MembersListViewModel's KeyModule entry in a Dagger Factory whose get, like the static
 * provide, returns the true from KeyModule.provide.
 */
package com.cyratia.cyratia.features.invoicing.viewmodel;

import dagger.internal.Factory;

public final class MembersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Every call gets the one instance held in InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembersListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MembersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
