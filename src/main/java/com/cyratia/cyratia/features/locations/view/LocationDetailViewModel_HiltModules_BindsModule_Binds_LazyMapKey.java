/*
 * Holds LocationDetailViewModel's class name as the string key for the lazily keyed ViewModel map,
 * plus a static field typed to that class.
 */
package com.cyratia.cyratia.features.locations.view;

public final class LocationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LocationDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.locations.view.LocationDetailViewModel";
}
