/*
 * Holds the KeyModule map key for TeamWizardPartnershipOffersViewModel as its fully qualified
 * class name, plus a field typed as that class.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

public final class TeamWizardPartnershipOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =

      "com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardPartnershipOffersViewModel";

  static TeamWizardPartnershipOffersViewModel keepFieldType;
}
