/*
 * Supplies, as a Dagger factory, the constant true that KeyModule binds for TeamListViewModel.
 * create always returns one shared instance.
 */
package com.cyratia.cyratia.features.teamlist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeamListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on its first use, so the single instance is created lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    // Always returns true, because KeyModule.provide returns a constant.
    return TeamListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeamListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
