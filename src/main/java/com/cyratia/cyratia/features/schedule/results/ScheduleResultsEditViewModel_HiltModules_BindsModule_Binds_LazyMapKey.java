/*
 * Records the BindsModule map key as the view model's fully qualified class name, next to a static
 * field typed to that class.
 */
package com.cyratia.cyratia.features.schedule.results;

public final class ScheduleResultsEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static ScheduleResultsEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.results.ScheduleResultsEditViewModel";
}
