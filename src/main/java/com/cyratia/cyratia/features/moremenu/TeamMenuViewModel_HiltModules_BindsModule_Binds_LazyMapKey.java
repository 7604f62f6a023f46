package com.cyratia.cyratia.features.moremenu;

public final class TeamMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal TeamMenuViewModel's fully qualified name, because this string is the map key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.moremenu.TeamMenuViewModel";

  // Keeps the key class referenced by type.
  static TeamMenuViewModel keepFieldType;
}
