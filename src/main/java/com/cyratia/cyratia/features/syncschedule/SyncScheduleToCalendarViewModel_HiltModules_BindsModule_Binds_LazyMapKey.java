/*
 * Keeps the full class name string that serves as the lazy map key for the BindsModule entry.
 */
package com.cyratia.cyratia.features.syncschedule;

public final class SyncScheduleToCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SyncScheduleToCalendarViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.syncschedule.SyncScheduleToCalendarViewModel";
}
