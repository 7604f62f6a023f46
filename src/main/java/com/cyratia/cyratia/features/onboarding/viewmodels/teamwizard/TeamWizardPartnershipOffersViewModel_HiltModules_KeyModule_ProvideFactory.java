/*
 * Wraps KeyModule.provide for TeamWizardPartnershipOffersViewModel in a Dagger Factory of Boolean;
 * create hands out a single shared instance, and get boxes the true returned by provide.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

import dagger.internal.Factory;

public final class TeamWizardPartnershipOffersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamWizardPartnershipOffersViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamWizardPartnershipOffersViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first call to create.
   */
  private static final class InstanceHolder {
    static final TeamWizardPartnershipOffersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamWizardPartnershipOffersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
