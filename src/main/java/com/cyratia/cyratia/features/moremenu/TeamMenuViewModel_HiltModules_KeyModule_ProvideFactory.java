/*
 * Exposes KeyModule.provide() as a stateless Dagger factory: get() returns the true flag boxed as
 * a Boolean, and create() always returns the same shared instance.
 */
package com.cyratia.cyratia.features.moremenu;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TeamMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamMenuViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamMenuViewModel_HiltModules.KeyModule.provide();
  }

  // Class initialization creates that instance once, the first time create() reads it.
  private static final class InstanceHolder {
    static final TeamMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
