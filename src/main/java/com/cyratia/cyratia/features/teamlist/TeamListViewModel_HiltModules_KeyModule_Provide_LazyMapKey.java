/*
 * Pairs a static field of type TeamListViewModel with that class's name as a string.
 */
package com.cyratia.cyratia.features.teamlist;

public final class TeamListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeamListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.teamlist.TeamListViewModel";
}
