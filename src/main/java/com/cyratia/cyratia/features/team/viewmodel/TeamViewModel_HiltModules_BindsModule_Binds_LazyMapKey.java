/*
 * Holds the class-name string used as the lazy map key for BindsModule's binding, plus a
 * TeamViewModel-typed field that ties the key to that class.
 */
package com.cyratia.cyratia.features.team.viewmodel;

public final class TeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.team.viewmodel.TeamViewModel";

  static TeamViewModel keepFieldType;
}
