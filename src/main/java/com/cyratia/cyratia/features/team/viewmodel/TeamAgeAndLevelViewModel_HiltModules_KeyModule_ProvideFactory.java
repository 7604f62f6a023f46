/*
 * Wraps KeyModule.provide() as a Factory of Boolean and hands out one shared factory object.
 */
package com.cyratia.cyratia.features.team.viewmodel;

import dagger.internal.Factory;

public final class TeamAgeAndLevelViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamAgeAndLevelViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on the first create() call, which builds the single instance once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamAgeAndLevelViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeamAgeAndLevelViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamAgeAndLevelViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
