/*
 * Holds the lazy map key for the KeyModule entry, which is the full class name of
 * TeamAgeAndLevelViewModel.
 */
package com.cyratia.cyratia.features.team.viewmodel;

public final class TeamAgeAndLevelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeamAgeAndLevelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.team.viewmodel.TeamAgeAndLevelViewModel";
}
