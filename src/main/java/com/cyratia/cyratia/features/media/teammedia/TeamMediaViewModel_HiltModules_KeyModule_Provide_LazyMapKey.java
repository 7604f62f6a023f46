package com.cyratia.cyratia.features.media.teammedia;

public final class TeamMediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so it is not stripped by R8.
  static TeamMediaViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel";
}
