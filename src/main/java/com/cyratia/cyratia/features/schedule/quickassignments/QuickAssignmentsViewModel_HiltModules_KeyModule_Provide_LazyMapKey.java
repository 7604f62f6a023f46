/*
 * Records the KeyModule map key as the view model's fully qualified class name, next to a static
 * field typed to that class.
 */
package com.cyratia.cyratia.features.schedule.quickassignments;

public final class QuickAssignmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static QuickAssignmentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.cyratia.cyratia.features.schedule.quickassignments.QuickAssignmentsViewModel";
}
