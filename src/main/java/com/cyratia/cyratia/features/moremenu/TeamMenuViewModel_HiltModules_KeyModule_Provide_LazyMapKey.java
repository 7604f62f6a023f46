package com.cyratia.cyratia.features.moremenu;

public final class TeamMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same string as the binds key, so both maps share one key.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.moremenu.TeamMenuViewModel";

  // Keeps the key class referenced by type.
  static TeamMenuViewModel keepFieldType;
}
