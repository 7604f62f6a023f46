/*
 * Wraps KeyModule.provide for TeamWizardPlanSelectionViewModel in a Dagger Factory of Boolean;
 * create returns one shared instance, and get boxes the true that provide returns.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import dagger.internal.Factory;

public final class TeamWizardPlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamWizardPlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamWizardPlanSelectionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: INSTANCE is built once, when create first loads this class.
   */
  private static final class InstanceHolder {
    static final TeamWizardPlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamWizardPlanSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
