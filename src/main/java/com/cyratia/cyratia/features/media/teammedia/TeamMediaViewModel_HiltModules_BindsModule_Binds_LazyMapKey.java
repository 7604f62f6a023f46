package com.cyratia.cyratia.features.media.teammedia;

public final class TeamMediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps a reference to the view model type so it is not stripped by R8.
  static TeamMediaViewModel keepFieldType;

  /**
   * Must equal the view model's fully qualified class name. Moving or renaming the class requires
   * updating it.
   */
  public static String lazyClassKeyName = "com.cyratia.cyratia.features.media.teammedia.TeamMediaViewModel";
}
