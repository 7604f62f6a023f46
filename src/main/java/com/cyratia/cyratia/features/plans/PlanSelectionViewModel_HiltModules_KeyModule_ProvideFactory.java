/*
 * Dagger factory for the boolean that KeyModule.provide returns, which is always true. create
 * returns one shared instance, kept in a nested holder class that is created on first access.
 */
package com.cyratia.cyratia.features.plans;

import dagger.internal.Factory;

public final class PlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy Factory<Boolean>.
    return provide();
  }

  public static PlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PlanSelectionViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
