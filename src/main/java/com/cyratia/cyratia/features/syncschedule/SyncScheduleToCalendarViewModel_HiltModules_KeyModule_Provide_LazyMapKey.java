/*
 * Stores the string key for the KeyModule entry, equal to SyncScheduleToCalendarViewModel's fully
 * qualified name.
 */
package com.cyratia.cyratia.features.syncschedule;

public final class SyncScheduleToCalendarViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SyncScheduleToCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel";
}
