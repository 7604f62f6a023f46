/*
 * Stores the class-name string used as the BindsModule's lazy map key for
 * TeamAgeAndLevelViewModel.
 */
package com.cyratia.cyratia.features.team.viewmodel;

public final class TeamAgeAndLevelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamAgeAndLevelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.team.viewmodel.TeamAgeAndLevelViewModel";
}
