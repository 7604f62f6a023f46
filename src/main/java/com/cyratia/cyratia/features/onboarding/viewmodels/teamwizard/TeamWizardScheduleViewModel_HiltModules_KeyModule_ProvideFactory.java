/*
 * Wraps KeyModule.provide for TeamWizardScheduleViewModel in a Dagger Factory of Boolean; create
 * returns one shared instance, and get boxes the true from provide.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import dagger.internal.Factory;

public final class TeamWizardScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamWizardScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamWizardScheduleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final TeamWizardScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamWizardScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
