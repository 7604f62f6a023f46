/*
 * Holds the same class-name string key for the KeyModule entry, with a field typed as the view
 * model class.
 */
package com.cyratia.cyratia.features.media;

public final class TeamMediaResolverViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeamMediaResolverViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.media.TeamMediaResolverViewModel";
}
