/*
 * Keeps the TeamListViewModel type referenced next to its class name, stored as a string key.
 */
package com.cyratia.cyratia.features.teamlist;

public final class TeamListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.teamlist.TeamListViewModel";
}
