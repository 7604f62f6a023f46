/*
 * Holds the fully qualified class name that keys GetDirectionsViewModel in the KeyModule boolean
 * map.
 */
package com.cyratia.cyratia.features.schedule.directions;

public final class GetDirectionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GetDirectionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.directions.GetDirectionsViewModel";
}
