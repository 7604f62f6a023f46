/*
 * Holds the view model's class name as a string map key, plus a field typed as that class.
 */
package com.cyratia.cyratia.features.media;

public final class TeamMediaResolverViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeamMediaResolverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.media.TeamMediaResolverViewModel";
}
