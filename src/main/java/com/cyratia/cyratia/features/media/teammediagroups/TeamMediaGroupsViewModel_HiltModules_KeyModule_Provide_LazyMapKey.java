package com.cyratia.cyratia.features.media.teammediagroups;

public final class TeamMediaGroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps a reference to the view model type so it is not stripped by R8.
  static TeamMediaGroupsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.media.teammediagroups.TeamMediaGroupsViewModel";
}
