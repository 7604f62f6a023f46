/*
 * Holds the BindsModule map key for TeamWizardScheduleViewModel as its fully qualified class name,
 * plus a field typed as that class.
 */
package com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard;

public final class TeamWizardScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =

      "com.cyratia.cyratia.features.onboarding.viewmodels.teamwizard.TeamWizardScheduleViewModel";

  static TeamWizardScheduleViewModel keepFieldType;
}
