/*
 * Records the BindsModule map key as the view model's fully qualified class name, next to a static
 * field typed to that class.
 */
package com.cyratia.cyratia.features.schedule.upcoming;

public final class UpcomingScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static UpcomingScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.upcoming.UpcomingScheduleViewModel";
}
