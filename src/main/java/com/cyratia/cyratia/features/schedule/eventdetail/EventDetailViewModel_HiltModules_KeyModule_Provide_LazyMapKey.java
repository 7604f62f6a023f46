/*
 * Holds the fully qualified class name that keys EventDetailViewModel in the KeyModule boolean
 * map.
 */
package com.cyratia.cyratia.features.schedule.eventdetail;

public final class EventDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static EventDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.eventdetail.EventDetailViewModel";
}
